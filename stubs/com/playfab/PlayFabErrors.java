// Stand-in for the PlayFab client SDK's PlayFabErrors.
package com.playfab;

import java.util.List;
import java.util.Map;

/** Result and error types of the PlayFab calls. */
public class PlayFabErrors {
	/** What the server answered: a Result, or an Error. */
	public static class PlayFabResult<T> {
		public T Result;
		public PlayFabError Error;
	}

	/** Why a call failed. */
	public static class PlayFabError {
		public String errorMessage;
		public Map<String, List<String>> errorDetails;
	}
}
