// Stand-in for the PlayFab client SDK's PlayFabSettings.
package com.playfab;

/** Settings of the PlayFab title. */
public class PlayFabSettings {
	public static String TitleId;
}
