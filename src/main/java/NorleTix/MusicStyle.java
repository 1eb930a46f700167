/*
 * Manages two music styles and keeps the chosen one in the static selected field. loadMusicStyle
 * restores the stored choice, picks a combo drum set at random and sets the music volume.
 * initMusicStyle must run after it, since it reads selected. It then applies the style: Classic
 * stops music and keeps button sounds, while the other style turns those sounds off and plays its
 * game or menu track. selectMusicStyle saves a new choice and applies it in menu mode.
 */
package NorleTix;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;

import AGInformationManager.AGInformationManager;

import QuasaRix.QuasaRix_2;

import ElveVik.ElveVik;

import GameManager.GM;

public class MusicStyle extends AGEnumBase 
{
	public static enum Constants
	{
		Classic,
		MiguelBastida1,
		LIMIT;
		public int value;
		Constants()
		{
			value = ordinal();
		}
	}	
	public static final String savedMusicStyle = "savedMusicStyle";
	public static final int  limit = Constants.LIMIT.value;
	/**
	 * Order must match Constants for getByNum. Classic lists tracks, but initMusicStyle never
	 * plays them for that style.
	 */
	public static MusicStyle[] musicStyles = {new MusicStyle(Constants.Classic, GMMusic.Constants.MB_GameMusic, GMMusic.Constants.MB_GameMusic),
											  new MusicStyle(Constants.MiguelBastida1, GMMusic.Constants.MB_GameMusic, GMMusic.Constants.MB_MenuMusic)};
	
	public static MusicStyle selected = null;
	
	GMMusic.Constants backgroundGameMusic;
	GMMusic.Constants backgroundMenuMusic;
	
	public MusicStyle(Constants _val,GMMusic.Constants backgroundGameMusic_, GMMusic.Constants backgroundMenuMusic_)
	{
		super(_val.value);
		backgroundGameMusic = backgroundGameMusic_;
		backgroundMenuMusic = backgroundMenuMusic_;
	}
	@Override
	public void release()
	{
		super.release();
	}
	public static void loadMusicStyle()
	{
		selected = getByNum(AGInformationManager.getInt(savedMusicStyle,Constants.Classic.value));
		// Chooses between the two combo sets with a random draw.
		ComboBombos.selected = ComboBombos.get(QuasaRix_2.random(0,1) == 0? ComboBombos.Constants.Bombos_1:ComboBombos.Constants.Bombos_2);
		AG.EM().SM().setMusicVolume(0.9f);
		if (selected.value == Constants.Classic.value)
		{
			AG.EM().SM().stopMusic();
		}
	}
	public static void saveMusicStyle(int number)
	{
		selected = getByNum(number);
		AGInformationManager.saveInt(savedMusicStyle,number);
	}
	public static void initMusicStyle(boolean inGame)
	{
		// Reset first so that only the non-Classic branch turns music back on.
		ElveVik.musicEnabled = false;

		if (selected.value == Constants.Classic.value)
		{
			GM.G().disable_button_sounds = false;
			AG.EM().SM().stopMusic();
		}
		else
		{
			GM.G().disable_button_sounds = true;
			ElveVik.musicEnabled = true;
			// inGame picks the game track; otherwise the menu track plays.
			AG.EM().SM().setMusic(GMMusic.get(inGame ? selected.backgroundGameMusic:selected.backgroundMenuMusic));
		}
	}
	public static void playWinSound()
	{
		return;
	}
	public static void playLoseSound()
	{
		return;
	}
	public static void selectMusicStyle(int _music_style)
	{
		saveMusicStyle(_music_style);
		initMusicStyle(false);
	}
	public static MusicStyle get(Constants n)
	{
		return musicStyles[n.value];
	}
	public static MusicStyle getByNum(int num)
	{
		return musicStyles[num];
	}
	public static void stopCombosSounds()
	{
		// Only raises a flag; the sound arrays are cleared wherever GMSound reads it.
		GMSound.needsClearArraySounds = true;
	}
	public static void openPromoMiguelBastida_Spotify()
	{
		// Both flags persist, so checkActivaPromoMiguel can grant the reward on a later call.
		AGInformationManager.saveBoolean("promo_mb_completa",true);
		AGInformationManager.saveBoolean("activar_musica_mb",true);
		AG.EM().MM().removeLast();
		GarraRel_2.openURL("https://www.instagram.com/sample_musician");
	}
	public static void checkActivaPromoMiguel()
	{
		if (AGInformationManager.getBoolean("activar_musica_mb",false))
		{
			// The flag is cleared before the grant, so the 250 primary currency is given once per
			// activation. The second style is then selected and applied.
			AGInformationManager.saveBoolean("activar_musica_mb",false);
			AG.EM().MMC().primary.addCurrency(250,true,true,false,"sample_musician","mb_spotify");
			selectMusicStyle(Constants.MiguelBastida1.value);
		}
	}
};
