package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.AGIcon;

import TorlaNix.TorlaNix_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBaseWithKey;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;

import ElveVik.Tx;

/**
 * Nodes of the technologies map. Each gives a permanent bonus of percentPerLevel per level, up to
 * maxLevel, paid in skill points. A node can be unlocked once its parent has a level; roots hang
 * from the map centre (1337, 1760), on its vertical or horizontal line. Levels are saved under
 * "Enhancer" plus the key.
 */
public class Enhancers extends AGEnumBaseWithKey
{
	public static enum Constants
	{
		MultiColorCannonsPower1E,
		RedCannonsPower1E,
		RedCannonPower1E,
		RedOrbPower1E,
		RedMachineGunPower1E,
		BlueCannonsPower1E,
		BlueCannonPower1E,
		BlueOrbPower1E,
		BlueMachineGunPower1E,
		YellowCannonsPower1E,
		YellowCannonPower1E,
		YellowOrbPower1E,
		YellowMachineGunPower1E,
		GreenCannonsPower1E,
		GreenCannonPower1E,
		GreenOrbPower1E,
		GreenMachineGunPower1E,
		CannonsPowerEnhancer2,
		RailgunPowerEnhancer2,
		OrbsPowerEnhancer2,
		MachineGunPowerEnhancer2,
		RocketLauncherPowerEnhancer2,
		PodMissilePowerEnhancer2,
		AllCannonsPowerEnhancer1,
		AllCannonsPower1E,
		AllCannonsPowerEnhancer2,
		AllCannonsSpeedEnhancer1,
		AllCannonsSpeedEnhancer2,
		StarsEnhancer1,
		StarsEnhancer2,
		LIMIT;
		
		public int value = ordinal();
	}
	
	public static final int limit = Constants.LIMIT.value;
	public static final int maxLevel = 5;
	public static AGColor skill_point_currency_color = AGColor.AGColorMake(255, 204, 51, 255);
	
	/**
	 * Entries must stay in Constants order because get and getByNum index by value. Power grows
	 * upwards from the centre (all cannons, multicolor, then one column per colour), the weapon
	 * families go left, speed right and stars down.
	 */
	public static Enhancers[] enhancers = {
		new Enhancers(Constants.MultiColorCannonsPower1E, Tx.multicolorBallsIcon, 1337, 2420, Constants.AllCannonsPower1E, 3),
		new Enhancers(Constants.RedCannonsPower1E, Tx.missileLauncherRed, 677, 2640, Constants.MultiColorCannonsPower1E, 3),
		new Enhancers(Constants.RedCannonPower1E, Tx.autoCannonRed, 677, 2860, Constants.RedCannonsPower1E, 4),
		new Enhancers(Constants.RedOrbPower1E, Tx.autoCannonRedOrb, 677, 3080, Constants.RedCannonPower1E, 4),
		new Enhancers(Constants.RedMachineGunPower1E, Tx.machineGunRed, 677, 3300, Constants.RedOrbPower1E, 4),
		new Enhancers(Constants.BlueCannonsPower1E, Tx.missileLauncherBlue, 1117, 2640, Constants.MultiColorCannonsPower1E, 3),
		new Enhancers(Constants.BlueCannonPower1E, Tx.autoCannonBlue, 1117, 2860, Constants.BlueCannonsPower1E, 4),
		new Enhancers(Constants.BlueOrbPower1E, Tx.autoCannonBlueOrb, 1117, 3080, Constants.BlueCannonPower1E, 4),
		new Enhancers(Constants.BlueMachineGunPower1E, Tx.machineGunBlue, 1117, 3300, Constants.BlueOrbPower1E, 4),
		new Enhancers(Constants.YellowCannonsPower1E, Tx.missileLauncherYellow, 1557, 2640, Constants.MultiColorCannonsPower1E, 3),
		new Enhancers(Constants.YellowCannonPower1E, Tx.autoCannonYellow, 1557, 2860, Constants.YellowCannonsPower1E, 4),
		new Enhancers(Constants.YellowOrbPower1E, Tx.autoCannonYellowOrb, 1557, 3080, Constants.YellowCannonPower1E, 4),
		new Enhancers(Constants.YellowMachineGunPower1E, Tx.machineGunYellow, 1557, 3300, Constants.YellowOrbPower1E, 4),
		new Enhancers(Constants.GreenCannonsPower1E, Tx.missileLauncherGreen, 1997, 2640, Constants.MultiColorCannonsPower1E, 3),
		new Enhancers(Constants.GreenCannonPower1E, Tx.autoCannonGreen, 1997, 2860, Constants.GreenCannonsPower1E, 4),
		new Enhancers(Constants.GreenOrbPower1E, Tx.autoCannonGreenOrb, 1997, 3080, Constants.GreenCannonPower1E, 4),
		new Enhancers(Constants.GreenMachineGunPower1E, Tx.machineGunGreen, 1997, 3300, Constants.GreenOrbPower1E, 4),
		new Enhancers(Constants.CannonsPowerEnhancer2, Tx.autoCannonWhite, 897, 1760, Constants.AllCannonsPowerEnhancer2, 5),
		new Enhancers(Constants.RailgunPowerEnhancer2, Tx.railgun, 897, 1540, Constants.CannonsPowerEnhancer2, 5),
		new Enhancers(Constants.OrbsPowerEnhancer2, Tx.autoCannonWhiteOrb, 677, 1760, Constants.CannonsPowerEnhancer2, 5),
		new Enhancers(Constants.MachineGunPowerEnhancer2, Tx.machineGunMulticolor, 677, 1540, Constants.OrbsPowerEnhancer2, 5),
		new Enhancers(Constants.RocketLauncherPowerEnhancer2, Tx.missileLauncherMulticolor, 457, 1760, Constants.OrbsPowerEnhancer2, 5),
		new Enhancers(Constants.PodMissilePowerEnhancer2, Tx.missilePod, 457, 1540, Constants.RocketLauncherPowerEnhancer2, 5),
		new Enhancers(Constants.AllCannonsPowerEnhancer1, Tx.cannonPowerIcon, 1337, 1980, null, 2),
		new Enhancers(Constants.AllCannonsPower1E, Tx.cannonPowerIcon, 1337, 2200, Constants.AllCannonsPowerEnhancer1, 2),
		new Enhancers(Constants.AllCannonsPowerEnhancer2, Tx.cannonPowerIcon, 1117, 1760, null, 2.5f),
		new Enhancers(Constants.AllCannonsSpeedEnhancer1, Tx.fasterLaunchIcon, 1557, 1760, null, 1.5f),
		new Enhancers(Constants.AllCannonsSpeedEnhancer2, Tx.fasterLaunchIcon, 1777, 1760, Constants.AllCannonsSpeedEnhancer1, 2.5f),
		new Enhancers(Constants.StarsEnhancer1, Tx.starsQuality, 1337, 1540, null, 2),
		new Enhancers(Constants.StarsEnhancer2, Tx.starsQuality, 1337, 1320, Constants.StarsEnhancer1, 3)
	};
	
