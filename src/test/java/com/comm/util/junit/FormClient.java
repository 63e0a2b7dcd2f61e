/*
 * Builds a new mock dispatcher on every call, registers the given object as a singleton resource,
 * and dispatches one form POST to it. The test fails unless the status is 200.
 */
package com.comm.util.junit;

import javax.ws.rs.core.MediaType;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Assert;

/**
 * Sends a form body to a resource through RESTEasy (in process), as a client's request reaches it.
 */
public class FormClient {

	public static String post(Object resource, String path, String form) throws Exception {
		Dispatcher dispatcher = MockDispatcherFactory.createDispatcher();
		dispatcher.getRegistry().addSingletonResource(resource);
		// The form text is sent as UTF-8 bytes exactly as given, so the caller must pass it
		// already URL-encoded.
		MockHttpRequest request = MockHttpRequest.post(path).contentType(MediaType.APPLICATION_FORM_URLENCODED_TYPE).content(form.getBytes("UTF-8"));
		MockHttpResponse response = new MockHttpResponse();
		dispatcher.invoke(request, response);
		Assert.assertEquals(200, response.getStatus());
		return response.getContentAsString();
	}
}
