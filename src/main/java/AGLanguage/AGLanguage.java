package AGLanguage;

import AGDictionary.AGDictionary_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGIdioma;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

import NorleTix.GMIdioma;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Localised strings. Each language's strings are the asset lang/<iso639_1>.txt, one key=value
 * pair per line in UTF-8, split at the first '='. The language is the one chosen last with
 * setLanguage, otherwise the device's when GMIdioma lists it, otherwise English.
 */
public class AGLanguage
{
	/**
	 * Storage key of the chosen language's ISO 639-1 code.
	 */
	static final String LanguageKey = "AGLanguage";
	
	static AGLanguage singleton = null;
	
	AGDictionary_2<String, String> strings;
	
	/**
	 * Created on first use, so it serves the first loading frame and the UI thread alike.
	 */
	public static synchronized AGLanguage shared()
	{
		if (singleton == null)
			singleton = new AGLanguage();
		return singleton;
	}
	
	public static void shutDown()
	{
		if (singleton != null)
		{
			AGTemplateFunctions.Delete(singleton.strings);
			singleton = null;
		}
	}
	
	AGLanguage()
	{
		String iso = AGInformationManager.getString(LanguageKey, Locale.getDefault().getLanguage());
		AGIdioma found = null;
		AGIdioma english = null;
		for (int i = 0; i < GMIdioma.limit; i++)
		{
			AGIdioma idioma = AGIdioma.getByNum(i);
			if (AGBasicString.compareStrings(idioma.iso639_1, iso))
				found = idioma;
			if (AGBasicString.compareStrings(idioma.iso639_1, AGIdioma.EnglishIso639_1))
				english = idioma;
		}
		load(found != null ? found : english);
	}
	
	/**
	 * The choice is stored, so later launches start in this language.
	 */
	public void setLanguage(AGIdioma idioma)
	{
		AGInformationManager.saveString(LanguageKey, idioma.iso639_1);
		load(idioma);
	}
	
	/**
	 * The new table replaces the old one only once it is complete, so get never sees it half
	 * filled.
	 */
	void load(AGIdioma idioma)
	{
		AGDictionary_2<String, String> table = new AGDictionary_2<String, String>();
		String path = "lang/" + idioma.iso639_1 + ".txt";
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(AG.context.getAssets().open(path), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				int separator = line.indexOf('=');
				if (separator > 0)
					table.add(line.substring(0, separator), line.substring(separator + 1));
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Missing language data " + path, e);
		}
		idioma.completeStrings(table);
		strings = table;
	}
	
	/**
	 * A key with no string in the current language comes back as it is.
	 */
	public String get(String key)
	{
		String value = strings.get(key);
		return value != null ? value : key;
	}
}
