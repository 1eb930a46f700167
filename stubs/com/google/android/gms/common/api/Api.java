// Stand-in for Google Play services' Api.
package com.google.android.gms.common.api;

/** A service API that a GoogleApiClient is built with. */
public class Api {
}
