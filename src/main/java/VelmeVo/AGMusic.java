package VelmeVo;

import NorleTix.GMMusic;

import net.ZalveRia.BubbleWar.R;

/**
 * A music track: identifier is its res/raw id, which SoldaDex_2 plays through MediaPlayer.
 * GMMusic adds the game's tracks after limit.
 */
public class AGMusic extends AGEnumBaseWithKey
{
	public enum Constants
	{
		Null,
		MainMenu,
		LIMIT;

		public int value = this.ordinal();
	}

	public static final int limit = Constants.LIMIT.value;

	/**
	 * Entries follow the Constants order. Null has no track; MainMenu is the menu music.
	 */
	public static AGMusic[] engineMusic = new AGMusic[]{
		new AGMusic(Constants.Null.value, null, false, 0),
		new AGMusic(Constants.MainMenu.value, "mb_menu_music", true, R.raw.mb_menu_music),
	};

	public int identifier;
	public boolean loop;

	public AGMusic(int _value, String _key, boolean _loop, int musicResId)
	{
		super(_value, _key);
		loop = _loop;
		identifier = musicResId;
	}

	public static AGMusic get(Constants c)
	{
		return engineMusic[c.value];
	}

	/**
	 * Values from limit on are the game's tracks and come from GMMusic.
	 */
	public static AGMusic getByValue(int v)
	{
		return v < limit ? engineMusic[v] : GMMusic.getByValue(v);
	}
}
