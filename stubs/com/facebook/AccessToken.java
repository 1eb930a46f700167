// Stand-in for the Facebook SDK's AccessToken: no Facebook session is ever open.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

/** A Facebook session token; there is never a current one. */
public final class AccessToken {
	private AccessToken() {
	}

	public static AccessToken getCurrentAccessToken() {
		return null;
	}

	public Set<String> getPermissions() {
		return new HashSet<String>();
	}

	public boolean isExpired() {
		return true;
	}
}
