/*
 * Stand-in for Restlet's org.restlet.representation.Representation (Restlet is served by no registry here):
 * an entity body as text with its media type.
 */
package org.restlet.representation;

import org.restlet.data.MediaType;

public class Representation {
	private final String text;
	private final MediaType mediaType;

	public Representation(String text, MediaType mediaType) {
		this.text = text;
		this.mediaType = mediaType;
	}

	public String getText() {
		return text;
	}

	public MediaType getMediaType() {
		return mediaType;
	}
}
