/*
 * Checks the daily reward that a start offers once two games are stored. twoGames seeds the stored
 * values a start reads, and hoursAgo dates those values back. takeGift starts the app, finds the
 * reward menu and taps its gift. It then checks the balance, the saved streak day and the cleared
 * gift flag.
 */
package RalvaRia;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily reward after two games: a 25-day streak of growing star gifts, one a day, at most one
 * check every 10 minutes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class DailyRewardTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static void twoGames(Object... more)
	{
		store("InitiatedGames_stat", 2L);
		store(more);
	}

	/**
	 * Stored times are in seconds, so hours are scaled by 3600; hoursAgo(25) lies 90000 seconds
	 * before now.
	 */
	static double hoursAgo(double hours)
	{
		return now() - hours * 3600;
	}

	/**
	 * Starts, expects the menu and takes the gift with "Ok".
	 */
	static void takeGift(int day, long gift) throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		String screen = AppDelegateStart.screen("");
		assertTrue(screen, screen.contains("menus: DailyReward\n") && screen.contains("text \"x" + gift + "\" at 357 1315"));
		AppDelegateStart.step("tap 694 1318");
		AppDelegateStart.step("frames 320");
		// The 15 is the balance a start leaves when no gift is shown, as the ten-minute test
		// checks, so the gift adds on top of it.
		assertEquals(15 + gift, (long) AG.EM().MMC().primary.value.get());
		assertEquals(day, AGInformationManager.getInt(RalvaRia_2.dailyDayKey, -1));
		assertFalse(AGInformationManager.getBoolean(RalvaRia_2.giftDailyKey, true));
	}

	@Test
	public void theFirstCheckStartsTheStreak() throws Exception
	{
		twoGames();
		takeGift(0, 20);
	}

	@Test
	public void aDayLaterTheNextGiftComes() throws Exception
	{
		// Day 3 was taken 25 hours ago, so this check moves the streak to day 4, whose gift is
		// 120.
		twoGames(RalvaRia_2.dailyDayKey, 3, RalvaRia_2.giftDailyKey, false, RalvaRia_2.lastTimeKey, hoursAgo(25));
		takeGift(4, 120);
	}

	@Test
	public void aReturnAfterTwoDaysStartsTheStreakAgain() throws Exception
	{
		// 49 hours is more than two days, which sends the streak back to day 0 and the gift of 20.
		twoGames(RalvaRia_2.dailyDayKey, 3, RalvaRia_2.giftDailyKey, false, RalvaRia_2.lastTimeKey, hoursAgo(49));
		takeGift(0, 20);
	}

	@Test
	public void aCheckWithinTenMinutesShowsNothing() throws Exception
	{
		// A check 0.1 hours (six minutes) ago falls inside the ten-minute gap, so no menu opens
		// (-1) and the balance stays 15.
		twoGames(RalvaRia_2.lastTimeKey, hoursAgo(25), "TimeLastCheckDailyReward", hoursAgo(0.1));
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		assertEquals(15, (long) AG.EM().MMC().primary.value.get());
	}
}
