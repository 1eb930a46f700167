// Stand-in for the Facebook SDK's LoginResult. No login ever succeeds, so none is made.
package com.facebook.login;

import java.util.HashSet;
import java.util.Set;

/** The result of a successful login. */
public class LoginResult {
	private LoginResult() {
	}

	public Set<String> getRecentlyGrantedPermissions() {
		return new HashSet<String>();
	}
}
