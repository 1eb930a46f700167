/*
 * Coordinates a list of ad providers behind one lazily created shared instance: onCreate registers
 * an IronSourceManager, initializeOnUpdate adds one AGAdsManager, and the lifecycle callbacks pass
 * through to every provider in list order. Banner, medium rectangle, interstitial and
 * rewarded-video requests walk priorities from 0 up to a counter and ask each enabled provider
 * with a matching priority. Showing and availability checks stop at the first provider that
 * succeeds. Interstitial pacing depends on a timer advanced by update and a persisted time of the
 * last rewarded video, while daily rewarded-video limits persist through AGInformationManager. The
 * persisted static adsEnabled flag turns ads off everywhere and makes rewarded rewards free, and
 * stopEngineToShowVideo and restartEngineAfterVideo bracket ad playback by pausing music, the GL
 * view and touches.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import AGConstants.AGConstants;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DRect;

import QuataLin.AGMenus;

import AGModifiers.AGActBasic;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import QuataVio.AGViewManaged;

import GameManager.GM;

import Kongregate.Kongregate_2;

import Yodo1.AGYodo1Manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdSize;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers normally get the instance through shared(); the empty constructor leaves provider setup
 * to onCreate and initializeOnUpdate.
 */
public class QuavaNo_2 {

    /**
     * Ad type codes passed to stopEngineToShowVideo and restartEngineAfterVideo; only
     * adInterstitial and adRewardedVideo get start and end events there, but every code pauses and
     * resumes the engine.
     */
    public static final int adBanner = 0;
    public static final int adInterstitial = 1;
    public static final int adRewardedVideo = 2;
    public static final int adOfferwall = 3;
    public static final int adOther = 4;

    /**
     * Thresholds compared against BrataTo_2.returnedTimes; loadInterstitial, willShowInterstitial
     * and the rewarded-video paths require returnedTimes to be at least the matching value, which
     * is 0 for both.
     */
    public static final int lockReturnBanners = -1;
    public static final int lockReturnInterstitials = 0;
    public static final int lockReturnRewardedVideo = 0;

    final static boolean logBanners = false;

    /**
     * Singleton storage; shutDown clears both fields so the next shared() call builds a fresh
     * instance.
     */
    static QuavaNo_2 refBannersManager = null;
    static boolean bannersManagerInitialized = false;

    public final static String TAG = "QuavaNo";

    /**
     * Makes initializeOnUpdate add the AGAdsManager only once per instance.
     */
    boolean initializationUpdate = false;

    //Variables de Banners Normales
    public int bannerCompanies=0;
    /**
     * Reset to AG2DRectNull by RemoveBanners and hideBanners.
     */
    public AG2DRect bannerOnScreenFrame = AG2DRect.AG2DRectNull;
    /**
     * Written by ManageBanners, which hands the old and new value to fixButtonsPositionsByBanner.
     */
    public boolean isShowingBanner = false;
    /**
     * Computed once at construction, so it reflects adsEnabled and the display at that moment; it
     * is 0 if ads were already removed.
     */
    public float defaultBannerHeight = bannerHeight();

    //Variables de Banners Medium Rectangle's
    public int mediumRectangleCompanies=0;
    public AG2DRect mediumRectangleOnScreenFrame = AG2DRect.AG2DRectNull;

    //Variables de Interstitials de Video
    public float tiempoEntreInterstitials = 45.f;
    public int interstitialsCompanies = 0;
    public boolean isShowingInterstitial = false;
    /**
     * Field initializers run in declaration order, so tiempoEntreInterstitials is already 45 here;
     * the timer starts at 33.75, making the first interstitial eligible after another 11.25 of
     * updates.
     */
    public float timeSinceLastInterstitialShown = timeBetweenInterstitials() * 0.75f;
    /**
     * Reset to 0 on every onResume; showInterstitial tries a local promotion only while this is
     * below 0.
     */
    public int customInterstitialsThisSession = 0;

    //Variables de Rewarded Video Ad's
    public int rewardedVideosSeenToday = AGInformationManager.getInt("videosXCurrency", 0);
    /**
     * Remaining lock time before rewarded videos count again, restored from "timeVideosXCurrency";
     * updateVideo lowers it in memory without saving, so the stored value is the one written when
     * the lock was set or cleared.
     */
    public AGNumber<Float> timeToEnableVideoAgain = new AGNumber<Float>(AGInformationManager.getFloat("timeVideosXCurrency", 0.f));
    public int rewardedVideoAdsCompanies=0;
    public boolean isShowingRewardedVideo = false;

