/*
 * Keeps the list of other apps to promote, a reward record shared with a server, and the badge
 * count on the promotions button. Construction starts a chain of requests.
 * requestOrderAppsToPromote answers into correctRequestAppsToPromote, which rebuilds and reorders
 * appsToPromote and then calls requestPromotionsEnabled. That answer lands in
 * correctEnabledAppsToPromote and refreshes promotionsCounter. Rewards travel as one
 * comma-separated string in rewardsString: processRewards applies a server copy to the apps and
 * local flags, while addReward, syncReward and syncCrossPromotion edit it and syncRewards uploads
 * it whole. The response callbacks act on the instance held in QuavaNo_2.shared().agAds, not on
 * this.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;
import MidaVel.AGNumber;

import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionWithVoids;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import DallaTix.AGFB;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import AGModifiers.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin;

public class AGAdsManager extends AGBasicBannerManager{

    /**
     * Field initializers at the end of the class run after super(...) returns and before the two
     * calls below, so appsToPromote and rewardsString already exist when they are used here.
     */
    public AGAdsManager(String companyName, boolean testing, boolean enabledBanners, boolean enabledMediumRectangle, boolean enabledInterstitials, boolean enabledRewardedVideoAd, boolean logGeneral, boolean logBanners, boolean logInterstitials, boolean logRewardedVideoAds, int bannerPriority, int interstitialPriority, int videoPriority, int mediumRectanglePriority) {
        super(AG.mainActivity, companyName, testing, enabledBanners, enabledMediumRectangle, enabledInterstitials, enabledRewardedVideoAd, logGeneral, logBanners, logInterstitials, logRewardedVideoAds, bannerPriority, interstitialPriority, videoPriority, mediumRectanglePriority);

        updateAppsToPromote("");
        // The real id list arrives later, asynchronously, and is applied by
        // correctRequestAppsToPromote.
        requestOrderAppsToPromote();
    }

    @Override
    public void release() {
        AGTemplateFunctions.Delete(rewardsString);

        AGTemplateFunctions.Delete(promotionsCounter);
        refPromotionsButton = null;

        AGTemplateFunctions.Delete(appsToPromote);

        super.release();
    }

    /**
     * Forwards the frame time to every app entry, in list order.
     */
    public void update(double timeSinceLastUpdate){
        for(int i = 0; i < appsToPromote.size(); i++){
            appsToPromote.get(i).update(timeSinceLastUpdate);
        }
    }

    //***UI Promotions

    public RenlaLio_2 createUIButton(){
        // Builds the promotions menu button with the icon at its center; pressing it fires the
        // OpenPromotionsMenu objective.
        RenlaLio_2 buttonPromotions = new RenlaLio_2(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
        buttonPromotions.addElement(new AGIcon(AGConstants.texturePromotionsIcon, buttonPromotions.shape.center.copy(), 1.0f));
        buttonPromotions.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenPromotionsMenu)));

        // The red badge sits 34 units left of the button center and 34 units along y, at 0.4
        // scale; a center of (100, 100) puts it at (66, 134).
        AGComposedElement relieve = new AGComposedElement(AGConstants.textureButtonRedRelieve, AG2DPoint.AG2DPointMake(buttonPromotions.shape.center.x - 34.0f, buttonPromotions.shape.center.y + 34.0f), 0.4f);
        relieve.setUpdateSpeed(2.0f);
        buttonPromotions.addElement(relieve);

        QualeLin counter = new QualeLin(relieve.shape.center.copy(), AG2DSize.AG2DSizeMake(relieve.shape.size.width, relieve.shape.size.height), null);
        // The label is given the promotionsCounter object that updatePromotionsCounter later sets,
        // rather than an int taken now.
        counter.setBasicString(new AGBasicStringNumber<>(promotionsCounter));
        counter.setTextSizeAndObjective(0.5f);
        counter.strokeSize = 1.0f;
        relieve.addElement(counter);

        // Kept so other code can reach the live button; clearPromotionsReferences and release drop
        // this reference.
        refPromotionsButton = buttonPromotions;

        return buttonPromotions;
    }

    /**
     * Counts the apps that pass canPromote, but only while promotionsEnabled is on, and adds one
     * when the rewarded video cooldown has run out. Example: two promotable apps, promotions
     * enabled and a ready video give 3; with promotions disabled the same state gives 1.
     */
    public void updatePromotionsCounter(){
        int number = 0;

        if(promotionsEnabled) {
            for (int i = 0; i < appsToPromote.size(); i++) {
                if (appsToPromote.get(i).canPromote()) {
                    number++;
                }
            }
        }

        //El video disponible cuenta como una promocion mas
        if(QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() <= 0.0f){
            number++;
        }

        promotionsCounter.set(number);
    }

    /**
     * Only forgets the button; the button object itself is not released here.
     */
    public void clearPromotionsReferences(){
        refPromotionsButton = null;
    }

    //***Promociones - Aplicaciones promocionadas

    //Logica de aplicaciones a promocionar en el menu de promociones
    public void updateAppsToPromote(String str) {
        //Si ya tenemos la app, remover de la lista
        AGArrayList<AGBasicString> part = AGBasicString.split(str, ",");
        // The first pass drops every incoming id that is already in appsToPromote, so existing
        // AGAppInfo objects keep their loaded state. After remove, i-- keeps the index on the
        // entry that moved into slot i.
        for(int i = 0; i < part.size(); i++) {
            boolean have = false;
            for (int j = 0; j < appsToPromote.size(); j++) {
                if (AGBasicString.compareStrings(appsToPromote.get(j).app_id.get(), part.get(i).get())) {
                    have = true;
                }
            }
            if (have == true) {
                part.remove(i);
                i--;
            }
        }
        // Only ids not already listed get a new entry.
        for(int i = 0; i < part.size(); i++) {
            appsToPromote.add(new AGAppInfo(part.get(i).get()));
        }
        AGTemplateFunctions.Delete(part);
        // Called on every app, but getAppInfo only sends a request for entries that are neither
        // loaded nor loading, so this also retries earlier failures.
        for (int i = 0; i < appsToPromote.size(); i++){
            appsToPromote.get(i).getAppInfo();
        }

        //Ordenamiento
        AGArrayList<AGBasicString> order = AGBasicString.split(str, ",");
        // The second pass puts the apps in the order of str by exchanging the found entry j with
        // slot i. Example: list [b, c, a] and str "a,b": a moves from 2 to 0, giving [a, c, b],
        // then b moves from 2 to 1, giving [a, b, c]. When str has no repeated ids, apps missing
        // from it end up after the listed ones.
        for(int i = 0; i < order.size(); i++){
            for(int j = 0; j < appsToPromote.size(); j++){
                if(AGBasicString.compareStrings(order.get(i).get(), appsToPromote.get(j).app_id.get())){
                    appsToPromote.interchangePosition(j, i);
                }
            }
        }
        AGTemplateFunctions.Delete(order);

        //Imprimir apps a promocionar
        if(logGeneral) {
            for (int i = 0; i < appsToPromote.size(); i++) {
                AGBasicString.log("Promoting App: %@", appsToPromote.get(i).app_id.get());
            }
        }
    }

    //Logica corregir el booleano de promociones habilitadas
    public void correctEnabledAppsToPromote(String str){
        // Parses the server answer: 0 turns promotions off, 1 turns them on, and any other value
        // leaves both the flag and the counter as they were. The request names this method by
        // string, so renaming it breaks the callback.
        int value = AGBasicString.intValueOfString(str);
        if(value == 0){
            QuavaNo_2.shared().agAds.promotionsEnabled = false;
            QuavaNo_2.shared().agAds.updatePromotionsCounter();
        }else if(value == 1){
            QuavaNo_2.shared().agAds.promotionsEnabled = true;
            QuavaNo_2.shared().agAds.updatePromotionsCounter();
        }
    }

    //Logica responder cuando llegan las apps a promocionar
    public void correctRequestAppsToPromote(String str){
        // Applies the ordered list first and only then asks whether promotions are enabled, so the
        // enabled answer counts against the updated list.
        QuavaNo_2.shared().agAds.updateAppsToPromote(str);
        QuavaNo_2.shared().agAds.requestPromotionsEnabled();
    }

    public AGArrayList<AGAppInfo> getAppsToPromote() {
        return appsToPromote;
    }

    /**
     * True when at least one app passes canPromote and promotions are enabled; unlike
     * updatePromotionsCounter, it ignores the rewarded video.
     */
    public boolean haveAppsToPromote(){
        boolean howMuch = false;
        for(int i = 0; i < appsToPromote.size(); i++){
            if(appsToPromote.get(i).canPromote()){
                howMuch = true;
            }
        }
        if(howMuch){
            if(promotionsEnabled == false){
                howMuch = false;
            }
        }
        return howMuch;
    }

    /******Rewards Regulation********/

    //Procesar Rewards
    public void processRewards(String rewardApps){
        // A server answer of NO means nothing is stored, so only this app's own cross entry is
        // registered, through syncCrossPromotion. Any other answer replaces rewardsString and each
        // of its entries is applied.
        AGBasicString.log("Process Rewards: %@", rewardApps);
        if(AGBasicString.compareStrings(rewardApps, "NO")){
            AGBasicString.log("No tiene rewards");
            syncCrossPromotion("net.ExampleStudio.BubbleWar");
        }else {
            rewardsString.set(rewardApps);

            //Separar rewards
            AGArrayList<AGBasicString> part = AGBasicString.split(rewardApps, ",");
            boolean found = false;
            for (int i = 0; i < part.size(); i++) {
                AGBasicString str = part.get(i);
                if (str.get() != null && str.get().length() > 0) {
                    // Entries starting with cross have the form cross:<app id>:<status>; fields 1
                    // and 2 are read directly, so a cross entry needs all three parts.
                    if (AGBasicString.compareStrings(AGBasicString.cut(str.get(), 0, 5), "cross")) {   //Cross promotion
                        AGArrayList<AGBasicString> item = AGBasicString.split(str.get(), ":");
                        if(AGBasicString.compareStrings(item.get(1).get(), "net.ExampleStudio.BubbleWar")){
                            found = true;
                        }
                        for (int j = 0; j < appsToPromote.size(); j++) {
                            if (AGBasicString.compareStrings(appsToPromote.get(j).app_id.get(), item.get(1).get())) {
                                // The server status replaces the local one, and comeBack switches
                                // the app's labels to collect if it is now installed but not yet
                                // rewarded.
                                appsToPromote.get(j).status = AGBasicString.intValueOfString(item.get(2).get());
                                appsToPromote.get(j).comeBack();
                            }
                        }
                        AGTemplateFunctions.Delete(item);
                    } else {    //Dar reward de una aplicacion cualquiera
                        // Any other entry is a plain app id; its local <id>Reward flag is what
                        // isRewarded reads for non-cross apps.
                        AGInformationManager.saveBoolean(AGBasicString.concatenate(str.get(), "Reward"), true);
                    }
                }
            }
            // If the record lacks this app's own cross entry, one is added and uploaded. Example:
            // cross:x:1,y, sets app x to status 1, saves yReward, then registers this app.
            if(found == false){
                syncCrossPromotion("net.ExampleStudio.BubbleWar");
            }
            AGTemplateFunctions.Delete(part);
        }
        // Runs on both branches, since statuses and reward flags may have changed.
        updatePromotionsCounter();
    }

    //Guardar los rewards en el servidor
    public void syncRewards(){
        // Uploads only with internet, an active connection and a known local user; it sends num_id
        // and the whole rewardsString, and no response callback is given.
        if(AGFB.haveInternet() == true && AGFB.sharedFB().isConnected() == true && AGFB.sharedFB().localUser != null){
            AGArrayList<AGDoubleString> data = new AGArrayList<AGDoubleString>();
            data.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            data.add(new AGDoubleString(new AGBasicString("rewarded_app_id"), new AGBasicString(rewardsString.get())));
            String url = AGBasicString.format("%@/php/saveRewards.php", "https://studio.example/Games/BubblesWar");
            AGConnectionWithVoids.connectTo(null, url, true, data, null, null);
            AGTemplateFunctions.Delete(data);
        }
    }

    //Agregar un reward a la aplicacion
    public void addReward(String str){
        //Guardar en la variable
        rewardsString.set(AGBasicString.format("%@%@,", rewardsString.get(), str));
    }

    //Sync Reward de una aplicacion en especifico
    public void syncReward(String str){
        //Guardar en la variable
        addReward(str);
        //Servidor
        syncRewards();
    }

    //Sync de cross promotion de una aplicacion en especifico
    public void syncCrossPromotion(String str){
        // Status 0 is recorded for this app's own id and 1 for any other app, meaning its reward
        // was claimed. Example: rewardsString a,cross:b:0, with str b becomes a,cross:b:1, and app
        // b gets status 1.
        int status = !(AGBasicString.compareStrings(str, "net.ExampleStudio.BubbleWar")) ? 1 : 0;
        //Guardar en la variable
        AGArrayList<AGBasicString> part = AGBasicString.split(rewardsString.get(), ",");
        String newRewards = "";
        int index = -1;
        // Rebuilds the string entry by entry, with a trailing comma after each; empty entries are
        // dropped, so a,,c becomes a,c,.
        for(int i = 0; i < part.size(); i++) {
            AGBasicString item = part.get(i);
            if (item.get() != null && item.get().length() > 0) {
                if (AGBasicString.compareStrings(AGBasicString.cut(part.get(i).get(), 0, 5), "cross")) {
                    AGArrayList<AGBasicString> items = AGBasicString.split(part.get(i).get(), ":");
                    if(AGBasicString.compareStrings(items.get(1).get(), str)) {
                        // Only status 1 rewrites a matching entry; an existing entry for this
                        // app's own id is kept as it was.
                        if(status == 1){
                            part.get(i).set(AGBasicString.format("cross:%@:%d", str, status));
                            for (int j = 0; j < appsToPromote.size(); j++) {
                                if (AGBasicString.compareStrings(appsToPromote.get(j).app_id.get(), items.get(1).get())) {
                                    appsToPromote.get(j).status = 1;
                                }
                            }
                        }
                        index = i;
                    }
                    AGTemplateFunctions.Delete(items);
                }
                newRewards = AGBasicString.format("%@%@,", newRewards, part.get(i).get());
            }
        }
        // With no matching entry, the new cross entry is appended to the unchanged string by
        // syncReward, which also uploads. Otherwise the rebuilt string replaces rewardsString
        // before the upload.
        if(index == -1){
            syncReward(AGBasicString.format("cross:%@:%d", str, status));
        }else{
            rewardsString.set(newRewards);
            //Servidor
            syncRewards();
        }
        AGTemplateFunctions.Delete(part);

    }

    //Logica responder cuando se recuperan los rewards
    public void correctRecoverRewards(String str){
        // Callback named by string in recoverRewards; it forwards to the shared manager.
        QuavaNo_2.shared().agAds.processRewards(str);
    }

    //Meter en el celular los rewards del servidor
    public void recoverRewards(){
        // Requires completelyConnected, whereas syncRewards checks isConnected; the reply is
        // routed to correctRecoverRewards.
        if(AGFB.haveInternet() == true && AGFB.sharedFB().completelyConnected == true && AGFB.sharedFB().localUser != null){
            AGArrayList<AGDoubleString> data = new AGArrayList<AGDoubleString>();
            data.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            String url = AGBasicString.format("%@/php/recoverRewards.php", "https://studio.example/Games/BubblesWar");
            AGConnectionWithVoids.connectTo(null, url, true, data, new AGMethod(this, "correctRecoverRewards", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), null);
            AGTemplateFunctions.Delete(data);
        }
    }

    /**
     * Picks the first app in list order that is not a cross promotion, is loaded, is not this app,
     * is not installed and has not been promoted yet. It marks that app promoted, and
     * AGInformationManager saves the flag.
     */
    public AGAppInfo selectAppToPromote(boolean status){
        AGAppInfo app = null;
        for (int i = 0; i < appsToPromote.size(); i++){
            AGAppInfo appInfo = appsToPromote.get(i);
            if(app == null){
                if(appInfo.isCrossPromotion() == false){
                    if (appInfo.loaded) {
                        if (appInfo.thisApp() == false) {
                            if (appInfo.isInstalled() == false) {
                                if (status == false) {
                                    if (appInfo.promoted == false) {
                                        appInfo.appPromoted(true);
                                        app = appInfo;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return app;
    }

    public void selectCurrentPromotedApp(){
        // Once every eligible app is marked promoted, all flags are cleared and the search runs
        // again, so the apps take turns. The flags are stored, so this cycle carries across
        // restarts. The result can still be null when no app is eligible.
        currentPromotedApp = selectAppToPromote(false);
        if(currentPromotedApp == null){
            //Todas ya fueron promocionadas: reiniciar y volver a elegir
            for (int i = 0; i < appsToPromote.size(); i++){
                appsToPromote.get(i).appPromoted(false);
            }
            currentPromotedApp = selectAppToPromote(false);
        }
    }

    public AGAppInfo currentPromotedApp(){
        return currentPromotedApp;
    }

    //Pedir al servidor las apps a promocionar, en orden
    public void requestOrderAppsToPromote(){
        // Sends no post data; the ordered id list comes back as a string to
        // correctRequestAppsToPromote.
        String url = "https://studio.example/php_general/orderAppsToPromote.php";
        AGConnectionWithVoids.connectTo(null, url, true, null, new AGMethod(this, "correctRequestAppsToPromote", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), null);
    }

    //Pedir al servidor si las promociones estan habilitadas
    public void requestPromotionsEnabled(){
        // The answer goes to correctEnabledAppsToPromote.
        String url = "https://studio.example/php_general/promotionsEnabled.php";
        AGConnectionWithVoids.connectTo(null, url, true, null, new AGMethod(this, "correctEnabledAppsToPromote", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), null);
    }

    //***Objeto
    public AGBasicString rewardsString = new AGBasicString("");
    /**
     * The badge value shown by the label built in createUIButton.
     */
    public AGNumber<Integer> promotionsCounter = new AGNumber<Integer>(0);
    public TorlaNix_2 refPromotionsButton = null;
    public boolean promotionsEnabled = false;
    public AGAppInfo currentPromotedApp = null;
    /**
     * Held in the server's order once updateAppsToPromote has run.
     */
    public AGArrayList<AGAppInfo> appsToPromote = new AGArrayList<AGAppInfo>();

}
