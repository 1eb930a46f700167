// Stand-in for the ironSource SDK's LevelPlayRewardedVideoListener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

/** Hears the rewarded video's availability, show and reward. */
public interface LevelPlayRewardedVideoListener {
	void onAdOpened(AdInfo adInfo);

	void onAdClosed(AdInfo adInfo);

	void onAdAvailable(AdInfo adInfo);

	void onAdUnavailable();

	void onAdShowFailed(IronSourceError error, AdInfo adInfo);

	void onAdRewarded(Placement placement, AdInfo adInfo);

	void onAdClicked(Placement placement, AdInfo adInfo);
}
