/*
 * Stand-in for Restlet's org.restlet.data.Protocol (Restlet is served by no registry here). Only HTTP is used.
 */
package org.restlet.data;

public final class Protocol {
	public static final Protocol HTTP = new Protocol("HTTP");

	private final String name;

	private Protocol(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
