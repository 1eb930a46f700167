package Yodo1;

import GarraRel.AGTemplateFunctions;

import android.util.Log;

import java.util.Map;

/**
 * The game's wrapper for its publisher's events and community page. No publisher SDK stands behind
 * it, so each call is written to the device log under the tag "Yodo1".
 */
public class AGYodo1Manager {

    public static final String TAG = "Yodo1";

    static AGYodo1Manager singleton;
    static boolean initialized = false;

    public static AGYodo1Manager shared()
    {
        if (!initialized)
        {
            singleton = new AGYodo1Manager();
            initialized = true;
        }

        return singleton;
    }

    public static void shutDown()
    {
        if (initialized)
        {
            AGTemplateFunctions.Delete(singleton);
            initialized = false;
        }
    }

    public void release()
    {

    }

    public void initialize()
    {
        Log.i(TAG, "initialize");
    }

    public void logEventWithParameters(String event, Map<String, Object> parameters)
    {
        Log.i(TAG, event + " " + parameters);
    }

    public void openCommunity()
    {
        Log.i(TAG, "open_community");
    }
}
