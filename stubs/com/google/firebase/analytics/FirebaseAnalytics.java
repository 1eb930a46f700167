// Stand-in for Firebase Analytics: records nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Analytics logger; every call is accepted and dropped. */
public final class FirebaseAnalytics {
	/** Event parameter names. */
	public static class Param {
		public static final String LEVEL_NAME = "level_name";
		public static final String SUCCESS = "success";
	}

	/** Event names. */
	public static class Event {
		public static final String LEVEL_START = "level_start";
		public static final String LEVEL_END = "level_end";
	}

	private static final FirebaseAnalytics instance = new FirebaseAnalytics();

	private FirebaseAnalytics() {
	}

	public static FirebaseAnalytics getInstance(Context context) {
		return instance;
	}

	public void setAnalyticsCollectionEnabled(boolean enabled) {
	}

	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
	}

	public void logEvent(String name, Bundle params) {
	}
}
