/*
 * Checks which language the game speaks and that every language's string table is complete.
 * speaking() sets the JVM default locale, drops the AGLanguage singleton so that the next shared()
 * builds it again, and reads the "lang" string, which names the active language. A saved choice
 * wins over the device locale, and an unsupported locale falls back to English. The second test
 * reads each lang/<iso>.txt asset and compares every English key and its placeholder sequence
 * against every other language.
 */
package AGLanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import NorleTix.GMIdioma;
import RalnoLix.AG;
import VelmeVo.AGIdioma;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Which language the game speaks, what a missing string shows, and that every language has
 * every string, with the same placeholders, that English has.
 */
@RunWith(RobolectricTestRunner.class)
public class AGLanguageTest
{
	/**
	 * Locale.setDefault is JVM-wide, so the device locale is kept here and put back after each
	 * test.
	 */
	Locale device;

	@Before
	public void context()
	{
		AG.context = RuntimeEnvironment.getApplication();
		device = Locale.getDefault();
	}

	@After
	public void restore()
	{
		Locale.setDefault(device);
		// Dropping the singleton keeps a language built in one test from carrying into the next.
		AGLanguage.shutDown();
	}

	static String speaking(String deviceLanguage)
	{
		Locale.setDefault(new Locale(deviceLanguage));
		// Without this, shared() would return the instance built for the previous locale and
		// ignore the new default.
		AGLanguage.shutDown();
		return AGLanguage.shared().get("lang");
	}

	@Test
	public void theSavedChoiceWinsThenTheDeviceLanguageThenEnglish()
	{
		assertEquals("Français", speaking("fr"));
		// Italian is expected to fall back to English.
		assertEquals("English", speaking("it"));
		AGLanguage.shared().setLanguage(AGIdioma.get(GMIdioma.Constants.German));
		assertEquals("Deutsch", AGLanguage.shared().get("lang"));
		// The German choice was saved, so it wins even though the device now says Spanish; the
		// next line shows it is stored as "de" under LanguageKey.
		assertEquals("Deutsch", speaking("es"));
		assertEquals("de", AGInformationManager.getString(AGLanguage.LanguageKey, null));
		// A key with no string comes back as the key itself.
		assertEquals("no_such_key", AGLanguage.shared().get("no_such_key"));
		assertEquals("Verbinde dich mit Facebook", AGLanguage.shared().get("ConnectFB"));
	}

	static Map<String, String> strings(String iso) throws Exception
	{
		Map<String, String> table = new LinkedHashMap<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(AG.context.getAssets().open("lang/" + iso + ".txt"), StandardCharsets.UTF_8)))
		{
			// Only lines with '=' after at least one character count; the key is the text before
			// the first '=', so a value may itself hold '='. A repeated key keeps its last value.
			for (String line; (line = in.readLine()) != null; )
				if (line.indexOf('=') > 0)
					table.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		return table;
	}

	static String placeholders(String s)
	{
		StringBuilder out = new StringBuilder();
		// Collects printf-style placeholders, including "%@", in order; for example "Got %d of %@"
		// gives "%d%@". Their order is compared too, so a translation that reorders them fails.
		Matcher m = Pattern.compile("%[-#+ 0,(\\d.]*l{0,2}[@dfsxXiuc%]").matcher(s);
		while (m.find())
			out.append(m.group());
		return out.toString();
	}

	@Test
	public void everyLanguageHoldsEveryEnglishStringWithItsPlaceholders() throws Exception
	{
		Map<String, String> english = strings(AGIdioma.EnglishIso639_1);
		// Guards against a missing or misread English file, which would make the loop below check
		// nothing.
		assertTrue(english.size() > 300);
		// Walks every language index up to GMIdioma.limit, English included.
		for (int i = 0; i < GMIdioma.limit; i++)
		{
			String iso = AGIdioma.getByNum(i).iso639_1;
			Map<String, String> language = strings(iso);
			for (Map.Entry<String, String> e : english.entrySet())
			{
				String text = language.get(e.getKey());
				assertTrue(iso + " lacks " + e.getKey(), text != null && !text.isEmpty());
				assertEquals(iso + " " + e.getKey(), placeholders(e.getValue()), placeholders(text));
			}
		}
	}
}
