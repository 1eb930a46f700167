/*
 * Holds three difficulty presets, each with a block multiplier, colour, name key and icon, and
 * keeps the active one in the static selected field. initGameDifficulty restores selected from the
 * stored number under savedGameDifficulty and falls back to Normal when nothing is stored.
 */
package NorleTix;

import VelmeVo.AGEnumBase;

import AGInformationManager.AGInformationManager;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import ElveVik.Tx;

public class GameDifficulty extends AGEnumBase
{
	public enum Constants
	{
		Normal,
		Hard,
		Insane,
		LIMIT;
	    
		public int value;
		Constants()
		{
			value = ordinal();
		}
	};
	
	public static final String savedGameDifficulty = "savedGameDifficulty";
	public static final int limit = Constants.LIMIT.value;
	/**
	 * Array order must match Constants, because get and getByNum use the number directly as the
	 * index.
	 */
	public static GameDifficulty[] game_difficulties = {new GameDifficulty(Constants.Normal, 1.0f, BlockColor.green ,"normal",Tx.blockCircleWhite),
														new GameDifficulty(Constants.Hard, 2.5f, BlockColor.yellow ,"hard",Tx.blockCircleWhite),
														new GameDifficulty(Constants.Insane, 5.0f, BlockColor.red ,"insane",Tx.blockCircleWhite)};
	
	public static GameDifficulty selected = null;
	
	/**
	 * The factor scales from 1.0 for Normal to 2.5 for Hard and 5.0 for Insane.
	 */
	public float blockMultiplier;
	public String key_difficulty_name;
	public AG2DRectTexture iconTexture;
	public AGColor colorDificultad;
	
	public GameDifficulty(Constants _val, float _block_multiplier, AGColor _color_dificultad,String _key_difficulty_name, AG2DRectTexture _icon_texture)
	{
		super(_val.value);
		blockMultiplier = _block_multiplier;
		colorDificultad = _color_dificultad;
		key_difficulty_name = _key_difficulty_name;
		iconTexture = _icon_texture;
	}
	@Override
	public void release()
	{
		super.release();
	}
	
	public static void initGameDifficulty()
	{
		// A stored number outside 0..2 makes getByNum throw ArrayIndexOutOfBoundsException.
		selected = getByNum(AGInformationManager.getInt(savedGameDifficulty,Constants.Normal.value));
	}
	public static GameDifficulty get(Constants number)
	{
		return game_difficulties[number.value];
	}
	public static GameDifficulty getByNum(int number)
	{
		return game_difficulties[number];
	}
}
