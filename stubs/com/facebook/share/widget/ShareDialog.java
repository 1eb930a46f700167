// Stand-in for the Facebook SDK's ShareDialog: nothing is shown or shared; each share ends at once
// as cancelled.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/** The Facebook share dialog; shows nothing and reports a cancel on the caller's thread. */
public class ShareDialog {
	/** How the dialog is shown. */
	public enum Mode {
		AUTOMATIC
	}

	private FacebookCallback<Sharer.Result> callback;

	public ShareDialog(Activity activity) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callback = callback;
	}

	public void show(ShareLinkContent content, Mode mode) {
		callback.onCancel();
	}
}