	public AG2DRectTexture texture;
	public float x, y;
	/**
	 * The parent's value, or -1 for a node linked to the map centre.
	 */
	public int previousConnectionID;
	public float percentPerLevel;
	public boolean attributeValueIsFloat;
	public int level;
	/**
	 * Every node is paid with skill points, the currency at index 2.
	 */
	public int indexCurrency = 2;
	/**
	 * The line pieces TechnologiesMenu draws to this node; they belong to the map's arrays.
	 */
	public AGArrayList<TorlaNix_2> connectionsArray = new AGArrayList<>();
	public TorlaNix_2 mapButtonRef;
	
	public Enhancers(Constants aKey, AG2DRectTexture aTexture, float aX, float aY, Constants parent, float aPercentPerLevel)
	{
		super(aKey.value, aKey.name());
		texture = aTexture;
		x = aX;
		y = aY;
		previousConnectionID = (parent == null) ? -1 : parent.value;
		percentPerLevel = aPercentPerLevel;
		attributeValueIsFloat = aPercentPerLevel != (int) aPercentPerLevel;
		level = AGInformationManager.getInt(AGBasicString.concatenate("Enhancer", key.get()), 0);
	}
	
	@Override
	public void release()
	{
		connectionsArray.clearPointers();
		AGTemplateFunctions.Delete(connectionsArray);
		mapButtonRef = null;
		super.release();
	}
	
	public static Enhancers get(Constants aKey)
	{
		return enhancers[aKey.value];
	}
	
	/**
	 * There is no range check, so a number outside 0 to limit - 1 throws.
	 */
	public static Enhancers getByNum(int number)
	{
		return enhancers[number];
	}
	
	/**
	 * Skill points that reaching the given level costs: level 1 costs 1, level 5 costs 5.
	 */
	public static int enhancerPriceByLevel(int aLevel)
	{
		return aLevel;
	}
	
	public int upgradePrice()
	{
		return enhancerPriceByLevel(level + 1);
	}
	
	public void upgradeLevel()
	{
		level++;
		AGInformationManager.saveInt(AGBasicString.concatenate("Enhancer", key.get()), level);
	}
	
	/**
	 * The bonus at aLevel, as a percent (2 for 2%) or as a fraction (0.02).
	 */
	public float applyValueCalculatedByLevel(boolean asPercent, int aLevel)
	{
		float percent = percentPerLevel * aLevel;
		return asPercent ? percent : percent * 0.01f;
	}
	
	/**
	 * The fraction added to the game multipliers; 0 while the node has no level.
	 */
	public float applyValueCalculatedForGame()
	{
		return applyValueCalculatedByLevel(false, level);
	}
	
	public boolean isEnabled()
	{
		return level > 0;
	}
	
	public boolean maxReached()
	{
		return level >= maxLevel;
	}
	
	public boolean canBeUnlocked()
	{
		return previousConnectionID < 0 || getByNum(previousConnectionID).isEnabled();
	}
	
	public AGColor colorOfCurrency()
	{
		return colorOfCurrencyConfigurable(true);
	}
	
	/**
	 * With greyIfLocked, a node that cannot be unlocked yet is grey instead of its currency colour.
	 */
	public AGColor colorOfCurrencyConfigurable(boolean greyIfLocked)
	{
		return (greyIfLocked && !canBeUnlocked()) ? AGColor.AGColorGrey : skill_point_currency_color;
	}
	
	public TorlaNix_2 enhancerIcon(float aX, float aY, float size)
	{
		return new AGIcon(texture, AG2DPoint.AG2DPointMake(aX, aY), size);
	}
	
	public String stringByStatus()
	{
		if (!canBeUnlocked())
			return AGBasicString.capitalize(AGLanguage.shared().get("locked"));
		return AGBasicString.format("%@ %d/%d", AGBasicString.capitalize(AGLanguage.shared().get("level")), level, maxLevel);
	}
	
	/**
	 * Read from the language key named after the node plus "_description".
	 */
	public String description()
	{
		return AGBasicString.capitalize(AGLanguage.shared().get(AGBasicString.concatenate(key.get(), "_description")));
	}
}
