// Stand-in for the Facebook SDK's AppEventsLogger: app events are not recorded.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/** Logs app events; records nothing. */
public class AppEventsLogger {
	private AppEventsLogger() {
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName) {
	}

	public void logEvent(String eventName, Bundle parameters) {
	}
}
