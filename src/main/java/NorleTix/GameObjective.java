/*
 * Defines the two level win conditions and tests them against the live block list in
 * MainMenu.ref.blockArray. Each objective also carries a language key, which getDescription turns
 * into capitalized localized text.
 */
package NorleTix;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;

import AGLanguage.AGLanguage;

import QualeLin.AGBasicString;

import GameElements.Block;

import Menus.MainMenu;

public class GameObjective extends AGEnumBase
{
	public static enum Constants
	{
		DestroyAllBlocks,
		DefeatBoss,
		LIMIT;
		
		public int value;
		Constants()
		{
			value = ordinal();
		}
	}
	public static final int limit = Constants.LIMIT.value;
	public static GameObjective[] gameObjectives = {new GameObjective(Constants.DestroyAllBlocks,"destroy_all_blocks"),new GameObjective(Constants.DefeatBoss, "defeat_boss")};
	
	public AGBasicString descriptionKey;
	public GameObjective(Constants _val, String descriptionKey_)
	{
		super(_val.value);
		descriptionKey = new AGBasicString(descriptionKey_);
	}
	@Override
	public void release()
	{
		// Frees the key this instance allocated in its constructor before the base release runs.
		AGTemplateFunctions.Delete(descriptionKey);
		super.release();
	}
	public String getDescription()
	{
		String _result = AGBasicString.capitalize(AGLanguage.shared().get(descriptionKey.get()));
		return _result;
	}
	public boolean checkWin()
	{
		// Clearing the board wins DestroyAllBlocks. Any other value falls through to false.
		if (value == Constants.DestroyAllBlocks.value)
		{
			if (MainMenu.ref.blockArray.size() == 0)
			{
				return true;
			}
		}
		else if (value == Constants.DefeatBoss.value)
		{
			return jefeDerrotado();
		}
		return false;
	}
	/**
	 * Scans every block and reports a win only when none has isBoss set. An empty list, or a level
	 * that never had a boss, therefore counts as defeated.
	 */
	public static boolean jefeDerrotado()
	{
		boolean _encontrado_jefe = false;
		for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
		{
			if (((Block) MainMenu.ref.blockArray.get(i)).isBoss)
			{
				_encontrado_jefe = true;
			}
		}
		return !_encontrado_jefe;
	}
	
	public static GameObjective get(Constants n)
	{
		return gameObjectives[n.value];
	}
	public static GameObjective getByNum(int num)
	{
		return gameObjectives[num];
	}
	
}