    //Array de Compañías
    public AGArrayList<AGBasicBannerManager> companies = new AGArrayList<AGBasicBannerManager>();

    /**
     * Stays null until initializeOnUpdate runs; resetRewardedVideosCount and
     * giveRewardedVideoReward call it without a null check, so they require that call to have
     * happened.
     */
    public AGAdsManager agAds = null;

    //Key de uso interno de la Clase
    public static final String adsEnabledKey = "adsEnabledKey";
    /**
     * Loaded once when the class initializes, defaulting to true; removeAds sets it to false and
     * persists it.
     */
    public static boolean adsEnabled = AGInformationManager.getBoolean(adsEnabledKey, true);

    //Current Context & Reward
    public AGBasicString adContext = new AGBasicString(null);
    public AGBasicString adReward = new AGBasicString(null);

    /**
     * Called from shutDown just before the singleton reference is dropped; the instance holds no
     * providers afterwards.
     */
    public void release(){

        if (rewardedVideoAct != null){
            AGTemplateFunctions.Delete(rewardedVideoAct);
            rewardedVideoAct = null;
        }

        companies.clear();
        AGTemplateFunctions.Delete(companies);

        agAds = null;

        AGTemplateFunctions.Delete(adContext);
        AGTemplateFunctions.Delete(adReward);

    }

    public QuavaNo_2() {

    }

    public static QuavaNo_2 shared(){

        // Relies on the flag rather than a null check; the first call also runs field initializers
        // that read display metrics through AG.context.
        if (!bannersManagerInitialized){
            refBannersManager = new QuavaNo_2();
            bannersManagerInitialized = true;
        }
        return refBannersManager;
    }

    public static void shutDown(){

        // shared() returns the existing instance here because the flag is already set.
        if (bannersManagerInitialized && refBannersManager != null){
            shared().release();
            refBannersManager = null;
            bannersManagerInitialized = false;
        }
    }

    public void onCreate(Activity game){

        // Obtains the privacy singleton before any provider is constructed.
        AGAdsPrivacy.shared();

        AGBasicBannerManager company = null;

        // Each call to onCreate appends another provider; the list has no duplicate check.
        company = new IronSourceManager(game, "IronSource", false, true, false, true, true, true, true, true, false, 0, 0, 0, -1);
        companies.add(company);

        // Logs the priority of each ad type a provider has enabled, which helps when reading the
        // priority walks below.
        for (int k=0; k<companies.size(); k++){

            company = companies.get(k);

            if (company.enabledBanners){
                AGBasicString.log("%@ banner priority %d", company.companyName, company.bannerPriority);
            }
            if (company.enabledMediumRectangle){
                AGBasicString.log("%@ MediumRactangle priority %d", company.companyName, company.mediumRectanglePriority);
            }
            if (company.enabledInterstitials){
                AGBasicString.log("%@ Interstitials priority %d", company.companyName, company.interstitialPriority);
            }
            if (company.enabledRewardedVideoAd){
                AGBasicString.log("%@ Rewarded Video Ads priority %d", company.companyName, company.videoPriority);
            }
        }

        requestBannersOrder();
    }

    public void initializeOnUpdate(){

        // Appending here places the AGAdsManager after the IronSource provider, so it receives
        // lifecycle calls and priority checks after it.
        if (!initializationUpdate){

            initializationUpdate = true;

            AGAdsManager manager = new AGAdsManager("AGAds", false, false, false, false, false, false, false, false, false, -1, -1, -1, -1);
            companies.add(manager);
            agAds = manager;

        }

    }

    public void onStart(){

        for (int k=0; k<companies.size(); k++){
            AGBasicBannerManager company = companies.get(k);
            company.onStart();
        }
    }

    public void onResume(Activity game){


        if (agAds != null){

            // Promotions are told the app came back and pending rewards are recovered before the
            // providers get onResume.
            for (int k=0; k<agAds.getAppsToPromote().size(); k++) {
                AGAppInfo promotion = (AGAppInfo) agAds.getAppsToPromote().get(k);
                promotion.comeBack();
            }

            agAds.recoverRewards();

            agAds.requestPromotionsEnabled();
        }

        for (int k=0; k<companies.size(); k++){
            AGBasicBannerManager company = companies.get(k);
            company.onResume(game);
        }

        // Resetting here makes the local-promotion interstitial count per foreground session.
        customInterstitialsThisSession = 0;
    }

    public void onPause(Activity game){


        for (int k=0; k<companies.size(); k++){
            AGBasicBannerManager company = companies.get(k);
            company.onPause(game);
        }

    }

