/*
 * Stand-in for Restlet's org.restlet.Client (Restlet is served by no registry here):
 * sends a Request over HTTP with java.net and hands back the Response.
 */
package org.restlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.restlet.data.MediaType;
import org.restlet.data.Protocol;
import org.restlet.data.Status;
import org.restlet.representation.Representation;

public class Client {
	private final Protocol protocol;

	public Client(Protocol protocol) {
		this.protocol = protocol;
	}

	/** sends the request; a failure to connect is status 1001, as Restlet's connector error */
	public Response handle(Request request) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(request.getResourceRef()).openConnection();
			conn.setRequestMethod(request.getMethod().getName());
			int code = conn.getResponseCode();
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			return new Response(new Status(code), new Representation(body.toString("UTF-8"), MediaType.valueOf(conn.getContentType())));
		} catch (java.io.IOException e) {
			return new Response(new Status(1001), null);
		}
	}
}
