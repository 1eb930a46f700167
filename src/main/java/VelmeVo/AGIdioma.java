/*
 * Describes one language by its numeric value, ISO 639-1 code and names. It looks languages up in
 * the GMIdioma.languages table and can add that language's Facebook connect and invite texts to a
 * dictionary.
 */
package VelmeVo;

import AGDictionary.AGDictionary_2;

import QualeLin.AGBasicString;

import NorleTix.GMIdioma;

public class AGIdioma extends AGEnumBase
{
	public String iso639_1;
	public String name;
	public String english_name;
	
	public AGIdioma(int _value, String _iso639_1, String _name, String _english_name)
	{
		super(_value);
		iso639_1 = _iso639_1;
		name = _name;
		english_name = _english_name;
	}
	
	public final static String EnglishIso639_1 = "en";
	public final static String SpanishIso639_1 = "es";
	public final static String CatalanIso639_1 = "ca";
	public final static String FrenchIso639_1 = "fr";
	public final static String GermanIso639_1 = "de";
	
	/**
	 * Indexes GMIdioma.languages directly with the constant's value, so an index out of range
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static AGIdioma get(GMIdioma.Constants value)
	{
		return GMIdioma.languages[value.value];
	}
	
	/**
	 * Same direct index as get, without the constant.
	 */
	public static AGIdioma getByNum(int value)
	{
		return GMIdioma.languages[value];
	}
	
	@Override
	public void release()
	{
		super.release();
	}
	
	/**
	 * Chooses the texts by comparing iso639_1 with the five codes above. Each known language adds
	 * the same two keys, "ConnectFB" and "InviteFriendsText"; any other code adds nothing and only
	 * logs.
	 */
	public void completeStrings(AGDictionary_2<String, String> diccionario)
	{
		if(AGBasicString.compareStrings(EnglishIso639_1, iso639_1))
		{
			diccionario.add("ConnectFB", "Connect with Facebook.");
			diccionario.add("InviteFriendsText", "Invite your facebook friends to play Bubbles Cannon!");
		}
		else if(AGBasicString.compareStrings(SpanishIso639_1, iso639_1))
		{
			diccionario.add("ConnectFB", "Conéctate con Facebook.");
			diccionario.add("InviteFriendsText", "Invita a tus amigos de Facebook para jugar Bubbles Cannon!");
		}
		else if(AGBasicString.compareStrings(CatalanIso639_1, iso639_1))
		{
			diccionario.add("ConnectFB", "Connecta't amb Facebook.");
			diccionario.add("InviteFriendsText", "Convida els teus amics de Facebook per jugar a Bubbles Cannon!");
		}
		else if(AGBasicString.compareStrings(FrenchIso639_1, iso639_1))
		{
			diccionario.add("ConnectFB", "Connectez-vous avec Facebook.");
			diccionario.add("InviteFriendsText", "Invitez vos amis Facebook  jouer  Bubbles Cannon!");
		}
		else if(AGBasicString.compareStrings(GermanIso639_1, iso639_1))
		{
			diccionario.add("ConnectFB", "Verbinde dich mit Facebook");
			diccionario.add("InviteFriendsText", "Lade deine Facebook-Freunde spielen Bubbles Cannon!");
		}
		else
		{
			AGBasicString.log("AGIdioma Error: No Strings to complete selected language");
		}
	}
}