    public void onStop(){

        for (int k=0; k<companies.size(); k++){
            AGBasicBannerManager company = companies.get(k);
            company.onStop();
        }
    }

    public void onDestroy(){

        for (int k=0; k<companies.size(); k++){
            AGBasicBannerManager company = companies.get(k);
            company.onDestroy();
        }
    }

    public boolean onBackPressed(){

        boolean blocks = false;

        // Every provider receives the event even after one has blocked it; the result is true if
        // any provider returned true.
        for (int k=0; k<companies.size(); k++){
            AGBasicBannerManager company = companies.get(k);
            if (company.onBackPressed()){
                blocks = true;
            }
        }

        return blocks;
    }

    public void openOfferwall(final String reward) {

    }

    public void updateOfferwall(){

    }

    public void updateVideo(double actualization) {

        // The reset runs once, on the update that takes the lock from above 0 to 0 or below; for
        // example 0.01 minus a 0.016 delta gives -0.006 and clears the count.
        if (timeToEnableVideoAgain.get() > 0) {

            timeToEnableVideoAgain.set(timeToEnableVideoAgain.get() - (float) actualization);

            if (timeToEnableVideoAgain.get() <= 0.f) {
                resetRewardedVideosCount();
            }
        }

    }

    public void update(double actualization){

        // Accumulation stops once the gap is reached, so the timer overshoots by at most one
        // delta, for example 44.99 plus 0.016.
        if (timeSinceLastInterstitialShown < timeBetweenInterstitials()){
            timeSinceLastInterstitialShown += actualization;
        }

        if (agAds != null){
            agAds.update(actualization);
        }

        updateVideo(actualization);

        // The stored visual act only advances after it has been applied, and it is deleted as soon
        // as it reports finished.
        if (rewardedVideoAct != null){

            if (applyingVideoReward){

                rewardedVideoAct.update(actualization);

                if (rewardedVideoAct.isFinished(null)){
                    AGTemplateFunctions.Delete(rewardedVideoAct);
                    rewardedVideoAct = null;
                }
            }
        }
    }

    public AGBasicBannerManager getCompany(final String name){

        AGBasicBannerManager selection = null;

        // The whole list is scanned, so with duplicate names the last match wins; null means no
        // provider matched.
        for (int k=0; k<companies.size(); k++){

            AGBasicBannerManager company = companies.get(k);

            if (AGBasicString.compareStrings(company.companyName, name)){
                selection = company;
            }
        }

        return selection;
    }

    //Banners Manager

    public void CreateBanners(Activity game){

        // Banners are created only while ads are enabled; each banner-enabled provider builds its
        // own view with the activity.
        if (adsEnabled){

            for (int k=0; k<companies.size(); k++){

                AGBasicBannerManager company = companies.get(k);

                if (company.enabledBanners){
                    company.initBanners(game);
                }
            }
        }


    }

