/*
 * Stand-in for Restlet's org.restlet.ext.json.JsonRepresentation (Restlet is served by no registry here):
 * a JSON entity body, read as org.json's JSONObject.
 */
package org.restlet.ext.json;

import org.json.JSONException;
import org.json.JSONObject;
import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class JsonRepresentation extends Representation {

	public JsonRepresentation(String text) {
		super(text, MediaType.APPLICATION_JSON);
	}

	public JSONObject getJsonObject() throws JSONException {
		return new JSONObject(getText());
	}
}
