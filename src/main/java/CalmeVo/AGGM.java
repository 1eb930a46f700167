/*
 * Holds game-wide tuning values and overridable hooks, and implements several features on top of
 * them. On resume, it grants rewards for 7 or 14 days of inactivity. It routes leaderboard and
 * achievement requests through the main activity's game-center methods, logging in first when
 * needed. It draws the loading-screen text and schedules local notifications on pause. It also
 * keeps a persisted count of watched videos toward a "mega cofre" reward: each counted video
 * updates the count, saves it and builds a popup showing either progress or a collect button.
 */
package CalmeVo;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import RalvaRia.RalvaRia_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QuataLin.AGMenus;

import AGModifiers.AGActBasic;
import AGModifiers.AGActComposed;
import AGModifiers.AGActMenuManagerBasic;

import AGObject.AGObject_2;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import AGTreasureChest.AGTreasureChest_2;

import QuataVio.AGProgressBar;
import QuataVio.AGViewElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

import android.os.Bundle;

public class AGGM  extends AGObject_2 {

    /**
     * Set by applyContinuedWithVideo and cleared again by initVariables.
     */
    public boolean continuedWithVideo = false;
    public float titleTextSize = 1.4f;
    public AGColor.Constants optionsMenuButtonTextColor = AGColor.Constants.Blue;
    public float optionsMenuButtonSize = 1.4f;
    public AG2DRect margenMenusConScrollingView = AG2DRect.AG2DRectMake(0,0,0,0);
    public float maxMenuRatio = 0.875f;
    public int limitVideosXDay = 3;
    public boolean intensiveInterstitials = false;
    public int secondsToShowInterstitialsAfterWatchingVideo = 45;
    public boolean leaderboardEnabled = true;
    public boolean achievementsEnabled = false;
    public boolean treasuresChestCanGiveSecondaryCurrency = true;
    public boolean enabledMorePrimaryCurrencyByVIP = false;
    public boolean enabledMoreSecondaryCurrencyByVIP = false;
    public float primaryCurrencyMultiplier_VIP = 0.05f;
    public float primaryCurrencyMultiplier_10more_VIP = 0.2f;
    public float secondaryCurrencyMultiplier_VIP = 0.05f;
    public float secondaryCurrencyMultiplier_10more_VIP = 0.2f;
    public boolean retention_7days_reward_enabled = false;
    public boolean retention_14days_reward_enabled = false;
    public boolean disable_button_sounds = false;
    public boolean disableButtonAvisoMegacofre = false;
    public boolean megaCofre_enabled = false;
    /**
     * Restored from the stored key "megacofre_current_videos" with 0 as default. Every change made
     * in this class writes it back under the same key.
     */
    public AGNumber<Integer> megaCofre_currentVideo = new AGNumber<>(AGInformationManager.getInt("megacofre_current_videos", 0));
    public int megaCofre_limitVideo = 10;


    public AGGM() {

    }

    @Override
    public void release() {

        // The counter object is deleted before the base release runs.
        AGTemplateFunctions.Delete(megaCofre_currentVideo);

        super.release();
    }

    /**
     * Empty here, like the other no-op hooks below, so a subclass can override it.
     */
    public void drawScreenLoading() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * The thresholds 60*60*24*7 = 604800 and 60*60*24*14 = 1209600 are seven and fourteen days
     * counted in seconds. With both rewards enabled and 1000000 elapsed, only the 7-day reward
     * fires. With 1300000 elapsed, the 14-day check suppresses the 7-day one and only the 14-day
     * reward fires. With only the 7-day flag on, 1300000 still gives the 7-day reward.
     */
    public void onResumeElapsed(float timeElapsed) {
        if (retention_7days_reward_enabled) {
            // The 7-day reward is skipped when the 14-day reward applies
            boolean address_7_days = true;
            if (retention_14days_reward_enabled) {
                if (timeElapsed >= 60*60*24*14) { //14 días
                    address_7_days = false;
                }
            }
            if (timeElapsed >= 60*60*24*7) { //7 días
                if (address_7_days) {
                    // Each granted reward is logged as an "inactivity_come_back" event, with the
                    // day count as a string parameter.
                    Bundle unlockBundle = new Bundle();
                    unlockBundle.putString("day", "7");
                    PrileRel_2.shared().logEvent("inactivity_come_back", unlockBundle);
                    rewardFor_7days_inactive();
                }
            }
        }
        if (retention_14days_reward_enabled) {
            if (timeElapsed >= 60*60*24*14) { //14 días

                Bundle unlockBundle = new Bundle();
                unlockBundle.putString("day", "14");
                PrileRel_2.shared().logEvent("inactivity_come_back", unlockBundle);
                rewardFor_14days_inactive();
            }
        }
    }

