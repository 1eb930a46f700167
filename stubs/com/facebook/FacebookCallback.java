// Stand-in for the Facebook SDK's FacebookCallback.
package com.facebook;

/** Hears the end of a Facebook login or share. */
public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
