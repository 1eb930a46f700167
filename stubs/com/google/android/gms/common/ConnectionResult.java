// Stand-in for Google Play services' ConnectionResult. The stand-in client always connects, so none
// is ever made.
package com.google.android.gms.common;

/** Why a GoogleApiClient failed to connect. */
public class ConnectionResult {
	private ConnectionResult() {
	}
}
