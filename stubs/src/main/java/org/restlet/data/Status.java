/*
 * Stand-in for Restlet's org.restlet.data.Status (Restlet is served by no registry here): an HTTP status code.
 */
package org.restlet.data;

public final class Status {
	private final int code;

	public Status(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String toString() {
		return String.valueOf(code);
	}
}