    public void RemoveBanners() {

        // Android views must be changed on the UI thread; the runnable goes through shared(), so
        // it acts on whichever instance is current when it runs.
        AG.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                for (int k=0; k<QuavaNo_2.shared().companies.size(); k++){

                    AGBasicBannerManager company = QuavaNo_2.shared().companies.get(k);

                    if (company.enabledBanners){
                        company.removeBanner();
                    }
                }

                QuavaNo_2.shared().bannerOnScreenFrame = AG2DRect.AG2DRectNull;
            }
        });
    }

    public void ManageBanners(){

        boolean previousCompanyFailed = false;

        boolean lastIsShowingBanner = isShowingBanner;

        // Priorities 0 through bannerCompanies inclusive are visited; at its initial value 0 only
        // priority-0 providers are consulted.
        for (int p=0; p<=bannerCompanies; p++){

            for (int k=0; k<companies.size(); k++){

                AGBasicBannerManager company = companies.get(k);

                if (company.enabledBanners){

                    if (company.bannerPriority == p){

                        if (!adsEnabled){
                            previousCompanyFailed = true;
                        }

                        // handleBanner returns the flag it receives, so the carried value can only
                        // become true through the branch above.
                        previousCompanyFailed = handleBanner(company, previousCompanyFailed);
                    }
                }
            }
        }

        // Forced false when ads are disabled, whatever the loop produced.
        isShowingBanner = (adsEnabled) ? previousCompanyFailed : false;

        // The guards let this run before the engine or its AM exists; the button fix gets the
        // previous and new banner state.
        if (AG.EM() != null && AG.EM().AM() != null){
            AG.EM().AM().fixButtonsPositionsByBanner(lastIsShowingBanner, isShowingBanner);
        }
    }

    public boolean handleBanner(AGBasicBannerManager company, boolean previousCompanyFailed){

        // The flag is returned as received; the provider's banner and load state are read but do
        // not change the result.
        company.getBanner();
        boolean loading = company.bannerLoaded;

        return previousCompanyFailed;
    }

    public int bannerHeight(){

        // AdSize heights are in dp: 50 for BANNER and 90 for LEADERBOARD; 0 when ads are off.
        return (adsEnabled) ? bannerSize().getHeight() * 1 : 0;
    }

    public AdSize bannerSize(){

        AdSize adSize = AdSize.BANNER;

        DisplayMetrics displayMetrics = AG.context.getResources().getDisplayMetrics();

        float density = displayMetrics.density;

        // density times 160 gives approximate pixels per inch, because Android's baseline density
        // is 160 dpi.
        double inchesDensity = density * 160.f;

        double inchHorizontal = displayMetrics.widthPixels / inchesDensity;
        double inchVertical = displayMetrics.heightPixels / inchesDensity;
        // Example: 1080x1920 pixels at density 3.0 gives 480 per inch, 2.25 by 4.0 inches and a
        // diagonal of about 4.59, so the result is BANNER; 1600x2560 pixels at density 2.0 gives 5
        // by 8 inches and about 9.43, so the result is LEADERBOARD.
        double screenInches = Math.sqrt(Math.pow(inchHorizontal, 2) + Math.pow(inchVertical, 2));

        if (screenInches > 8){
            adSize = AdSize.LEADERBOARD;
        }
        else {
            // Both branches at 8 inches or below return BANNER.
            if (screenInches > 6){
                adSize = AdSize.BANNER;
            }
            else {
                adSize = AdSize.BANNER;
            }
        }

        return adSize;
    }

    public void hideBanners(){

        for (int k=0; k<companies.size(); k++){

            AGBasicBannerManager company = companies.get(k);

            if (company.enabledBanners){

                if (company.getBanner() != null){
                    // INVISIBLE keeps each view's layout space, unlike GONE; the views are only
                    // hidden, not removed.
                    company.getBanner().setVisibility(View.INVISIBLE);
                }
            }
        }

        bannerOnScreenFrame = AG2DRect.AG2DRectNull;
    }

    public void unhideBanners() {

        for (int k = 0; k < companies.size(); k++) {

            AGBasicBannerManager company = companies.get(k);

            if (company.enabledBanners) {

                if (company.getBanner() != null) {
                    company.getBanner().setVisibility(View.VISIBLE);
                }
            }
        }

        // Recomputes isShowingBanner and repositions buttons after the views become visible again.
        ManageBanners();
    }

    public void bannerClicked(){

        String adTypeKey = "ad_type";
        String bannerKey = "Banner";
        String context = "context_of_offer";
        String inGameKey = "In Game";

        Map<String, Object> map = new HashMap<>();

        map.put(adTypeKey, bannerKey);
        map.put(context, inGameKey);

        // Logged as the start of a banner ad with a fixed "In Game" context.
        Kongregate_2.shared().logKongregateEvent(map, "ad_start");

    }

    public void bannerLoaded(boolean loaded){

        String adTypeKey = "ad_type";
        String interstitialsKey = "Banner";
        String context = "context_of_offer";
        String inGameKey = "In Game";

        String result = "ad_result";
        String completed = "Completed";
        String failed = "Failed to Load";

        Map<String, Object> map = new HashMap<>();

        map.put(adTypeKey, interstitialsKey);
        map.put(context, inGameKey);

        // The same event name is used for both outcomes; only the ad_result value separates a load
        // from a failure.
        map.put(result, (loaded) ? completed : failed);

        Kongregate_2.shared().logKongregateEvent(map, "ad_end");
    }

    public void CreateMediumRectangleBanners(){

        // Like CreateBanners, nothing is created once ads are removed.
        if (adsEnabled){

            for (int k=0; k<companies.size(); k++){

                AGBasicBannerManager company = companies.get(k);

                if (company.enabledMediumRectangle){
                    company.initMediumRectangle();
                }
            }
        }
    }

    public void RemoveMediumRectangleBanners(){

        // Runs on the calling thread, unlike RemoveBanners, and ignores adsEnabled so removeAds
        // can still clear these views.
        for (int k=0; k<companies.size(); k++){

            AGBasicBannerManager company = companies.get(k);

            if (company.enabledMediumRectangle){
                company.removeMediumRectangle();
            }
        }
    }

    public void ManageMediumRectangleBanners(){

        boolean previousCompanyFailed = false;

        // Same priority walk as ManageBanners but bounded by bannerCompanies, for medium-rectangle
        // providers; it records no showing state and moves no buttons.
        for (int p=0; p<=bannerCompanies; p++){

            for (int k=0; k<companies.size(); k++){

                AGBasicBannerManager company = companies.get(k);

                if (company.enabledMediumRectangle){

                    if (company.mediumRectanglePriority == p){

                        if (!adsEnabled){
                            previousCompanyFailed = true;
                        }

                        previousCompanyFailed = handleMediumRectangleBanner(company, previousCompanyFailed);
                    }
                }

            }
        }
    }

    public boolean handleMediumRectangleBanner(AGBasicBannerManager company, boolean previousCompanyFailed){

        // Returns the incoming flag unchanged, as handleBanner does.
        company.getMediumRectangleBanner();
        boolean loading = company.mediumRectangleLoaded;

        return previousCompanyFailed;
    }

    //Interstitials de Vídeo

    public float timeBetweenInterstitials(){
        // All pacing checks read the gap through this method rather than the field.
        return tiempoEntreInterstitials;
    }

    public boolean isInterstitialAvailable(){

        boolean isAvailable = false;

        if (adsEnabled){

            // Once one provider reports available, later providers are not queried; with ads
            // disabled the result is always false.
            for (int p=0; p<=interstitialsCompanies; p++){

                for (int k=0; k<companies.size(); k++){

                    AGBasicBannerManager company = companies.get(k);

                    if (company.enabledInterstitials){

                        if (company.interstitialPriority == p){

                            if (!isAvailable){

                                isAvailable = company.isInterstitialAvailable();
                            }
                        }
                    }
                }
            }
        }

        return isAvailable;
    }

    public void loadInterstitial(){

        AGBasicString.log(TAG+" - Loading Interstitial. Returned times: %d >= Needed: %d. Can Load Interstitial: %b", BrataTo_2.returnedTimes, lockReturnInterstitials, GM.G().canLoadInterstitial());

        // Loading requires returnedTimes of at least 0, ads enabled, and GM permission.
        if (BrataTo_2.returnedTimes >= lockReturnInterstitials && adsEnabled)
        {
            if (GM.G().canLoadInterstitial()){

                AGBasicString.log(TAG+" - Loading Interstitial. Companies size: %ld", companies.size());

                if (agAds != null){
                    agAds.loadInterstitial();
                }

                // Every interstitial-enabled provider preloads, regardless of priority, so any of
                // them can serve the later show call.
                for (int k=0; k<companies.size(); k++){

                    AGBasicBannerManager company = companies.get(k);

                    if (company.enabledInterstitials){
                        company.loadInterstitial();
                        AGBasicString.log("Loading Interstitial Ad de %@", company.companyName);
                    }
                }
            }
        }
    }

    public boolean willShowInterstitial(){

        boolean return_val = false;

        double time = BrataTo_2.currentSecondsTime();
        // With no stored value the default is now minus (secs + 5), so the gap is secs + 5 and
        // passes; for example secs 60 gives a gap of 65, which is at least 60.
        double time_last_rv = AGInformationManager.getDouble("time_last_rv", BrataTo_2.currentSecondsTime() - (GM.G().secondsToShowInterstitialsAfterWatchingVideo + 5));

        // All conditions must hold: enough time since the last rewarded video, the interstitial
        // timer at or past the gap, returnedTimes at or above the threshold, and ads enabled.
        if (
                ((time - time_last_rv) >= GM.G().secondsToShowInterstitialsAfterWatchingVideo)
                        &&
                        (timeSinceLastInterstitialShown >= timeBetweenInterstitials() && BrataTo_2.returnedTimes >= lockReturnInterstitials && adsEnabled)){

            return_val = true;
        }

        return return_val;
    }

    public void showInterstitial(boolean overwrite, final String context, final String reward){

        AGBasicString.log("showInterstitial()");


        // overwrite bypasses the pacing checks but never the adsEnabled check.
        if (!willShowInterstitial() && !(overwrite && adsEnabled)){

            AGBasicString.log("Tiempo transcurrido: %f, tiempo que ha de transcurrir: %f", timeSinceLastInterstitialShown, timeBetweenInterstitials());

            return;
        }

        adContext.set(context);
        adReward.set(reward);

        boolean adViewed = false;
        String company = null;

        // A successful local promotion sets adViewed but leaves company null, so the event reports
        // "No Company" with available YES, and the pacing timer still resets.
        if (customInterstitialsThisSession < 0){

            adViewed = AGLocalPromotions.showInterstitial(true);

            if (adViewed){
                customInterstitialsThisSession++;
            }
        }

        for (int p=0; p<=interstitialsCompanies; p++){

            for (int k=0; k<companies.size(); k++){

                AGBasicBannerManager cmpny = companies.get(k);

                if (cmpny.enabledInterstitials){

                    if (cmpny.interstitialPriority == p){

                        if (!adViewed){

                            boolean response = cmpny.showInterstitial();

                            if (!adViewed){
                                if (response){
                                    company = cmpny.companyName;
                                }
                            }

                            // The call is only made while adViewed is false, so the first success
                            // stops every later provider from being asked.
                            adViewed = response;
                        }
                    }
                }
            }
        }

        if (company == null){
            company = "No Company";

            // With no provider showing, intensive mode immediately preloads again for the next
            // attempt.
            if (GM.G().intensiveInterstitials){
                QuavaNo_2.shared().loadInterstitial();
            }
        }
        else{

            AGFB.sharedFB().logger.logEvent("interstitial_view");
            PrileRel_2.shared().appsFlyer_logEvent("interstitial_view");
            PrileRel_2.shared().adjust_logEvent("6mdse6");
            Kongregate_2.shared().logAdjustEvent("");

            // Analytics events and the shown counter run only when a named provider displayed the
            // ad.
            AlveVan_2.get(AlveVan_2.Constants.InterstitialsMostrados).addValue(1L);
        }

        if (adViewed){

            // Pacing restarts only on a real view, so a failed attempt can be retried on the next
            // call.
            timeSinceLastInterstitialShown = 0.f;
        }

        Bundle bundle = new Bundle();

        bundle.putString("available", (adViewed) ? "YES" : "NO");
        bundle.putString("company", company);

        String from = "from";
        String reward_val = "reward";

        // Missing context or reward is logged as "No specified".
        bundle.putString(from, (context == null) ? "No specified" : context);
        bundle.putString(reward_val, (reward == null) ? "No specified" : reward);

        PrileRel_2.shared().logEvent("interstitial_mostrado", bundle);
    }

    //Rewarded Video Ads

    public void resetRewardedVideosCount(){

        // Clears both the count and the lock and persists them, so the cleared state survives a
        // restart.
        timeToEnableVideoAgain.set(0.f);
        rewardedVideosSeenToday = 0;

        AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);
        AGInformationManager.saveFloat("timeVideosXCurrency", timeToEnableVideoAgain.get());

        agAds.updatePromotionsCounter();

        // Once the engine is ready, each top-bar AGViewManaged button whose ID parses to the
        // NeedCurrency, CurrencyStore or CustomInterstitialsRewarded menu value causes an addMenu
        // call for that menu.
        if (AG.initializedCompleted){

            for (int k=0; k<AG.EM().AM().buttonsMenuSuperior.size(); k++){

                TorlaNix_2 p = AG.EM().AM().buttonsMenuSuperior.get(k);

                if (p instanceof AGViewManaged) {

                    if (AGBasicString.intValueOfString(p.getID()) == AGMenus.get(AGMenus.Constants.NeedCurrency).value){
                        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency), true);
                    }

                    if (AGBasicString.intValueOfString(p.getID()) == AGMenus.get(AGMenus.Constants.CurrencyStore).value){
                        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore), true);
                    }

                    if (AGBasicString.intValueOfString(p.getID()) == AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded).value){
                        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
                    }
                }
            }
        }
    }

    public boolean rewardedVideoAdAvailable(){

        boolean isCompanyAvailable = false;

        // Providers are queried in priority order until one reports available.
        if (BrataTo_2.returnedTimes >= lockReturnRewardedVideo){

            for (int p=0; p<=rewardedVideoAdsCompanies; p++){

                for (int k=0; k<companies.size(); k++){

                    AGBasicBannerManager company = companies.get(k);

                    if (company.enabledRewardedVideoAd){

                        if (company.videoPriority == p){

                            if (!isCompanyAvailable){

                                isCompanyAvailable = company.isRewardedVideoAdAvailable();
                            }
                        }
                    }
                }
            }
        }

        // With ads removed, videos are free and the result is true even if no provider has one.
        return (haveFreeVideos()) ? true : isCompanyAvailable;
    }

    /**
     * Holds a copy of the caller's visual act; update advances it only after applyingVideoReward
     * is set.
     */
    public AGActBasic rewardedVideoAct = null;
    public boolean applyingVideoReward = false;

    public void showRewardedVideoAdAdaptable(final AGActBasic visualAct, final String context, final String reward, boolean force){

        boolean rewardIt = false;

        // The reward is granted right away, without an ad, when ads are removed or force is true.
        if (haveFreeVideos() || force){
            rewardIt = true;
        }

        adContext.set(context);
        adReward.set(reward);

        applyingVideoReward = false;

        // Any act left from an earlier request is deleted before it is replaced.
        if (rewardedVideoAct != null){
            AGTemplateFunctions.Delete(rewardedVideoAct);
            rewardedVideoAct = null;
        }

        if (visualAct != null){

            // Stores visualAct.copy() rather than visualAct itself.
            rewardedVideoAct = visualAct.copy();
        }

        if (rewardIt){

            if (rewardedVideoAct != null){
                applyingVideoReward = true;
                rewardedVideoAct.applyModifier(null);
            }
            else {
                // Without a visual act, video-reward currency is given at the canvas centre with a
                // size of 0.175 of the canvas width.
                AG.EM().MMC().selected.giveCurrencyNormalOrVisual(AGConstants.videoReward(), false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Storefront", "View Rewarded Video");
            }
        }
        else {

            // The ad path grants nothing here; rewardedVideoAct stays stored with
            // applyingVideoReward false so giveRewardedVideoReward can apply it later.
            boolean adViewed = false;
            String company = null;

            if (BrataTo_2.returnedTimes >= lockReturnRewardedVideo){

                for (int p=0; p<=rewardedVideoAdsCompanies; p++){

                    for (int k=0; k<companies.size(); k++){

                        AGBasicBannerManager cmpny = companies.get(k);

                        if (cmpny.enabledRewardedVideoAd){

                            if (cmpny.videoPriority == p){

                                if (!adViewed){

                                    boolean response = cmpny.showRewardedVideoAd();

                                    if (!adViewed){
                                        if (response){
                                            company = cmpny.companyName;
                                        }
                                    }

                                    adViewed = response;
                                }
                            }
                        }
                    }
                }
            }

            if (company == null){
                company = "No Company";
            }

            Bundle bundle = new Bundle();

            bundle.putString("available", (adViewed) ? "YES" : "NO");
            bundle.putString("company", company);
            bundle.putString("from", (context != null) ? context : "No specified");
            bundle.putString("reward", (reward == null) ? "No specified" : reward);

            PrileRel_2.shared().logEvent("rewarded_video_mostrado", bundle);

            // A failed attempt opens the no-video menu; a success saves time_last_rv, which
            // willShowInterstitial uses to hold back interstitials.
            if (!adViewed){
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdNoAvailable), true);
            }
            else {

                String idKey = "id";
                String idKeyValue = "No_specified";

                Map<String, Object> map = new HashMap<>();
                map.put(idKey, (context == null) ? idKeyValue : context);

                AGYodo1Manager.shared().logEventWithParameters("Video_Click", map);

                double time = BrataTo_2.currentSecondsTime();
                AGInformationManager.saveDouble("time_last_rv", time);
            }
        }
    }

    public void showRewardedVideoAd(final AGActBasic visualAct, final String context, final String reward){

        this.showRewardedVideoAdAdaptable(visualAct, context, reward, false);
    }

    /**
     * Logs the finished view under the adContext stored by the preceding show call, then grants
     * the reward.
     */
    public void giveRewardedVideoReward(){

        AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).addValue(1L);

        AGFB.sharedFB().logger.logEvent("rewarded_video_view");
        PrileRel_2.shared().appsFlyer_logEvent("rewarded_video_view");
        PrileRel_2.shared().adjust_logEvent("xzhlmz");
        Kongregate_2.shared().logAdjustEvent("");

        String idKey = "id";

        Map<String, Object> map = new HashMap<>();
        map.put(idKey, adContext.get());

        AGYodo1Manager.shared().logEventWithParameters("Video_Finish", map);

        GM.G().addVideoToMegaCofreCount();

        // The visual-act path applies the act and does not increase rewardedVideosSeenToday.
        if (rewardedVideoAct != null){
            applyingVideoReward = true;
            rewardedVideoAct.applyModifier(null);
        }
        else {
            AG.EM().MMC().selected.giveCurrencyNormalOrVisual(AGConstants.videoReward(), false, AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AG.EM().SCM().canvasWidth() * 0.175f, "Storefront", "View Rewarded Video");

            rewardedVideosSeenToday++;
            AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);

            // Example: with a limit of 5, the fifth video leaves 0 remaining, so the count resets,
            // the lock starts and the currency store opens instead of the completion menu.
            if (limitVideosXDay() > 0){
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdCompleted), true);
            }
            else {

                rewardedVideosSeenToday = 0;
                AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);

                // Videos stay locked for one day (in seconds)
                timeToEnableVideoAgain.set(86400.f);
                AGInformationManager.saveFloat("timeVideosXCurrency", timeToEnableVideoAgain.get());

                AG.EM().MMC().selected.enableDoubleOffer(24.f, false);

                agAds.updatePromotionsCounter();

                AG.EM().MMC().selected.openCurrencyStore();
            }
        }
    }

    public void stopEngineToShowVideo(int ad) {

        String adTypeKey = "ad_type";
        String interstitialsKey = "Interstitial";
        String context = "context_of_offer";
        String rewardedVideoKey = "Rewarded Video";
        String noSpecified = "No Specified";

        // The flags let the start event fire once per ad even if this is called repeatedly; the
        // engine is paused on every call.
        if (ad == QuavaNo_2.adInterstitial && !isShowingInterstitial){

            isShowingInterstitial = true;

            Map<String, Object> map = new HashMap<>();

            map.put(adTypeKey, interstitialsKey);
            map.put(context, (adContext.get() != null) ? adContext.get() : noSpecified);

            Kongregate_2.shared().logKongregateEvent(map, "ad_start");
        }
        else if (ad == QuavaNo_2.adRewardedVideo && !isShowingRewardedVideo){

            isShowingRewardedVideo = true;

            Map<String, Object> map = new HashMap<>();

            map.put(adTypeKey, rewardedVideoKey);
            map.put(context, (adContext.get() != null) ? adContext.get() : noSpecified);

            Kongregate_2.shared().logKongregateEvent(map, "ad_start");
        }

        // Music stops, the GL view pauses and touches are blocked until restartEngineAfterVideo
        // undoes each step.
        AG.EM().SM().stoppedByAd = true;
        AG.EM().SM().stopMusic();

        AG.mainActivity.glView.onPauseByEngine();

        AG.EM().blockTouches = true;
    }

    public void restartEngineAfterVideo(int ad) {

        String adTypeKey = "ad_type";
        String interstitialsKey = "Interstitial";
        String context = "context_of_offer";
        String rewardedVideoKey = "Rewarded Video";
        String reward = "reward";
        String noReward = "No reward";
        String noSpecified = "No Specified";

        // The end event fires only if the matching start was recorded, with a missing reward
        // logged as "No reward".
        if (ad == QuavaNo_2.adInterstitial && isShowingInterstitial){

            isShowingInterstitial = false;

            Map<String, Object> map = new HashMap<>();

            map.put(adTypeKey, interstitialsKey);
            map.put(context, (adContext.get() != null) ? adContext.get() : noSpecified);
            map.put(reward, (adReward.get() != null) ? adReward.get() : noReward);

            Kongregate_2.shared().logKongregateEvent(map, "ad_end");
        }
        else if (ad == QuavaNo_2.adRewardedVideo && isShowingRewardedVideo){

            isShowingRewardedVideo = false;

            Map<String, Object> map = new HashMap<>();

            map.put(adTypeKey, rewardedVideoKey);
            map.put(context, (adContext.get() != null) ? adContext.get() : noSpecified);
            map.put(reward, (adReward.get() != null) ? adReward.get() : noReward);

            Kongregate_2.shared().logKongregateEvent(map, "ad_end");
        }

        AG.EM().SM().stoppedByAd = false;

        AG.EM().SM().playMusic();

        AG.mainActivity.glView.onResumeByEngine();

        AG.EM().blockTouches = false;

    }

    public int limitVideosXDay(){
        // Videos left today; it goes negative if the count exceeds the GM limit, and any value of
        // 0 or below triggers the lock in giveRewardedVideoReward.
        return GM.G().limitVideosXDay - rewardedVideosSeenToday;
    }

    public void removeAds(){

        // The flag is cleared before the manage calls so they see ads as disabled; it also makes
        // haveFreeVideos return true.
        adsEnabled = false;
        AGInformationManager.saveBoolean(adsEnabledKey, false);

        ManageBanners();
        // Banner removal is posted to the UI thread, while medium rectangles are removed on the
        // calling thread.
        RemoveBanners();

        ManageMediumRectangleBanners();
        RemoveMediumRectangleBanners();

        GM.G().setMegaCofreEnabled(false);
    }

    public static boolean haveFreeVideos() {
        // Free videos are tied to ad removal.
        return !adsEnabled;
    }

    void requestBannersOrder(){

    }

}
