// Stand-in for the Facebook SDK's LoginManager: no session is ever opened; each login ends at once
// as cancelled.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/** Starts Facebook logins; each one is cancelled, on the caller's thread. */
public class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	private LoginManager() {
	}

	public static LoginManager getInstance() {
		return instance;
	}

	public LoginManager setDefaultAudience(DefaultAudience audience) {
		return this;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		cancel();
	}

	public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
		cancel();
	}

	public void logOut() {
	}

	private void cancel() {
		callback.onCancel();
	}
}
