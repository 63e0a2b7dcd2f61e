/*
 * Stand-in for Restlet's org.restlet.Request (Restlet is served by no registry here): a method and a URL to call.
 */
package org.restlet;

import org.restlet.data.Method;

public class Request {
	private final Method method;
	private final String resourceRef;

	public Request(Method method, String resourceRef) {
		this.method = method;
		this.resourceRef = resourceRef;
	}

	public Method getMethod() {
		return method;
	}

	public String getResourceRef() {
		return resourceRef;
	}
}
