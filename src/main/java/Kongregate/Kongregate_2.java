package Kongregate;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Map;

/**
 * The game's analytics wrapper for its publisher's events. No publisher SDK stands behind it, so
 * each event is written to the device log under the tag "Kongregate".
 */
public class Kongregate_2 {

    public static final String TAG = "Kongregate";

    static Kongregate_2 singleton;
    static boolean initialized = false;

    public static Kongregate_2 shared()
    {
        if (!initialized)
        {
            singleton = new Kongregate_2();
            initialized = true;
        }

        return singleton;
    }

    public void initialize(Activity activity)
    {
        Log.i(TAG, "initialize " + activity.getClass().getSimpleName());
    }

    public void logKongregateEvent(Map<String, Object> attributes, String eventName)
    {
        Log.i(TAG, eventName + " " + attributes);
    }

    public void logAdjustEvent(String token)
    {
        Log.i(TAG, "adjust_event " + token);
    }

    public void logStartPurchase(String contextOfOffer, String productId)
    {
        Log.i(TAG, "start_purchase " + productId + " context_of_offer " + contextOfOffer);
    }

    public void logPurchase(Purchase purchase, String contextOfOffer)
    {
        Log.i(TAG, "purchase " + purchase.getSkus() + " order " + purchase.getOrderId() + " context_of_offer " + contextOfOffer);
    }
}
