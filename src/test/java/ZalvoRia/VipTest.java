package ZalvoRia;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * VIP points come from ads watched and days played; the level comes back at start, and a new
 * one shows its benefits; the side button opens the VIP menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class VipTest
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
	public void theSavedLevelComesBackAndTheThirtiethVideoReachesLevel2() throws Exception
	{
		// 29 videos watched (VIP 1), and the video prize button waits on the right
		double now = System.currentTimeMillis() / 1000.0;
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 3L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", now - 100, "TimeLastCheckDailyReward", now - 100,
			"RewardedVideosMostrados_stat", 29L, "StarsByVideo", now - 200);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		assertEquals(1, ZalvoRia_2.vipUserLevel);
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		AppDelegateStart.step("tap 1019 319");
		AppDelegateStart.step("tap 540 1352");
		assertEquals(2, ZalvoRia_2.vipUserLevel);
		assertTrue(screen(), screen().contains("menus: VipLevelUp\n") && screen().contains("text \"New VIP level\""));
		AppDelegateStart.step("back");
		// Below the leaderboard button on the left
		AppDelegateStart.step("tap 61 454");
		assertTrue(screen(), screen().contains("menus: VipUser\n") && screen().contains("text \"30 / 50\""));
	}
}
