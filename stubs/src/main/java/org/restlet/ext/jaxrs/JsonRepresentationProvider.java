/*
 * Stand-in for the JSON entity provider of Restlet's JAX-RS extension (Restlet is served by no registry here):
 * reads a request body into a JsonRepresentation, for resources that take one (AlipayResource).
 * RESTEasy finds it through META-INF/services/javax.ws.rs.ext.Providers.
 */
package org.restlet.ext.jaxrs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Consumes;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import org.restlet.ext.json.JsonRepresentation;

@Provider
@Consumes({ "application/json", "text/plain", "*/*" })
public class JsonRepresentationProvider implements MessageBodyReader<JsonRepresentation> {

	public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		return JsonRepresentation.class.isAssignableFrom(type);
	}

	public JsonRepresentation readFrom(Class<JsonRepresentation> type, Type genericType, Annotation[] annotations,
			MediaType mediaType, MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = entityStream.read(buf)) >= 0;) {
			body.write(buf, 0, n);
		}
		String charset = mediaType == null ? null : mediaType.getParameters().get("charset");
		return new JsonRepresentation(new String(body.toByteArray(), charset == null ? "UTF-8" : charset));
	}
}
