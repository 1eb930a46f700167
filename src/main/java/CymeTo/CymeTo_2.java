/*
 * Tracks a fixed set of daily challenges, each tied to a game statistic whose growth since the
 * challenge was set must reach an objective, plus one meta challenge at index 0 that completes
 * when all the others do. Each entry reloads its mission and reward state from
 * AGInformationManager under keys built from its own key, and setMission writes them back. update
 * replaces every mission once 24 hours have passed since the saved cycle start, and onPause
 * schedules a notification for that moment. collectReward grants currency for a completed,
 * uncollected challenge once.
 */
package CymeTo;

import MidaVel.AGNumber;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;
import VelmeVo.AGObjectStoreType;

import AlveVan.AlveVan_2;

import AGInformationManager.AGInformationManager;

import AGLanguage.AGLanguage;

import QuasaRix.QuasaRix_2;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import NorleTix.GMGameStatistics;

public class CymeTo_2 extends AGEnumBaseWithKey {
	/**
	 * Ordinals run 0 to 6. CompletaTodos is 0 and LIMIT (6) is the entry count, so each value also
	 * serves as an index into array.
	 */
	public enum Constants {
		CompletaTodos,
		Desafio0,
		Desafio1,
		Desafio2,
		Desafio3,
		Desafio4,
		LIMIT;

		public int value;
		Constants() { value = this.ordinal(); }
	};

	/**
	 * 24 h in seconds: 24 × 60 × 60 = 86400.
	 */
	public static final float timeLimitDailyChallenges = 24.0f*60.0f*60.0f;

	public static final int limit = Constants.LIMIT.value;
	/**
	 * The order must match the Constants ordinals, because get and getByValue index this array by
	 * value.
	 */
	public static CymeTo_2 array[] = new CymeTo_2[] {
		new CymeTo_2(Constants.CompletaTodos.value,"CompletaTodos"),
		new CymeTo_2(Constants.Desafio0.value,"Desafio0"),
		new CymeTo_2(Constants.Desafio1.value,"Desafio1"),
		new CymeTo_2(Constants.Desafio2.value,"Desafio2"),
		new CymeTo_2(Constants.Desafio3.value,"Desafio3"),
		new CymeTo_2(Constants.Desafio4.value,"Desafio4"),
	};
	
	/**
	 * Name of the AlveVan_2 statistic this challenge measures. An empty string is used when
	 * nothing has been saved.
	 */
	private AGBasicString statKey;
	/**
	 * Statistic value recorded when the mission was set. Progress is measured from here.
	 */
	private long initialMissionObjective;
	private long missionObjective;
	public AGObjectStoreType rewardType;
	public int cantity;
	public boolean didCollectReward;

	/**
	 * Holds the start time of the current cycle, not a time left. When nothing has been saved it
	 * defaults to the current time, and that default is not saved.
	 */
	public static AGNumber<Double> remainingTime = new AGNumber<Double>(AGInformationManager.getDouble("RemainingTimeDailyChallenges", BrataTo_2.currentSecondsTime()));

	/**
	 * Missing saved values fall back to no statistic, objectives of 0, SecondaryCurrency, a
	 * quantity of 100 and not collected.
	 */
	public CymeTo_2(int _value,String ID) {
		super(_value, ID);
		String missionType;
		missionType = AGInformationManager.getString(AGBasicString.format("type_mission_%@", key.get()), "");
		statKey = new AGBasicString(missionType);
		initialMissionObjective = (long)AGInformationManager.getLong(AGBasicString.format("initial_mission_%@", key.get()), 0);
		missionObjective = (long)AGInformationManager.getLong(AGBasicString.format("objective_mission_%@", key.get()), 0);
		rewardType = AGObjectStoreType.get(AGInformationManager.getInt(AGBasicString.format("type_reward_mission_%@", key.get()), AGObjectStoreType.SecondaryCurrency.value));
		cantity = AGInformationManager.getInt(AGBasicString.format("prize_cantity_mission_%@",key.get()),100);
		didCollectReward = AGInformationManager.getBoolean(AGBasicString.format("prize_collected_mission_%@", key.get()), false);

	}