    public void rewardFor_7days_inactive() {

    }

    public void rewardFor_14days_inactive() {

    }

    public void authenticatePlayerGameCenter() {

    }

    public void applyBrightButton(TorlaNix_2 button) {

    }

    public void applyContinuedWithVideo() {
        this.continuedWithVideo = true;
    }

    public void initVariables() {
        this.continuedWithVideo = false;
    }

    public void initGameConfiguration() {

    }

    /**
     * Always allows interstitials here. A subclass can narrow this.
     */
    public boolean canLoadInterstitial() {
        return true;
    }

    public void drawScreenLoadingText(String text, float alphaTxt, float alphaVideo, float widthText, AGRotation rotation) {

        // Places the loading icon left of the centred text: half the canvas minus half the text
        // width, minus 0.9 icon widths. Vertically it sits 1.35 logo heights above the canvas
        // centre.
        float drawX = AG.EM().SCM().canvasWidth() * 0.5f - widthText*0.5f - AGConstants.textureIconLoading.original.size.width * 0.9f;
        float drawY = AG.EM().SCM().canvasHeight() * 0.5f - AGConstants.agLogo.original.size.height * 1.35f;

        AG.EM().TM().drawInCenterWithClipWithColorWithAlpha(drawX, drawY, AGConstants.textureIconLoading.original.size.width, AGConstants.textureIconLoading.original.size.height, AGConstants.textureIconLoading, AGColor.AGColorWhite, rotation, alphaVideo);

        AG.EM().FONT().chooseFont(AGFontStyle.get(GMFont.Constants.Foo));
        // The three font colours are shared objects. Their alpha is changed only for this draw and
        // reset to 255 afterwards, otherwise later text using them would stay faded.
        AGColor.fontBlueCombinationText.setAlpha(alphaTxt);
        AGColor.fontBlueCombinationStroke.setAlpha(alphaTxt);
        AGColor.fontBlueCombinationShadow.setAlpha(alphaTxt);
        // The x passed is where centred text of widthText would start, plus half of the
        // 0.75-canvas-wide rectangle. For example, with a canvas of 1000 and widthText 300: 500 -
        // 150 + 375 = 725, so a 750-wide box centred there has its left edge at 350.
        AG.EM().FONT().drawTextInRectWithValues(text, QualeLinAlign.IzquierdaCentrado, AG.EM().SCM().canvasWidth()*0.5f - widthText*0.5f + AG.EM().SCM().canvasWidth()*0.75f*0.5f, drawY, AG.EM().SCM().canvasWidth()*0.75f, AG.EM().SCM().canvasWidth()*0.2f, 1.0f, AGFontStyle.get(GMFont.Constants.Foo), AGColor.fontBlueCombinationText, AGColor.fontBlueCombinationShadow, 2.0f, -3.0f, 1.0f, AGColor.fontBlueCombinationStroke);
        AGColor.fontBlueCombinationText.setAlpha(255);
        AGColor.fontBlueCombinationStroke.setAlpha(255);
        AGColor.fontBlueCombinationShadow.setAlpha(255);
    }

