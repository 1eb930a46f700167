// Stand-in for the Facebook SDK's GraphRequest: with no session, every request ends in an error.
package com.facebook;

import android.os.Bundle;

/** A Graph API request; it is answered at once with an error response. */
public class GraphRequest {
	/** Hears the response to a request. */
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final Callback callback;

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.callback = callback;
	}

	public static void executeBatchAsync(GraphRequest... requests) {
		for (GraphRequest request : requests)
			request.callback.onCompleted(new GraphResponse(new FacebookRequestError("No Facebook session")));
	}
}
