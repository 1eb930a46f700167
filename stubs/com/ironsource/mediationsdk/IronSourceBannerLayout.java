// Stand-in for the ironSource SDK's IronSourceBannerLayout: a view that never shows an ad, so its
// listener is never called.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/** The banner's view; it stays empty. */
public class IronSourceBannerLayout extends FrameLayout {
	IronSourceBannerLayout(Context context) {
		super(context);
	}

	public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
	}
}
