/*
 * Stand-in for Restlet's org.restlet.data.MediaType (Restlet is served by no registry here):
 * a media type without its parameters; equal when the names are.
 */
package org.restlet.data;

public final class MediaType {
	public static final MediaType APPLICATION_JSON = new MediaType("application/json");

	private final String name;

	public MediaType(String name) {
		this.name = name;
	}

	/** the media type of a Content-Type header, its parameters left out */
	public static MediaType valueOf(String contentType) {
		return contentType == null ? null : new MediaType(contentType.split(";")[0].trim().toLowerCase());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MediaType && ((MediaType) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
