package net.ZalveRia.androidengine;

import static org.robolectric.Shadows.shadowOf;

import RalnoLix.AG;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;

import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps the tests of menus, store and ads share: state stored as the game stores it before a
 * start, taps on what the screen shows, the Intents the game started.
 */
public class PlayerSteps
{
	/**
	 * Stores key/value pairs where AGInformationManager keeps them; a Double is kept as the bits
	 * of a long, as AGInformationManager.saveDouble does.
	 */
	public static void store(Object... pairs)
	{
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("AGInformationManager", 0).edit();
		for (int i = 0; i < pairs.length; i += 2)
		{
			String key = (String) pairs[i];
			Object value = pairs[i + 1];
			if (value instanceof Long) editor.putLong(key, (Long) value);
			else if (value instanceof Integer) editor.putInt(key, (Integer) value);
			else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
			else if (value instanceof Float) editor.putFloat(key, (Float) value);
			else if (value instanceof Double) editor.putLong(key, Double.doubleToRawLongBits((Double) value));
			else editor.putString(key, (String) value);
		}
		editor.commit();
	}

	public static double now()
	{
		return System.currentTimeMillis() / 1000.0;
	}

	/**
	 * Taps the last button the screen lists with this label (the top menu's, when several match).
	 */
	public static void tapOn(String label) throws Exception
	{
		String screen = AppDelegateStart.screen("");
		Matcher m = Pattern.compile("button [^\\n]*\"" + Pattern.quote(label) + "\" at (\\d+) (\\d+)").matcher(screen);
		String at = null;
		while (m.find())
			at = m.group(1) + " " + m.group(2);
		if (at == null)
			throw new AssertionError("No button \"" + label + "\" on\n" + screen);
		AppDelegateStart.step("tap " + at);
	}

	public static void tap(TorlaNix_2 element) throws Exception
	{
		BrabeRix.AG2DPoint p = AppDelegateStart.toScreen(element);
		AppDelegateStart.step("tap " + Math.round(p.x) + " " + Math.round(p.y));
	}

	public static Intent nextIntent()
	{
		return shadowOf(AG.mainActivity).getNextStartedActivity();
	}

	/**
	 * The element drawn with this text inside an open menu, or null.
	 */
	public static TorlaNix_2 withText(String text)
	{
		return find(AG.EM().AM().buttonsMenuSuperior, text);
	}

	static TorlaNix_2 find(AGArrayList<TorlaNix_2> list, String text)
	{
		for (int i = 0; list != null && i < list.size(); i++)
		{
			TorlaNix_2 e = list.get(i);
			AGArrayList<TorlaNix_2> children = e.getElements();
			for (int j = 0; children != null && j < children.size(); j++)
				if (children.get(j) instanceof QualeLin.QualeLin && text.equals(((QualeLin.QualeLin) children.get(j)).getText()))
					return e;
			TorlaNix_2 found = find(children, text);
			if (found != null)
				return found;
		}
		return null;
	}
}
