/*
 * Holds the game-specific global manager: a lazily created singleton that sets menu styling and
 * reward tuning in its constructor and owns a level manager. It hooks the base manager's lifecycle
 * calls to load music styles at configuration, save booster timers on pause, and schedule local
 * notifications. `initialize` must run before `G()` returns a usable instance. Most per-frame and
 * UI hooks here have empty bodies.
 */
package GameManager;

import TormeNex.AGGameArray;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import CalmeVo.AGGM;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DRect;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import BrataTo.BrataTo_2;

import ElveVik.ElveVik;

import NorleTix.BoosterType;
import NorleTix.MusicStyle;
import NorleTix.TemporalBooster;

public class GM extends AGGM {

    
/* singleton */
    static boolean initialized = false;
    static GM sharedGameManager;

    /**
     * Idempotent: only the first call creates the instance, and later calls keep the existing one.
     */
    public static void initialize() {

        if (!initialized) {

            sharedGameManager = new GM();
            initialized = true;
        }
    }

    /**
     * Acts only if `initialize` has run, and calls `deleteAll`; the initialized flag is left
     * unchanged.
     */
    public static void shutDown() {

        if (initialized) {

            sharedGameManager.deleteAll();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns null until `initialize` has been called.
     */
    public static GM G() {

        return sharedGameManager;
    }
/* singleton */
   
    public GM() {
     
        //props globales    
        titleTextSize = 1.2f;
        optionsMenuButtonTextColor = AGColor.Constants.NoStrokeWhite_Grey;
        optionsMenuButtonSize = 1.4f;
        // Passes 0 and 20 for the menu margin, using the argument order `AG2DRectMake` defines.
        margenMenusConScrollingView = AG2DRect.AG2DRectMake(0, 20, 0, 20);
        maxMenuRatio = 0.875f;
        //fin props globales   
        
        limitVideosXDay = 250;

        // The constructor only assigns tuning fields inherited from the base manager; it does not
        // read saved data.
        treasuresChestCanGiveSecondaryCurrency = false;

        enabledMorePrimaryCurrencyByVIP = true;
        primaryCurrencyMultiplier_VIP = 0.1f;
        primaryCurrencyMultiplier_10more_VIP = 0.1f;
        
        retention_7days_reward_enabled = false;
        retention_14days_reward_enabled = false;
        
        
    }
    
    @Override
    public void release() {
        
        // Deletes the level manager before the base release, while this object is still intact.
        AGTemplateFunctions.Delete(levelManager);
        
        super.release();
    }
    
    
    //getters level manager
    GMLevelManager levelManager = new GMLevelManager();

    /**
     * Never null after construction, because the field initializer creates the level manager.
     */
    public GMLevelManager LM() {
        
        return levelManager;
    }
    
    @Override
    public void initVariables() {

        super.initVariables();

    }
    
    public void deleteAll() {
        
    
        
    }
    
    
    
    @Override
    public void initGameConfiguration() {
        
        // Runs the base configuration first, then loads the music style.
        super.initGameConfiguration();
        
        MusicStyle.loadMusicStyle();
        
    }
    
    public void draw() {

       
    }

    /**
     * Reads the stored "HighScoreGame" value, or 0 when nothing has been saved.
     */
    public long gameStars() {

        return AGInformationManager.getLong("HighScoreGame", 0l);

    }

    public static void resetUser() {

        
        
    }
    
    public void initButtons(AGGameArray gameButtons, AGGameArray playingButtons) {
   
        
    }
    
    public void clearView(){
    
    
    }
    
    public void fixButtonsByOrientationChange(float screenWidth, float screenHeight, float marginX, float marginY) {

        
    }
    
    public void update(double timeInterval) {
        
        
    }
    
    public void updateGeneral(double timeInterval) {
        
        
    }
    
    @Override
    public void onPause() {
        
        // Booster timers are saved on every pause, so they can be restored from their last values.
        super.onPause();

        
        //guardamos el tiempo actual de los boosters temporales
        TemporalBooster.saveActualTimeBoosters();
        
    }
    
    public boolean firstLoadCondition() {

        boolean retVal = true;
        
        return retVal;
    }

    
    @Override
    public void configureSubtitleInformationMenu(QualeLin optionsMenuSubtitle) {
        
        optionsMenuSubtitle.colorize(AGColor.Constants.NoStrokeWhite_Grey);
        
    }
    
    @Override
    public void configureTextTreasuresChest(QualeLin stringSecondaryCurrency) {
        
        stringSecondaryCurrency.colorize(AGColor.Constants.CleanWhite);
        
    }


    /*RETENTION and ENGAGEMENT*/
    @Override
    public void rewardFor_7days_inactive() {
        
        // Grants 100 primary currency; the 14-day variant below grants 200. Both use the same
        // source label.
        AG.EM().MMC().primary.giveReward(100, null, "Inactivity Menu", "Comeback Reward - 7 days", false);
    }
    
    @Override
    public void rewardFor_14days_inactive() {
        
        AG.EM().MMC().primary.giveReward(200, null, "Inactivity Menu", "Comeback Reward - 14 days", false);
    }
    /*RETENTION and ENGAGEMENT*/

    
    @Override
    public void addLocalNotifications() {
        super.addLocalNotifications();
        //notifications

        float actualTimePlus_x_hours;
        // Hours until the stars factory is full: the casts to float keep fractions, e.g. max 1000,
        // produced 400 at 100 per hour gives 6.0 hours.
        actualTimePlus_x_hours = (float) (BoosterType.maxStars() - BoosterType.producedStars()) / BoosterType.starsPerHour();
        GarraRel_2.addGeneralNotification(actualTimePlus_x_hours, AGLanguage.shared().get("stars_factory_limit"), AGBasicString.capitalize(AGLanguage.shared().get("collect")), ElveVik.localNotificationStarsFactoryCode);

        //lanzamos la notificacion del desafio
        if (AlveVan_2.gameLevel() >= 5) {
            
            // With no record, the default pretends the last challenge fired 4 days ago.
            double lastChPlayedAt = AGInformationManager.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - 4 * 24 * 3600);
           
            
            // Seconds until 3 days after the last challenge. Fired 1 day ago gives 2 days, so the
            // next line schedules the notification in 48 hours. With the 4-day default the result
            // is -1 day, or -24 hours.
            double deltaNotFiring = lastChPlayedAt + 3*24*3600 - BrataTo_2.currentSecondsTime();
            
            GarraRel_2.addGeneralNotification((float) (deltaNotFiring/3600), AGLanguage.shared().get("new_challenge_available"), AGBasicString.capitalize(AGLanguage.shared().get("Play")), ElveVik.localNotificationDesafio24);
       
        }
        
    }
   
    
}
