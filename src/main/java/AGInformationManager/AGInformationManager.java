package AGInformationManager;

import RalnoLix.AG;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent key/value storage on SharedPreferences. The static methods need only AG.context,
 * so they work before the engine exists. A key never saved reads back as the given default; a
 * double's default is also stored at that first read, so the timers that read "now minus a
 * delay" count from it. Doubles are kept as the bits of a long, since SharedPreferences has no
 * double type.
 */
public class AGInformationManager
{
	static final String PreferencesName = "AGInformationManager";
	
	public AGInformationManager()
	{
	}
	
	static SharedPreferences preferences()
	{
		return AG.context.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE);
	}
	
	public static boolean getBoolean(String key, boolean def)
	{
		return preferences().getBoolean(key, def);
	}
	
	public static void saveBoolean(String key, boolean value)
	{
		preferences().edit().putBoolean(key, value).apply();
	}
	
	public static int getInt(String key, int def)
	{
		return preferences().getInt(key, def);
	}
	
	public static void saveInt(String key, int value)
	{
		preferences().edit().putInt(key, value).apply();
	}
	
	public static long getLong(String key, long def)
	{
		return preferences().getLong(key, def);
	}
	
	public static void saveLong(String key, long value)
	{
		preferences().edit().putLong(key, value).apply();
	}
	
	public static double getDouble(String key, double def)
	{
		if (!preferences().contains(key))
			saveDouble(key, def);
		return Double.longBitsToDouble(preferences().getLong(key, Double.doubleToRawLongBits(def)));
	}
	
	public static void saveDouble(String key, double value)
	{
		preferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
	}
	
	public static float getFloat(String key, float def)
	{
		return preferences().getFloat(key, def);
	}
	
	public static void saveFloat(String key, float value)
	{
		preferences().edit().putFloat(key, value).apply();
	}
	
	public static String getString(String key, String def)
	{
		return preferences().getString(key, def);
	}
	
	public static void saveString(String key, String value)
	{
		preferences().edit().putString(key, value).apply();
	}
}
