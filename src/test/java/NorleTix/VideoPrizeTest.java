/*
 * Checks the stars-by-video side button for a level-3 player. "StarsByVideo" is stored 200 s in
 * the past, longer than the 3-minute wait, so the button shows at start. One video is watched
 * through RewardedVideosPrizes. The counter is then set to 0 and the menu opened directly, which
 * reaches the prize without four more videos.
 */
package NorleTix;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import ElveVik.ElveVik;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The side button for stars by video, at most every 3 minutes: each video pays 10 stars and the
 * fifth one the 100-star prize.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class VideoPrizeTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	@Test
	public void aVideoPaysStarsAndTheLastOneThePrize() throws Exception
	{
		double now = System.currentTimeMillis() / 1000.0;
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 3L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", now - 100, "TimeLastCheckDailyReward", now - 100,
			"StarsByVideo", now - 200);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// Showing the button stores the current time, which restarts the wait.
		assertEquals(now, AGInformationManager.getDouble("StarsByVideo", 0), 30);
		AppDelegateStart.step("tap 1019 319");
		assertTrue(screen(), screen().contains("menus: RewardedVideosPrizes\n") && screen().contains("text \"Watch 5 videos to earn the reward\""));
		AppDelegateStart.step("tap 540 1352");
		AppDelegateStart.step("frames 250");
		// After the video the menu closes, the stars go from 15 to 25, and videosTillReward drops
		// from 5 to 4.
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		assertEquals(15 + 10, (long) AG.EM().MMC().primary.value.get());
		assertEquals(4, ElveVik.videosTillReward.get().intValue());
		// The button is gone from its spot until the wait runs out again.
		assertFalse(screen(), screen().contains(" at 1019 319\n"));

		// With 0 videos left the row shows 100. Watching pays that on top of the earlier 10, and
		// the counter starts again at 5.
		ElveVik.videosTillReward.set(0);
		AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.RewardedVideosPrizes), true);
		AppDelegateStart.step("frames 2");
		assertTrue(screen(), screen().contains("text \"100\" at 587 1353"));
		AppDelegateStart.step("tap 540 1352");
		AppDelegateStart.step("frames 300");
		assertEquals(15 + 10 + 100, (long) AG.EM().MMC().primary.value.get());
		assertEquals(5, ElveVik.videosTillReward.get().intValue());
	}
}
