// Stand-in for the ironSource (LevelPlay) mediation SDK: a load makes an ad ready, a shown ad opens
// and closes at once, a rewarded one reports its reward, and banners never load.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/** The SDK's static entry point. Listeners hear their callbacks on the main Looper. */
public class IronSource {
	/** Ad units that init() starts. */
	public enum AD_UNIT {
		BANNER, INTERSTITIAL, REWARDED_VIDEO
	}

	private static LevelPlayInterstitialListener interstitialListener;
	private static LevelPlayRewardedVideoListener rewardedListener;
	private static boolean interstitialReady = false;
	private static boolean rewardedReady = false;

	public static void addImpressionDataListener(ImpressionDataListener listener) {
	}

	public static void setUserId(String userId) {
	}

	/** Starting the rewarded unit loads its first video. */
	public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
		for (AD_UNIT unit : adUnits) {
			if (unit == AD_UNIT.REWARDED_VIDEO)
				post(IronSource::rewardedLoaded);
		}
	}

	public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
		interstitialListener = listener;
	}

	public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
		rewardedListener = listener;
	}

	public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
		return new IronSourceBannerLayout(activity);
	}

	/** No banner ad is ever served, so the banner stays empty and its listener hears nothing. */
	public static void loadBanner(IronSourceBannerLayout banner) {
	}

	public static void destroyBanner(IronSourceBannerLayout banner) {
	}

	public static void loadInterstitial() {
		post(new Runnable() {
			public void run() {
				interstitialReady = true;
				interstitialListener.onAdReady(new AdInfo());
			}
		});
	}

	public static boolean isInterstitialReady() {
		return interstitialReady;
	}

	public static void showInterstitial() {
		interstitialReady = false;
		post(new Runnable() {
			public void run() {
				AdInfo info = new AdInfo();
				interstitialListener.onAdOpened(info);
				interstitialListener.onAdShowSucceeded(info);
				interstitialListener.onAdClosed(info);
			}
		});
	}

	public static boolean isRewardedVideoAvailable() {
		return rewardedReady;
	}

	/** Opens, rewards and closes the video, then loads the next one. */
	public static void showRewardedVideo() {
		rewardedReady = false;
		post(new Runnable() {
			public void run() {
				AdInfo info = new AdInfo();
				rewardedListener.onAdOpened(info);
				rewardedListener.onAdRewarded(new Placement(), info);
				rewardedListener.onAdClosed(info);
				rewardedLoaded();
			}
		});
	}

	private static void rewardedLoaded() {
		rewardedReady = true;
		rewardedListener.onAdAvailable(new AdInfo());
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}
}
