// Stand-in for the Facebook SDK's GameRequestDialog: with no session nothing is shown or sent; each
// request ends at once as cancelled.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

/** The Facebook game request dialog; shows nothing and reports a cancel on the caller's thread. */
public class GameRequestDialog {
	/** A sent request. None is ever sent here. */
	public static class Result {
		private Result() {
		}

		public String getRequestId() {
			return "";
		}
	}

	private FacebookCallback<Result> callback;

	public GameRequestDialog(Activity activity) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
		this.callback = callback;
	}

	public void show(GameRequestContent content) {
		callback.onCancel();
	}
}
