package NorleTix;

import VelmeVo.AGIdioma;

/**
 * The languages the player can choose, in the order of the language menu. AGIdioma.get and
 * getByNum index languages directly by value, so there is no offset.
 */
public class GMIdioma extends AGIdioma
{
	public static enum Constants
	{
		English,
		Spanish,
		Catalan,
		French,
		German,
		LIMIT;
		
		public int value = ordinal();
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	/**
	 * Entries must stay in Constants order.
	 */
	public static GMIdioma[] languages = {
		new GMIdioma(Constants.English.value, EnglishIso639_1, "English", "English"),
		new GMIdioma(Constants.Spanish.value, SpanishIso639_1, "Español", "Spanish"),
		new GMIdioma(Constants.Catalan.value, CatalanIso639_1, "Català", "Catalan"),
		new GMIdioma(Constants.French.value, FrenchIso639_1, "Français", "French"),
		new GMIdioma(Constants.German.value, GermanIso639_1, "Deutsch", "German")
	};
	
	public GMIdioma(int value, String iso639_1, String name, String english_name)
	{
		super(value, iso639_1, name, english_name);
	}
}
