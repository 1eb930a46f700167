package QuavaNo;

import RalnoLix.AG;

import android.app.Activity;
import android.view.View;

/**
 * Base of one ad company in QuavaNo_2's list: which ad types it serves, at what priority (the
 * priority loops start at 0, so -1 keeps a type out of them), and the state its SDK callbacks
 * report. Every hook does nothing until a company overrides it.
 */
public class AGBasicBannerManager
{
	public String companyName;
	
	public boolean enabledBanners;
	public boolean enabledMediumRectangle;
	public boolean enabledInterstitials;
	public boolean enabledRewardedVideoAd;
	
	public int bannerPriority;
	public int interstitialPriority;
	public int videoPriority;
	public int mediumRectanglePriority;
	
	public boolean logGeneral;
	public boolean logInterstitials;
	public boolean logRewardedVideoAds;
	
	public boolean bannerLoaded = false;
	public boolean mediumRectangleLoaded = false;
	public boolean interstitialLoading = false;
	public boolean interstitialAvailable = false;
	public boolean interstitialShown = false;
	public boolean videoAvailable = false;
	
	/**
	 * testing (an SDK test mode) and logBanners are accepted for every company, but none of them
	 * uses them. The flags are stored before initBeforeCreate runs, since the companies set up
	 * their SDK there.
	 */
	public AGBasicBannerManager(Activity activity, String companyName, boolean testing, boolean enabledBanners, boolean enabledMediumRectangle,
			boolean enabledInterstitials, boolean enabledRewardedVideoAd, boolean logGeneral, boolean logBanners, boolean logInterstitials,
			boolean logRewardedVideoAds, int bannerPriority, int interstitialPriority, int videoPriority, int mediumRectanglePriority)
	{
		this.companyName = companyName;
		this.enabledBanners = enabledBanners;
		this.enabledMediumRectangle = enabledMediumRectangle;
		this.enabledInterstitials = enabledInterstitials;
		this.enabledRewardedVideoAd = enabledRewardedVideoAd;
		this.logGeneral = logGeneral;
		this.logInterstitials = logInterstitials;
		this.logRewardedVideoAds = logRewardedVideoAds;
		this.bannerPriority = bannerPriority;
		this.interstitialPriority = interstitialPriority;
		this.videoPriority = videoPriority;
		this.mediumRectanglePriority = mediumRectanglePriority;
		initBeforeCreate(activity);
	}
	
	public void release()
	{
	}
	
	public void initBeforeCreate(Activity activity)
	{
	}
	
	public void initBanners(Activity activity)
	{
	}
	
	public void setBanner(View banner)
	{
	}
	
	public void setInterstitial(Object interstitial)
	{
	}
	
	public View getBanner()
	{
		return null;
	}
	
	public void removeBanner()
	{
	}
	
	public void initMediumRectangle()
	{
	}
	
	public void removeMediumRectangle()
	{
	}
	
	public View getMediumRectangleBanner()
	{
		return null;
	}
	
	public void initInterstitials()
	{
	}
	
	public void loadInterstitial()
	{
	}
	
	public void removeInterstitial()
	{
	}
	
	public boolean isInterstitialAvailable()
	{
		return false;
	}
	
	public boolean showInterstitial()
	{
		return false;
	}
	
	public void initRewardedVideoAd()
	{
	}
	
	public void loadRewardedVideo()
	{
	}
	
	public boolean isRewardedVideoAdAvailable()
	{
		return false;
	}
	
	public boolean showRewardedVideoAd()
	{
		return false;
	}
	
	public void interstitialLoadedCorrectly()
	{
		if (logInterstitials)
			AG.log(companyName, "Interstitial loaded");
	}
	
	public void rewardedVideoLoadedCorrectly()
	{
		if (logRewardedVideoAds)
			AG.log(companyName, "Rewarded video loaded");
	}
	
	public void onStart()
	{
	}
	
	public void onResume(Activity activity)
	{
	}
	
	public void onPause(Activity activity)
	{
	}
	
	public void onStop()
	{
	}
	
	public void onDestroy()
	{
	}
	
	/**
	 * True when the company takes the back press.
	 */
	public boolean onBackPressed()
	{
		return false;
	}
}
