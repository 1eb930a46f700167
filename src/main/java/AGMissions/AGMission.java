package AGMissions;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import QualeLin.AGBasicString;

/**
 * An engine mission: reach a count of one game statistic and collect a primary-currency reward
 * once. key is both its storage key and the language key of its description. This game defines no
 * missions, so the table is empty.
 */
public class AGMission extends AGEnumBaseWithKey
{
	public static AGMission array[] = new AGMission[] {
	};

	public static final int limit = array.length;

	public AlveVan_2.Constants statistic;
	public long objective;
	public long reward;
	boolean completed;
	boolean rewardTaken;

	public AGMission(int _value, String _key, AlveVan_2.Constants _statistic, long _objective, long _reward)
	{
		super(_value, _key);
		statistic = _statistic;
		objective = _objective;
		reward = _reward;
		completed = AGInformationManager.getBoolean(AGBasicString.format("mission_completed_%@", key.get()), false);
		rewardTaken = AGInformationManager.getBoolean(AGBasicString.format("mission_reward_%@", key.get()), false);
	}

	public static AGMission get(int index)
	{
		return array[index];
	}

	public long progress()
	{
		return AlveVan_2.get(statistic).actualValue.get();
	}

	/**
	 * A mission stays listed until its reward is taken.
	 */
	public boolean isAvailable()
	{
		return !rewardTaken;
	}

	/**
	 * Once the statistic reaches the objective the mission is stored as completed, and stays so.
	 */
	public boolean isCompleted()
	{
		if (!completed && progress() >= objective)
		{
			completed = true;
			AGInformationManager.saveBoolean(AGBasicString.format("mission_completed_%@", key.get()), true);
		}
		return completed;
	}

	/**
	 * Opens the reward menu for a completed mission whose reward was not taken yet.
	 */
	public void completeAndTakeReward()
	{
		if (isCompleted() && !rewardTaken)
		{
			rewardTaken = true;
			AGInformationManager.saveBoolean(AGBasicString.format("mission_reward_%@", key.get()), true);
			AG.EM().MMC().primary.giveReward(reward, null, null, null, false);
		}
	}
}
