// Stand-in for the Facebook SDK's DefaultAudience.
package com.facebook.login;

/** Who sees what the app posts. */
public enum DefaultAudience {
	EVERYONE
}