	@Override
	public void release() {
		AGTemplateFunctions.Delete(statKey);
		super.release();
	}

	public long getInitialMissionObjective() {
		if (value == Constants.CompletaTodos.value)
			return 0;
		return initialMissionObjective;
	}
	/**
	 * For the meta challenge, progress is the number of other completed challenges, capped at the
	 * objective. For example, 7 is clamped to 5.
	 */
	public long getActualMissionObjective() {
		if (value == Constants.CompletaTodos.value) {
			long missionsCompleted = completedMissions();
			if (missionsCompleted > getMissionObjective())
				missionsCompleted = getMissionObjective();
			return missionsCompleted;
		}
		return AlveVan_2.getByKey(statKey.get()).actualValue.get().longValue();
	}
	/**
	 * The meta challenge needs limit-1 = 5 completions.
	 */
	public long getMissionObjective() {
		if (value == Constants.CompletaTodos.value)
			return (limit-1);//N-1 Porque no se toma en cuenta la mision de completa todos
		return missionObjective;
	}

	public String getMissionDescription() {
		if (value == Constants.CompletaTodos.value)
			return "complete_all_challenges";
		return AlveVan_2.getByKey(statKey.get()).descriptionID;
	}

	/**
	 * Draws random statistics until it finds one that allows daily challenges and is not held by a
	 * lower-indexed challenge. setMissions runs in index order, so those lower entries already
	 * hold this cycle's picks. The meta challenge skips the draw and only resets its reward.
	 */
	public void setMission() {
		int i;
		boolean seHizoMision;
		AlveVan_2 tempMissionStat;
		seHizoMision = false;
		if (value != Constants.CompletaTodos.value) {
			while (!seHizoMision) {
				tempMissionStat = AlveVan_2.getByValue(QuasaRix_2.random(0, GMGameStatistics.limit-1));
				if (tempMissionStat.isAvailableForDailyChallenge()) {
					boolean misionYaRealizada = false;
					for (i = 0; i < value; i++) { //Se comprueba que no este ya cargada en un desafio anterior
						if (AGBasicString.compareStrings(getByValue(i).statKey.get(),tempMissionStat.key.get())) {
							misionYaRealizada = true;
						}
					}
					if (!misionYaRealizada) {
						statKey.set(tempMissionStat.key.get());
						seHizoMision = true;
						missionObjective = tempMissionStat.objectiveForDailyChallenge(value);
					}
				}
			}

			// The new baseline is the statistic's current value, so progress starts at zero.
			initialMissionObjective = AlveVan_2.getByKey(statKey.get()).actualValue.get().longValue();

			AGInformationManager.saveString(AGBasicString.format("type_mission_%@", key.get()), statKey.get());
			AGInformationManager.saveLong(AGBasicString.format("initial_mission_%@", key.get()), initialMissionObjective);
			AGInformationManager.saveLong(AGBasicString.format("objective_mission_%@", key.get()), missionObjective);
		}

		// Every new mission pays 1 SecondaryCurrency, replacing the constructor's default of 100.
		cantity = 1;
		rewardType = AGObjectStoreType.SecondaryCurrency;
		didCollectReward = false;
		AGInformationManager.saveInt(AGBasicString.format("type_reward_mission_%@", key.get()), rewardType.value);
		AGInformationManager.saveInt(AGBasicString.format("prize_cantity_mission_%@",key.get()),cantity);
		AGInformationManager.saveBoolean(AGBasicString.format("prize_collected_mission_%@", key.get()), didCollectReward);
	}

