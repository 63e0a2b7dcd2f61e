/*
 * Stand-in for Restlet's org.restlet.Response (Restlet is served by no registry here): the status and entity of an answer.
 */
package org.restlet;

import org.restlet.data.Status;
import org.restlet.representation.Representation;

public class Response {
	private final Status status;
	private final Representation entity;

	public Response(Status status, Representation entity) {
		this.status = status;
		this.entity = entity;
	}

	public Status getStatus() {
		return status;
	}

	public Representation getEntity() {
		return entity;
	}

	public boolean isEntityAvailable() {
		return entity != null && entity.getText() != null && entity.getText().length() > 0;
	}

	@Override
	public String toString() {
		return "Response " + status + " " + (entity == null ? "" : entity.getMediaType());
	}
}