    /**
     * Not connected starts a login instead. Otherwise it opens the leaderboard or achievements
     * when only one is enabled, or a chooser menu when both are. With both disabled it does
     * nothing.
     */
    public void openGameCenter(){

        if (!AG.mainActivity.isGameCenterConnected()){
            AG.mainActivity.gameCenterLogin(true);
        }else{
            if(leaderboardEnabled && !achievementsEnabled){
                showGameCenterLeaderBoard();
            }else if(!leaderboardEnabled && achievementsEnabled){
                showGameCenterAchievements();
            }else if(leaderboardEnabled && achievementsEnabled){
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.OpenLeaderBoardOrAchievements), true);
            }
        }
    }

    public void showGameCenterLeaderBoard(){

        if (!AG.mainActivity.isGameCenterConnected()){
            AG.mainActivity.gameCenterLogin(true);
        }else{
            AG.mainActivity.openGameCenterLeaderboard();
        }

    }

    public void showSpecificGameCenterLeaderBoard(String leaderboardIdentifier) {

        if (!AG.mainActivity.isGameCenterConnected()){
            AG.mainActivity.gameCenterLogin(true);
        }else{
            AG.mainActivity.openSpecificGameCenterLeaderboard(leaderboardIdentifier);
        }

    }

    public void showGameCenterAchievements(){

        if (!AG.mainActivity.isGameCenterConnected()){
            AG.mainActivity.gameCenterLogin(true);
        }else{
            AG.mainActivity.openGameCenterAchievements();
        }

    }

    public boolean isGameCenterAvailable(){
        return true;
    }

    /**
     * Unlike the show methods, this and sendGameCenterHighScore do not trigger a login. The call
     * is simply dropped when not connected.
     */
    public void unlockAchievement(String achievement){

        if (isGameCenterAvailable()){
            if (AG.mainActivity.isGameCenterConnected()){
                AG.mainActivity.unlockAchievement(achievement);
            }
        }

    }

    public void sendGameCenterHighScore(long score, String leaderboardCode){

        if (isGameCenterAvailable()){
            if (AG.mainActivity.isGameCenterConnected()){
                AG.mainActivity.sendGameCenterHighScore(score, leaderboardCode);
            }
        }
    }

    public void configureSubtitleInformationMenu(QualeLin textElement){
        GMMenu.configureTextForMenu(textElement);
    }

    /**
     * Only colours the text with the configured options-button colour, without the shared menu
     * text setup used by the neighbouring methods.
     */
    public void configureTextBuyButtonsCurrencyStore(QualeLin textElement){

        textElement.colorize(this.optionsMenuButtonTextColor);
    }

    public void configureTextTreasuresChest(QualeLin textElement){

        GMMenu.configureTextForMenu(textElement);
    }

    public void dailyRewardGift(int index) {

    }

    /**
     * Called when notifications should be scheduled. The 168 and 336 values equal 7×24 and 14×24,
     * matching the inactivity reward thresholds. The 24 value is used for the general come-back
     * reminder, which is scheduled in all cases.
     */
    public void addLocalNotifications() {

        if (retention_7days_reward_enabled) {

            GarraRel_2.addGeneralNotification(168f, AGLanguage.shared().get("come_back"), AGLanguage.shared().get("collect_reward"), AGConstants.localNotification7DaysInactive_reward);
        }

        if (retention_14days_reward_enabled) {

            GarraRel_2.addGeneralNotification(336f, AGLanguage.shared().get("come_back_2"), AGLanguage.shared().get("collect_reward"), AGConstants.localNotification14DaysInactive_reward);
        }

        GarraRel_2.addGeneralNotification(24f, AGBasicString.format("%@ %@!", "Bubbles Cannon", AGLanguage.shared().get("waits_for_you")), AGLanguage.shared().get("Play"), AGConstants.localNotificationComeBackCode);

        // After scheduling, the pause is forwarded to these two components.
        RalvaRia_2.onPause();
        AGTreasureChest_2.onPause();
    }

    /**
     * The requested value is overridden to false whenever ads are disabled, so the counter never
     * advances without ads.
     */
    public void setMegaCofreEnabled(boolean megaCofreEnabled) {
        this.megaCofre_enabled = megaCofreEnabled;
        if (!QuavaNo_2.adsEnabled) {
            this.megaCofre_enabled = false;
        }
    }

    /**
     * True once the count reaches the limit. The count is clamped on increment, so it does not
     * normally exceed the limit.
     */
    public boolean isMegaCofreAvailableToCollect() {
        return this.megaCofre_currentVideo.get() >= this.megaCofre_limitVideo;
    }

    /**
     * Does nothing while disabled. With limit 10: a count of 9 becomes 10 and stays 10, and a
     * count of 10 becomes 11, then is clamped back to 10. A popup is built on every counted video,
     * and the value is saved only after the popup is queued.
     */
    public void addVideoToMegaCofreCount() {
        if (megaCofre_enabled) {
            this.megaCofre_currentVideo.set(this.megaCofre_currentVideo.get()+1);
            if (isMegaCofreAvailableToCollect()) {
                this.megaCofre_currentVideo.set(megaCofre_limitVideo);
            }
            this.generateMegaCofrePopUp();

            AGInformationManager.saveInt("megacofre_current_videos", this.megaCofre_currentVideo.get());
        }
    }

    /**
     * Resets progress to zero, persists it, and adds 1 to the tracked total of opened mega cofres.
     */
    public void giveMegaCofre() {
        this.megaCofre_currentVideo.set(0);
        AGInformationManager.saveInt("megacofre_current_videos", this.megaCofre_currentVideo.get());

        AlveVan_2.get(AlveVan_2.Constants.MegaCofresAbiertos).addValue(1L);
    }

    /**
     * Builds a 500×180 panel and queues it as a dynamic popup. It holds a darker 500×157 inner
     * layer placed 83 units below the panel's Y1, a title, and the icon. Below those comes either
     * a collect button or a progress display. The progress and label values are read through
     * GM.G(), not through this instance.
     */
    public void generateMegaCofrePopUp() {
        AGViewElement center = new AGViewElement(AG2DPoint.AG2DPointMake(0,0), AG2DSize.AG2DSizeMake(500, 180));
        center.applyCut = false;
        center.showBase = false;
        center.initWithComposedTexture(Tx.textureMenuBlueGradient, center.elements, 500, 180, AGColor.AGColorWhite, 1.0f);

        AGComposedElement gris = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(center.shape.center.x, center.getArea().Y1()+80+3), 1);
        gris.initWithComposedTexture(Tx.textureMenuBlueMidGradient, gris.elements, 500, 157, AGColor.AGColorMake(62, 75, 91, 255), 0.92f);
        center.addElement(gris);

        {
            QualeLin name = new QualeLin(AG2DPoint.AG2DPointMake(center.shape.center.x + 64, center.shape.center.y + 31), AG2DSize.AG2DSizeMake(272, 40), AGBasicString.capitalize(AGLanguage.shared().get("megacofre_nombre")));
            name.setTextSizeAndObjective(0.85f);
            center.addElement(name);
        }

        {
            AGIcon icon = new AGIcon(Tx.textureIconMegacofre, AG2DPoint.AG2DPointMake(center.shape.center.x-153, center.shape.center.y-11), 1.35f);

            // The shine is added before the icon so it is drawn beneath it.
            TorlaNix_2 reflejo = AGMenus.createBrillo(icon.shape.center.x, icon.shape.center.y);
            reflejo.setSizeAndObjective(0.5f);
            center.addElement(reflejo);

            center.addElement(icon);
        }

        // The collect button appears only when the count has reached the limit and the notice
        // button is not disabled. Every other case falls through to the progress bar.
        if (this.isMegaCofreAvailableToCollect() && !disableButtonAvisoMegacofre) {
            RenlaLioComposed collectButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(center.shape.center.x+70, center.shape.center.y-36), AG2DSize.AG2DSizeMake(189.6f, 60.000004f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
            center.addElement(collectButton);
            collectButton.applyBright();

            {
                QualeLin ss = new QualeLin(collectButton.shape.center.copy(), AG2DSize.AG2DSizeMake(collectButton.shape.size.width*0.8f, collectButton.shape.size.height*0.66f), AGBasicString.capitalize(AGLanguage.shared().get("collect")));
                ss.setTextSizeAndObjective(0.75f);
                GMMenu.configureTextForMenu2(ss);
                collectButton.addElement(ss);
            }

            // Pressing the button runs both objectives: it opens the MegaCofre menu, then applies
            // the UnableButton objective.
            AGActComposed actionBasicClose = new AGActComposed(false);
            actionBasicClose.addObjective(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.MegaCofre), true));
            actionBasicClose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
            collectButton.setActivity(actionBasicClose);

        } else {
            // The background track is built full (value 1 of 1).
            AGProgressBar base = new AGProgressBar(AG2DPoint.AG2DPointMake(center.shape.center.x+82, center.shape.center.y-32), AG2DSize.AG2DSizeMake(200, 44), null, null, 1, 1, 0);
            base.initWithComposedTexture(AGConstants.textureCircleWhiteArray, base.elements, 192, 36, AGColor.color_bara_megacofre_off, 1.05f);
            center.addElement(base);

            // The foreground bar uses the current count over the limit and is drawn 8 units
            // smaller in each dimension, so it fits inside the track.
            AGProgressBar valor = new AGProgressBar(AG2DPoint.AG2DPointMake(center.shape.center.x+82, center.shape.center.y-32), AG2DSize.AG2DSizeMake(200, 44), null, null, GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo, 0);
            valor.initWithComposedTexture(AGConstants.textureCircleWhiteArray, valor.elements, 192-8, 36-8, AGColor.color_bara_megacofre_on, 1.05f);
            center.addElement(valor);

            // Shows the raw fraction, for example "4/10" after four videos with the default limit.
            QualeLin label = new QualeLin(AG2DPoint.AG2DPointMake(center.shape.center.x+82, center.shape.center.y-32-1), AG2DSize.AG2DSizeMake(260, 70), AGBasicString.format("%d/%d", GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo));
            label.setTextSizeAndObjective(0.6f);
            center.addElement(label);

            {
                // A slightly tilted video icon is placed to the left of the bar.
                AGIcon icon = new AGIcon(AGConstants.iconVideoGreenStroke, AG2DPoint.AG2DPointMake(center.shape.center.x-28, center.shape.center.y-32), 1.6f);
                icon.setRotationAndObjective(-7.0f);

                center.addElement(icon);
            }
        }



        {
            AG.EM().MM().addDynamicPopUpMenu(center);

        }
    }

    public void menuMegaCofre_Rewards(AGArrayList<TorlaNix_2> menu, TorlaNix_2 myMenu) {

    }

}
