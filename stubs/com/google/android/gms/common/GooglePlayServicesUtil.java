// Stand-in for Google Play services' GooglePlayServicesUtil: the services are always available.
package com.google.android.gms.common;

import android.content.Context;

/** Checks that Google Play services are present. */
public class GooglePlayServicesUtil {
	/** 0 means available. */
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	public static String getErrorString(int status) {
		return status == 0 ? "SUCCESS" : "ERROR " + status;
	}
}
