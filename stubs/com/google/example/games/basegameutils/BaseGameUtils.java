// Stand-in for the BaseGameUtils sign-in helper of the Play Games samples. Sign-in never fails here,
// so there is nothing to resolve or show.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/** Sign-in failure helpers. */
public class BaseGameUtils {
	/** Returns false: no resolution is started. */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		return false;
	}

	public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription) {
	}
}
