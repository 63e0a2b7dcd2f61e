package com.comm.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP client (java.net).
 */
public class HttpClientUtils {
	private static final HttpClientUtils instance = new HttpClientUtils();

	private static final int TIMEOUT = 30000;

	public static HttpClientUtils getInstance() {
		return instance;
	}

	/**
	 * GETs the address and gives back the body as UTF-8 text.
	 * @throws IllegalStateException when the server cannot be reached or answers an error
	 */
	public String httpGet(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) >= 0;) {
					body.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			return body.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException("GET " + url + " failed", e);
		}
	}
}
