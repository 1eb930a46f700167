// Stand-in for Google Play services' Scope.
package com.google.android.gms.common.api;

/** An OAuth scope that a GoogleApiClient asks for. */
public class Scope {
}
