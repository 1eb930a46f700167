// Stand-in for the Facebook SDK's CallbackManager. No Facebook screen is ever opened, so no result is
// ever its own.
package com.facebook;

import android.content.Intent;

/** Routes activity results to Facebook callbacks. */
public interface CallbackManager {
	/** Makes a CallbackManager. */
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					return false;
				}
			};
		}
	}

	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
