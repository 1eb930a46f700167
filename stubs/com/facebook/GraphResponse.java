// Stand-in for the Facebook SDK's GraphResponse. Every response here is an error.
package com.facebook;

import org.json.JSONObject;

/** The answer to a Graph request. */
public class GraphResponse {
	private final FacebookRequestError error;

	GraphResponse(FacebookRequestError error) {
		this.error = error;
	}

	/** An error response carries no JSON. */
	public JSONObject getJSONObject() {
		return null;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
