package AGTreasureChest;

import MidaVel.AGNumber;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import ElveVik.Tx;

/**
 * Timed treasure chests. Each opens again a fixed number of hours after it was last opened and
 * then gives its primary-currency reward. A chest never opened is ready.
 */
public class AGTreasureChest_2 extends AGEnumBaseWithKey
{
	public enum Constants
	{
		Small,
		Medium,
		Big,
		LIMIT;

		public int value;
		Constants() { value = this.ordinal(); }
	}

	public static final int limit = Constants.LIMIT.value;
	public static AGTreasureChest_2 array[] = new AGTreasureChest_2[] {
		new AGTreasureChest_2(Constants.Small.value, "TreasureChestSmall", 4, 10),
		new AGTreasureChest_2(Constants.Medium.value, "TreasureChestMedium", 12, 30),
		new AGTreasureChest_2(Constants.Big.value, "TreasureChestBig", 24, 80),
	};

	/**
	 * Notification uid of "a chest is ready". It must differ from the AGConstants and ElveVik codes.
	 */
	public static final int localNotificationTreasureCode = 3001;

	public AG2DRectTexture texture;
	public float hoursToOpen;
	public long reward;
	/**
	 * Device time in seconds of the last opening, stored under key.
	 */
	double openedAt;
	/**
	 * Seconds left until the chest is ready, 0 once it is. Menu labels and icons are bound to it.
	 */
	public AGNumber<Float> currentTime = new AGNumber<Float>(0f);

	public AGTreasureChest_2(int _value, String _key, float _hoursToOpen, long _reward)
	{
		super(_value, _key);
		texture = Tx.treasureIcon;
		hoursToOpen = _hoursToOpen;
		reward = _reward;
		openedAt = AGInformationManager.getDouble(key.get(), 0);
		updateTime();
	}

	public static AGTreasureChest_2 getByValue(int value)
	{
		return array[value];
	}

	public void updateTime()
	{
		currentTime.set((float) Math.max(0, openedAt + hoursToOpen * 3600 - BrataTo_2.currentSecondsTimeDevice()));
	}

	public static void updateTreasures(float dt)
	{
		for (int i = 0; i < limit; i++)
			array[i].updateTime();
	}

	public static void onResume()
	{
		updateTreasures(0);
	}

	/**
	 * Schedules one notification for the chest that gets ready first. None is scheduled while a
	 * chest is already ready.
	 */
	public static void onPause()
	{
		float soonest = -1;
		for (int i = 0; i < limit; i++)
		{
			array[i].updateTime();
			float left = array[i].currentTime.get();
			if (left <= 0) return;
			if (soonest < 0 || left < soonest) soonest = left;
		}
		GarraRel_2.addGeneralNotification(soonest / 3600.f, AGBasicString.format("%@ %@!", AGBasicString.capitalize(AGLanguage.shared().get("treasures")), AGLanguage.shared().get("open")),
				AGLanguage.shared().get("collect_reward"), localNotificationTreasureCode);
	}

	/**
	 * A ready chest, or any chest when forced, opens the reward menu and starts waiting again. A
	 * chest that is not ready does nothing otherwise.
	 */
	public void openTreasure(boolean forced)
	{
		updateTime();
		if (currentTime.get() > 0 && !forced) return;
		openedAt = BrataTo_2.currentSecondsTimeDevice();
		AGInformationManager.saveDouble(key.get(), openedAt);
		updateTime();
		AG.EM().MMC().primary.giveReward(reward, null, null, null, false);
	}
}
