/*
 * Describes one app offered in the promotions menu: its id, the icon and name the server supplies,
 * its promotion status, and the labels and button that show it. getAppInfo asks the server for the
 * icon and name with this object as the response handler. handleConnection then marks the app
 * loaded and refreshes the shared manager's counter. For cross-promotion apps, installed and
 * rewarded state come from status; for other apps they come from the platform and local flags.
 * installedRewarded runs on a button press and either opens a store page or pays the install
 * reward and syncs it through the shared manager. The promoted flag is stored per app id and read
 * back when an entry is built.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;

import RenlaLio.RenlaLioComposed;

import AGCompletionHandler.AGCompletionHandler;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;
import QualeLin.QualeLin;

import AGTextureManager.AGTexture;

import android.content.Intent;
import android.net.Uri;

import org.apache.http.HttpResponse;

public class AGAppInfo extends AGCompletionHandler{

    @Override
    public Object handleConnection(HttpResponse res, AGConnectionResponse method) {
        // Cleared first, so that a failed or malformed answer lets a later getAppInfo try again.
        loading = false;
        String str = (String)super.handleConnection(res, method);
        if(str != null){
            //Respuesta: url del icono, nombre
            AGArrayList<AGBasicString> all = AGBasicString.split(str, ",");
            // The answer must be exactly iconUrl,name; any other field count leaves the app not
            // loaded.
            if(all.size() == 2){
                texture = AG.EM().TM().textureOnline.addImage(all.get(0).get(), true, "icon");
                name.set(all.get(1).get());
                loaded = true;
                // The shared manager may not be set yet, so the counter is refreshed only when it
                // exists.
                if(QuavaNo_2.shared().agAds != null){
                    QuavaNo_2.shared().agAds.updatePromotionsCounter();
                }
            }
            AGTemplateFunctions.Delete(all);
        }else{
            loaded = false;
        }
        return null;
    }

    public void getAppInfo(){
        // Sends at most one request at a time and none after a successful load; the icon size
        // asked for is medium when high textures are in use, and small otherwise.
        if(loaded == false && loading == false) {
            loading = true;
            String url = "https://studio.example/php_general/appIconUrl.php";
            AGArrayList<AGDoubleString> data = new AGArrayList<AGDoubleString>();
            data.add(new AGDoubleString(new AGBasicString("app_id"), new AGBasicString(app_id.get())));
            data.add(new AGDoubleString(new AGBasicString("size"), new AGBasicString((AGTexture.useHighTexture()) ? "medium" : "small")));
            AGConnectionStatics.connectWithHandler(url, true, data, AGConnectionResponse.get(AGConnectionResponse.Constants.String), this);
            AGTemplateFunctions.Delete(data);
        }
    }

    public void appPromoted(boolean status){
        promoted = status;
        // Saved under promotedApp<id>, the key the constructor reads back.
        AGInformationManager.saveBoolean(AGBasicString.concatenate("promotedApp", app_id.get()), promoted);
    }

    public AGAppInfo(String str){
        app_id = new AGBasicString(str);
        loading = false;
        loaded = false;
        androidPromotion = false;
        iOSPromotoion = false;
        FacebookPromotion = false;
        // For cross-promotion apps, -1 means not installed until the server supplies a status.
        status = -1;
        explanation = null;
        activityButton = null;
        actionText = null;
        promoted = AGInformationManager.getBoolean(AGBasicString.concatenate("promotedApp", app_id.get()), false);
    }

    @Override
    public void release(){
        texture = null;
        AGTemplateFunctions.Delete(name);
        AGTemplateFunctions.Delete(app_id);

        explanation = null;
        activityButton = null;
        actionText = null;

        super.release();
    }

    public boolean canPromote(){
        // Promotable only once loaded, when it is not this app and not yet rewarded, and when it
        // is either not a cross promotion or the social login is connected.
        if(loaded == true && thisApp() == false && isRewarded() == false && crossPromotionCondition() == true){
            return true;
        }
        return false;
    }

    public boolean isInstalled(){
        // For cross promotions, status carries both states: -1 means not installed, 0 installed
        // but unrewarded, and 1 rewarded.
        if(isCrossPromotion() == true){
            return !(status == -1);
        }
        return GarraRel_2.isAppInstalled(app_id.get());
    }

    public boolean isRewarded(){
        if(isCrossPromotion() == true){
            return status == 1;
        }
        // The same <id>Reward key that processRewards and installedRewarded save.
        return AGInformationManager.getBoolean(AGBasicString.concatenate(app_id.get(), "Reward"), false);
    }

    public boolean thisApp(){
        return AGBasicString.compareStrings(app_id.get(), "net.ExampleStudio.BubbleWar");
    }

    public boolean isCrossPromotion(){
        return androidPromotion || iOSPromotoion ||FacebookPromotion;
    }

    public boolean crossPromotionCondition(){
        return !isCrossPromotion() || AGFB.sharedFB().isConnected();
    }

    public void update(double timeSinceLastUpdate){

    }

    public void installedRewarded(){
        if(isInstalled() == false) {
            // When not installed, opens the iOS store page, else the Facebook app page, else the
            // platform store for a plain app.
            if(iOSPromotoion){
                AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://itunes.apple.com/app/" + app_id.get())));
            }else if(FacebookPromotion){
                AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.facebook.com/" + app_id.get())));
            }else {
                GarraRel_2.openAppInStore(app_id.get(), false);
            }
        }else{
            if(isRewarded() == false) {
                // When installed and not yet paid, grants 100, saves the local flag, then records
                // the reward on the server as a cross entry or a plain reward. activityButton and
                // explanation are used directly, so the UI must have set both before this runs.
                AG.EM().MMC().primary.giveReward(100L, null, "Cross Promo Menu", AGBasicString.format("Reward for install %@", (name != null) ? name.get() : ""), false);
                AGInformationManager.saveBoolean(AGBasicString.concatenate(app_id.get(), "Reward"), true);
                if (isCrossPromotion()) {
                    QuavaNo_2.shared().agAds.syncCrossPromotion(app_id.get());
                } else {
                    QuavaNo_2.shared().agAds.syncReward(app_id.get());
                }

                activityButton.setIsHidden(true);
                explanation.setText(AGBasicString.format("%@ %@.", AGBasicString.capitalize(AGLanguage.shared().get("reward")), AGLanguage.shared().get("collected_f")));
                QuavaNo_2.shared().agAds.updatePromotionsCounter();
            }
        }
    }

    @Override
    public void handleActivity(){
        installedRewarded();
    }

    public void comeBack(){
        // Used after a server sync; it relabels only when the app is installed but unrewarded, and
        // skips labels that are not attached.
        if(isInstalled() == true){
            if(isRewarded() == false) {
                if(actionText != null){
                    actionText.setText(AGBasicString.capitalize(AGLanguage.shared().get("collect")));
                }
                if(explanation != null){
                    explanation.setText(AGLanguage.shared().get("collect_reward"));
                }
            }
        }
    }

    public AG2DRectTexture texture = null;
    public AGBasicString name = new AGBasicString(null);
    public AGBasicString app_id = null;
    public int status;

    public boolean loading;
    public boolean loaded;
    public boolean androidPromotion;
    public boolean iOSPromotoion;
    public boolean FacebookPromotion;
    public boolean promoted;
    public QualeLin explanation;
    public RenlaLioComposed activityButton;
    public QualeLin actionText;
}
