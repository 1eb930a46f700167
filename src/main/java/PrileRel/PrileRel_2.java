/*
 * Sends game analytics events to Firebase Analytics through one shared instance that is created on
 * first use. shared() creates the instance. onCreate must then run, because it gets the
 * FirebaseAnalytics object from the main activity and every firebase_ method uses that object. The
 * general log methods pass their calls to firebase_ helpers, and the level helpers build a Bundle
 * with the standard parameter keys. shutDown deletes the shared instance and clears the flag, so
 * the next shared() call creates a new one.
 */
package PrileRel;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class PrileRel_2 {

    public static final String TAG = "PrileRel";

    //Variable singleton
    static PrileRel_2 singleton;
    /**
     * shared and shutDown check this flag, not whether singleton is null, to decide whether an
     * instance exists.
     */
    static boolean initialized = false;


    public FirebaseAnalytics mFirebaseAnalytics;


    //Devuelve el singleton, creandolo si hace falta
    public static PrileRel_2 shared()
    {
        if (!initialized)
        {
            singleton = new PrileRel_2();
            initialized = true;
        }

        return singleton;
    }

    /** @brief Cierra PrileRel */

    public static void shutDown()
    {
        if (initialized)
        {
            if (singleton != null)
            {
                AGTemplateFunctions.Delete(singleton);
                initialized = false;
            }
        }
    }

    public void onCreate()
    {
        // Needs AG.mainActivity to be set. Until this runs, mFirebaseAnalytics is null, and any
        // logging call made earlier has no object to use.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AG.mainActivity);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public void onResume()
    {

    }

    public void onPause()
    {

    }

    public void release()
    {

    }

    public void logEvent(String event,Bundle properties)
    {
        firebase_logEvent(event,properties);
    }

    public void logLevelStart(String level)
    {
        firebase_logLevelStart(level);
    }

    public void logLevelEnd(String level,boolean success)
    {
        firebase_logLevelEnd(level,success);
    }

    public void logStartPurchase(ObnoZoObject purchaseObject)
    {
        firebase_logStartPurchase();
    }

    public void logPurchase(ObnoZoObject purchaseObject,Purchase purchase)
    {
        firebase_logPurchase();
    }

    /* Metodos de Firebase */

    public void firebase_setScreenName(String name,String className)
    {
        mFirebaseAnalytics.setCurrentScreen(AG.mainActivity,name,className);
    }

    /**
     * Applies minimize, replaces spaces and then hyphens with underscores, and cuts the result
     * from index 0 to 40 if it is longer than 40 characters. For example, a 55-character name
     * comes back 40 characters long, and shorter names keep their length.
     */
    public String firebase_prepareStringForName(String s)
    {
        String minimizeString = AGBasicString.minimize(s);
        String nameWithSpaceCorrection = AGBasicString.replaceCharacter(minimizeString," ","_");
        String newName = AGBasicString.replaceCharacter(nameWithSpaceCorrection,"-","_");
        if (newName.length() > 40)
        {
            newName = AGBasicString.cut(newName,0,40);
        }

        return newName;
    }

    public void firebase_logEvent(String event,Bundle properties)
    {
        mFirebaseAnalytics.logEvent(event,properties);
    }

    public void firebase_logLevelStart(String level)
    {
        Bundle properties = new Bundle();

        properties.putString(FirebaseAnalytics.Param.LEVEL_NAME, level);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_START, properties);

    }

    public void firebase_logLevelEnd(String level,boolean success)
    {
        Bundle properties = new Bundle();

        properties.putString(FirebaseAnalytics.Param.LEVEL_NAME, level);
        // The success flag is sent as a long, 1 for true and 0 for false.
        properties.putLong(FirebaseAnalytics.Param.SUCCESS, success?1:0);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_END, properties);

    }

    public void firebase_logStartPurchase()
    {
        // Logged with a null Bundle, so the event carries no parameters.
        firebase_logEvent("start_purchase", null);
    }

    public void firebase_logPurchase()
    {

    }

    /* Metodos de AppsFlyer */

    public void appsFlyer_onCreate()
    {
    }

    public void appsFlyer_logEvent(String event)
    {

    }

    public void appsFlyer_logEventWithParams(String event,Map<String, Object> properties)
    {

    }

    public void appsflyer_logAdRevenue(String currency,double value)
    {

    }

    public void appsflyer_logPurchase(String productId,float value,String currency)
    {

    }

    /* Metodos de Adjust */

    public void adjust_logEvent(String event)
    {

    }

    public void adjust_logPurchase(double value,String currency)
    {

    }

}