	/**
	 * Compares progress since the baseline with the objective. For example, with a baseline of 40,
	 * a current value of 55 and an objective of 15, 55 - 40 = 15 ≥ 15 counts as completed.
	 */
	public boolean isCompleted() {
		return (getActualMissionObjective() - getInitialMissionObjective() >= getMissionObjective());
	}

	/**
	 * True only when the reward of all six entries, including the meta challenge, has been
	 * collected.
	 */
	public static boolean allChallengesCompleted() {
		boolean todosCompletados = true;
		for (int i = 0; i < limit; i++) {
			CymeTo_2 tempDailyChallenge = getByValue(i);
			if (!tempDailyChallenge.didCollectReward) {
				todosCompletados = false;
			}
		}
		return todosCompletados;
	}

	/**
	 * True if any completed challenge still has its reward uncollected.
	 */
	public static boolean challengeToCollect() {
		boolean retValue = false;
		for (int i = 0; i < limit; i++) {
			CymeTo_2 tempDailyChallenge = getByValue(i);
			if (tempDailyChallenge.isCompleted() && !tempDailyChallenge.didCollectReward)
				retValue = true;
		}

		return retValue;
	}

	public void collectReward() {
		if (isCompleted() && !didCollectReward) {
			didCollectReward = true;
			// The flag is saved before the currency is added. An Others reward only sets the flag.
			AGInformationManager.saveBoolean(AGBasicString.format("prize_collected_mission_%@", key.get()), didCollectReward);
			if (rewardType == AGObjectStoreType.PrimaryCurrency)
				AG.EM().MMC().primary.addCurrency(cantity, true, true, false, "Daily Challenge", null);
			else if (rewardType == AGObjectStoreType.SecondaryCurrency)
				AG.EM().MMC().secondary.addCurrency(cantity, true, true, false, "Daily Challenge", null);
			else if (rewardType == AGObjectStoreType.Others ) {
			}
		}
	}
	//Generic Callbacks
	public static CymeTo_2 get(Constants constant) {
		return array[constant.value];
	}

	public static CymeTo_2 getByValue(int value) {
		return array[value];
	}

	/**
	 * Turns an out-of-range index into an IllegalArgumentException.
	 */
	public static Constants getConstant(int value)
	{
		try
		{
			return Constants.values()[value];
		}
		catch(ArrayIndexOutOfBoundsException ex)
		{
			throw new IllegalArgumentException("Unknown enum CymeTo Constant :" + value);
		}
	}

	public static void update(double timePassed) {
		// Resets once now ≥ start + 86400. For example, a start of 1000 triggers at 87400 or
		// later. The new start is now, not the old start plus 24 h.
		if (remainingTime.get() + timeLimitDailyChallenges - BrataTo_2.currentSecondsTime() <= 0) {
			remainingTime.set(BrataTo_2.currentSecondsTime());
			AGInformationManager.saveDouble("RemainingTimeDailyChallenges",remainingTime.get());
			setMissions();
		}
	}

	public static void setMissions() {
		for (int i = 0; i < limit; i++) {
			getByValue(i).setMission();
		}
	}

	public static void onPause() {

		// Hours until the next reset. With 6 h elapsed, (start + 86400 - now) / 3600 = 18.
		GarraRel_2.addGeneralNotification((float)((remainingTime.get() + timeLimitDailyChallenges - BrataTo_2.currentSecondsTime())/3600.f),
				AGLanguage.shared().get("new_daily_challenges"),AGLanguage.shared().get("Play"), AGConstants.localNotificationCymeToCode);
	}

	public static long completedMissions() {
		long retValue=0;
		for (int i=0;i<limit;i++) {
			CymeTo_2 tempChallenge = getByValue(i);
			// Excluding the meta challenge matters because its isCompleted calls this method, so
			// counting it would recurse.
			if (tempChallenge.value != Constants.CompletaTodos.value && tempChallenge.isCompleted())
				retValue++;
		}
		return retValue;
	}
}
