// Stand-in for the Facebook SDK's FacebookRequestError.
package com.facebook;

/** Why a Graph request failed. */
public class FacebookRequestError {
	private final String errorMessage;

	FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
