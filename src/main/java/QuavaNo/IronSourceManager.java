/*
 * Connects the IronSource ad SDK to the app's shared banner-manager base class. initBeforeCreate
 * registers an impression listener and LevelPlay interstitial and rewarded listeners, then
 * initializes each enabled ad unit. initBanners later builds the bottom banner overlay and loads
 * it. Every SDK callback works through the static self: it updates the loading, availability and
 * loaded flags and tells QuavaNo_2 to stop or restart the engine around full-screen ads. Each
 * impression's revenue is added to a persisted running total, which fires one-time threshold
 * events. The constructor must run before any callback, because the listeners dereference self.
 */
package QuavaNo;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import GameManager.GM;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSourceManager extends AGBasicBannerManager {
    private static final String TAG = "IronSourceManager";
    /**
     * Set by the most recent constructor call. All anonymous SDK listeners update this instance
     * rather than their enclosing one, so with several instances the callbacks go to the last one
     * built.
     */
    public static IronSourceManager self;
    /* Banners */
    RelativeLayout bannerContainer;
    /**
     * Null until initBanners creates it. initBeforeCreate resets it to null when banners are
     * enabled, which lets initBanners build a fresh banner.
     */
    public IronSourceBannerLayout bannerView;
    public boolean offerwallAvailable = false;
    /**
     * Mirrors the stored "log_first_video_load" flag, so the first-video timing event is sent at
     * most once while that stored value stays true.
     */
    public boolean logFirstVideoLoad;

    public IronSourceManager(Activity activity, String companyName, boolean testing, boolean enabledBanners,
            boolean enabledMediumRectangle, boolean enabledInterstitials, boolean enabledRewardedVideoAd, boolean logGeneral,
            boolean logBanners, boolean logInterstitials, boolean logRewardedVideoAds, int bannerPriority,
            int interstitialPriority, int videoPriority, int mediumRectanglePriority) {
        super(activity, companyName, testing, enabledBanners, enabledMediumRectangle, enabledInterstitials, enabledRewardedVideoAd,
                logGeneral, logBanners, logInterstitials, logRewardedVideoAds, bannerPriority, interstitialPriority,
                videoPriority, mediumRectanglePriority);
        // Must precede any SDK callback; the listeners registered later call methods and set
        // fields through self.
        self = this;
        logFirstVideoLoad = AGInformationManager.getBoolean("log_first_video_load", false);
    }

    /**
     * Each ad unit gets its listener before its own IronSource.init call, so load results reported
     * during initialization reach a listener. Rewarded video is skipped entirely when
     * QuavaNo_2.haveFreeVideos() is true.
     */
    @Override
    public void initBeforeCreate(Activity activity){
        // Add Impression Data Listener
        IronSource.addImpressionDataListener(new ImpressionDataListener() {
            @Override
            public void onImpressionSuccess(ImpressionData impressionData) {
                if (impressionData != null) {
                    Double revenue = impressionData.getRevenue();
                    String adNetwork = impressionData.getAdNetwork();
                    Double lifeRev = impressionData.getLifetimeRevenue();
                    // Worked example: a stored total of 0.012 plus revenue 0.003 gives 0.015. If
                    // the SDK reports a lifetime revenue of 0.02, the total is raised to 0.02, and
                    // 0.02 is saved and passed on with previous 0.012.
                    if(revenue != null){
                        double nowRevenue = revenue;
                        double previousRevenue = AGInformationManager.getDouble("total_ad_rev_user", 0.0);
                        nowRevenue = previousRevenue + nowRevenue;
                        /* Never report less than the lifetime revenue */
                        if(null != lifeRev && nowRevenue < lifeRev){
                            nowRevenue = lifeRev;
                        }
                        Log.e(TAG, "ironsource - Revenue: " + revenue + ", total Revenue: " + previousRevenue + ", new Total Revenue: " + nowRevenue + ", lifetimeRevenue: " + lifeRev);
                        AGInformationManager.saveDouble("total_ad_rev_user", nowRevenue);
                        // previousRevenue is the stored total before this impression, so only
                        // thresholds crossed by this impression are considered.
                        self.LogTotalGeneratedByAdRevenue(nowRevenue, previousRevenue);
                    }
                    // appsflyer_logAdRevenue receives the single-impression revenue, not the
                    // running total, and only when both revenue and network are known.
                    if(revenue != null && adNetwork != null){
                        PrileRel_2.shared().appsflyer_logAdRevenue(adNetwork, revenue);
                    }
                }
        }});
        // Consent and the user id are set before any IronSource.init call below.
        AGAdsPrivacy.shared().setConsent(true);
        /* Set USER ID ---------------------------------------------------------------------------------------------------------------------------------*/
        IronSource.setUserId(GarraRel_2.UDID());
        if(enabledBanners){
            // Clearing both lets initBanners create the banner view and container anew; banners
            // are not loaded here, only the unit is initialized.
            bannerView = null;                                          /* Setup banners*/
            bannerContainer = null;
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER); /* Iniciar banners*/
        }
        if(enabledInterstitials){
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {
                    // Clearing interstitialLoading lets the next loadInterstitial call request
                    // again.
                    self.interstitialLoadedCorrectly();
                    self.interstitialLoading = false;
                    self.interstitialAvailable = true;
                    AG.log(TAG, "ironSource onInterstitialAdReady");
                }

                @Override
                public void onAdLoadFailed(IronSourceError error) {
                    AG.log(TAG, "ironSource onInterstitialAdLoadFailed: "+error.getErrorMessage());
                    // Also clears the loading flag, so a later loadInterstitial can retry.
                    self.interstitialLoading = false;
                    self.interstitialShown = true;
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                    // Interstitial callbacks pass 1 to the engine stop and restart calls, and
                    // rewarded ones pass 2. Both open and show-succeeded stop the engine.
                    QuavaNo_2.shared().stopEngineToShowVideo(1);
                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {
                    QuavaNo_2.shared().stopEngineToShowVideo(1);
                }

                @Override
                public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
                    // A failed show restarts the engine, so the pause from onAdOpened does not
                    // persist.
                    QuavaNo_2.shared().restartEngineAfterVideo(1);
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    Log.e("IronSource", "onInterstitialAdClosed");
                    QuavaNo_2.shared().restartEngineAfterVideo(1);
                    // When the intensiveInterstitials flag of GM.G() is set, the next interstitial
                    // is requested as soon as this one closes.
                    if (GM.G().intensiveInterstitials) {
                        self.loadInterstitial();
                    }
                }

            });
            /* Iniciar intersiciales*/
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        }
        if(enabledRewardedVideoAd && !QuavaNo_2.haveFreeVideos()) {
            Log.d(TAG, "ironSource - Se inicia video");
            /* Config Video Ad */
            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
                @Override
                public void onAdOpened(AdInfo adInfo) {
                    QuavaNo_2.shared().stopEngineToShowVideo(2);
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    Log.e("IronSource", "onRewardedVideoAdClosed");
                    QuavaNo_2.shared().restartEngineAfterVideo(2);
                }

                @Override
                public void onAdAvailable(AdInfo adInfo) {
                    // Availability changes go through CustomOnRewardedVideoAvailabilityChanged,
                    // which also handles first-load timing.
                    self.CustomOnRewardedVideoAvailabilityChanged(true);
                }

                @Override
                public void onAdUnavailable() {
                    self.CustomOnRewardedVideoAvailabilityChanged(false);
                }
                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    QuavaNo_2.shared().restartEngineAfterVideo(2);
                }

                @Override
                public void onAdRewarded(Placement placement, AdInfo adInfo) {
                    // The reward is posted with runOnUiThread, so giveRewardedVideoReward runs on
                    // the UI thread whichever thread delivers the callback.
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QuavaNo_2.shared().giveRewardedVideoReward();
                        }  
                    });
                }

                @Override
                public void onAdClicked(Placement placement, AdInfo adInfo) {
                }
            });
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);
        }else{
            Log.e(TAG, "ironSource - No se inicia video");
        }
    }
    @Override
    public void initBanners(Activity activity) {
        // Builds the banner only once: while bannerView is non-null, later calls do nothing.
        if(enabledBanners && bannerView == null){
            bannerView = IronSource.createBanner(activity, ISBannerSize.SMART);
            /* Cargar layer */
            if(null == bannerContainer){
                bannerContainer = new RelativeLayout(activity);
            }
            // The container fills the screen and uses bottom, horizontally centred gravity, so the
            // banner sits at the bottom centre over the activity content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(bannerContainer, layoutParams);
            bannerContainer.addView(bannerView);
            bannerContainer.setGravity( Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            bannerContainer.bringToFront();
            QuavaNo_2.shared().handleBanner(this, false);

            // The listener is attached before loadBanner, so the first load result is caught.
            bannerView.setLevelPlayBannerListener(new LevelPlayBannerListener() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {
                    // The banner is made visible on each successful load; failures only update
                    // flags and let ManageBanners decide.
                    self.bannerView.setVisibility(View.VISIBLE);
                    self.bannerLoaded = true;
                    QuavaNo_2.shared().bannerLoaded(true);
                    QuavaNo_2.shared().ManageBanners();
                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                    self.bannerLoaded = false;
                    QuavaNo_2.shared().bannerLoaded(false);
                    QuavaNo_2.shared().ManageBanners();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                    QuavaNo_2.shared().bannerClicked();
                }

                @Override
                public void onAdScreenPresented(AdInfo adInfo) {

                }

                @Override
                public void onAdScreenDismissed(AdInfo adInfo) {

                }

                @Override
                public void onAdLeftApplication(AdInfo adInfo) {

                }
            });
            /* Load banner */
            IronSource.loadBanner(bannerView);
        }
    }

    @Override
    public void setBanner(View banner) {

    }

    @Override
    public void setInterstitial(Object interstitial) {

    }

    @Override
    public View getBanner() {
        // Returns null until initBanners has built the banner.
        return bannerView;
    }
    @Override
    public void initInterstitials() {
    }
    @Override
    public void initRewardedVideoAd() {
    }
    @Override
    public void loadRewardedVideo() {
    }
    @Override
    public void loadInterstitial() {
        if(logInterstitials)AG.log(TAG, "ironSource Interstitial - loadInterstitial()");
        // Prevents overlapping requests. interstitialLoading stays true until onAdReady or
        // onAdLoadFailed clears it.
        if (enabledInterstitials && !interstitialLoading) {
            interstitialShown = false;
            interstitialLoading = true;
            IronSource.loadInterstitial();
        }
    }

    @Override
    public void removeBanner() {
        if(enabledBanners) {
            // Detaches and destroys the view but leaves bannerView set, so a later initBanners
            // call does not build a new banner.
            if(null != bannerContainer) bannerContainer.removeView(bannerView);
            IronSource.destroyBanner(bannerView);
        }
    }
    @Override
    public void removeInterstitial() {

    }
    /*-------- Interstitials*/
    @Override
    public boolean isInterstitialAvailable() {
        // Readiness comes from the SDK, not from the interstitialAvailable field set in onAdReady.
        if(!self.enabledInterstitials)return false;
        return IronSource.isInterstitialReady();
    }
    @Override
    public boolean showInterstitial() {
        if(logInterstitials)AG.log(TAG, "ironSource Interstitial - showInterstitial()");
        if(isInterstitialAvailable()){
            // Flags are updated before the show call; the engine pause itself happens in the
            // listener's onAdOpened.
            interstitialShown = true;
            interstitialAvailable = false;
            IronSource.showInterstitial();
            return true;
        }else{
            return false;
        }
    }
    /*-------- RewardedVideoAd*/
    @Override
    public boolean isRewardedVideoAdAvailable() {
        if(!enabledRewardedVideoAd)return false;
        return IronSource.isRewardedVideoAvailable();
    }
    @Override
    public boolean showRewardedVideoAd() {
        // Availability is asked of the SDK at call time; the method returns false without showing
        // when the unit is disabled or nothing is ready.
        boolean show = isRewardedVideoAdAvailable();
        if(show) {
            IronSource.showRewardedVideo();
        }
        if(show) {
            if(logRewardedVideoAds) {
                AG.log(TAG, "Showing ironSource Rewarded Video Ad");
            }
        } else {
            if(logRewardedVideoAds){
                AG.log(TAG, "No Available ironSource Rewarded Video Ad");
            }
        }
        return show;
    }
    @Override
    public void onDestroy() {

    }
    @Override
    public void onResume(Activity activity) {
        // Lifecycle calls are forwarded to the SDK; the host activity must call onResume and
        // onPause for this to happen.
        IronSource.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }
    /**
     * Stores the availability in videoAvailable. On true, it calls rewardedVideoLoadedCorrectly
     * every time, and the first time across runs it also logs how long the video took to load.
     */
    private void CustomOnRewardedVideoAvailabilityChanged(boolean canShowVideo) {
        Log.e(TAG, "onRewardedVideoAvailabilityChanged: "+canShowVideo);
        self.videoAvailable = canShowVideo;
        if (self.videoAvailable) {
            if (!self.logFirstVideoLoad) {
                self.logFirstVideoLoad = true;
                AGInformationManager.saveBoolean("log_first_video_load", true);
                /* Time to load the first video */
                double totalTimeDevice = BrataTo_2.currentSecondsTimeDevice();
                // Seconds from BrataTo.timeFirstLoad until the first rewarded video became
                // available. For example, 20 gives "15_to_30". An exact boundary such as 15 falls
                // in the lower bucket ("5_to_15"), and zero or negative values give "5_or_less".
                double elapsedTime = totalTimeDevice - BrataTo_2.timeFirstLoad;
                String rangeTime = "5_or_less";
                if (elapsedTime <= 5) {
                    rangeTime = "5_or_less";
                } else if (elapsedTime > 5 && elapsedTime <= 15) {
                    rangeTime = "5_to_15";
                } else if (elapsedTime > 15 && elapsedTime <= 30) {
                    rangeTime = "15_to_30";
                } else if (elapsedTime > 30 && elapsedTime <= 60) {
                    rangeTime = "30_to_60";
                } else if (elapsedTime > 60 && elapsedTime <= 120) {
                    rangeTime = "60_to_120";
                } else if (elapsedTime > 120 && elapsedTime <= 180) {
                    rangeTime = "120_to_180";
                } else if (elapsedTime > 180 && elapsedTime <= 240) {
                    rangeTime = "180_to_240";
                } else {
                    rangeTime = "240_to_max";
                }
                // The bucket label is sent as the "time_range" parameter of the
                // "time_load_first_video" event.
                Bundle defaultValue = new Bundle();
                defaultValue.putString("time_range", rangeTime);
                PrileRel_2.shared().logEvent("time_load_first_video", defaultValue);
                Log.e(TAG, "First Video Loaded At: " + elapsedTime);
            }
            self.rewardedVideoLoadedCorrectly();
        }
    }
    /**
     * Fires a one-time event when the running total first crosses cents/100 dollars. This needs
     * the previous total below the threshold, the new total at or above it, and no stored flag
     * under that key. Example with cents 5: the threshold is 0.05, so previous 0.048 and total
     * 0.051 fire the event and save the flag, and later crossings are ignored.
     */
    public void LogTotalAdRevenueInCents(double TotalRevenue, double PreviousRevenue, int cents) {
        double dollarEquivalent = ((double)cents) / 100.0;
        String loggerString = AGBasicString.format("log_total_ads_rev_%d", cents);
        if (((PreviousRevenue < dollarEquivalent) && (TotalRevenue >= dollarEquivalent)) && (!AGInformationManager.getBoolean(loggerString, false))) {
            AGInformationManager.saveBoolean(loggerString, true);
            AGFB.sharedFB().logger.logEvent(loggerString);
        }
    }
    /**
     * Checks 19 thresholds from 1 cent to 2 dollars. A single large impression can cross several
     * at once, and each fires its own event.
     */
    public void LogTotalGeneratedByAdRevenue(double TotalRevenue, double PreviousRevenue) {
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 1);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 2);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 3);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 4);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 5);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 6);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 8);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 10);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 20);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 30);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 40);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 50);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 60);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 80);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 100);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 125);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 150);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 175);
        LogTotalAdRevenueInCents(TotalRevenue, PreviousRevenue, 200);
    }
}
