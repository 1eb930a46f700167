// Stand-in for the Facebook SDK's AccessTokenTracker. The token never changes, so it never calls back.
package com.facebook;

/** Tracks the current AccessToken. */
public abstract class AccessTokenTracker {
	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void stopTracking() {
	}
}
