/*
 * Starts the game after two games, with daily-reward and video timestamps stored, and checks two
 * rewarded-video paths. One is the video prize menu from a side button of the main view, the other
 * is currency videos from the free offers menu. Both paths check stars, video statistics and
 * stored counters. assertEngineRuns checks that after each ad the GL view is not paused by the
 * engine, touches are not blocked and sound is not stopped for an ad. The first test also shows a
 * rewarded video holding back interstitials for 45 seconds, timed from the stored time_last_rv.
 */
package QuavaNo;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static net.ZalveRia.androidengine.PlayerSteps.tap;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import ElveVik.ElveVik;
import Menus.MainMenu;
import QuataLin.AGMenus;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rewarded videos through the ironSource stand-in, which opens, rewards and closes each video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class RewardedVideoTest
{
	@Before
	public void startAfterTwoGames() throws Exception
	{
		// Today's daily reward was checked; the video prize button was last offered 200 s ago.
		store("InitiatedGames_stat", 2L, "GameLevel_stat", 2L, "AttributeLevelFasterLaunch", 2,
				"TimeLastCheckDailyReward", now(), "StarsByVideo", now() - 200, "videosXCurrency", 248);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
	}

	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	static long stat(AlveVan_2.Constants c)
	{
		return AlveVan_2.get(c).actualValue.get();
	}

	static void assertEngineRuns()
	{
		assertFalse(AG.mainActivity.glView.pausedByEngine);
		assertFalse(AG.EM().blockTouches);
		assertFalse(AG.EM().SM().stoppedByAd);
	}

	@Test
	public void videoPrizeRewardsAndHoldsBackInterstitials() throws Exception
	{
		// The game's statistics stay in memory from test to test.
		long videos = stat(AlveVan_2.Constants.RewardedVideosMostrados), interstitials = stat(AlveVan_2.Constants.InterstitialsMostrados);
		tap(MainMenu.ref.lateralButtonByID("reward_by_video_button"));
		assertTrue(screen(), screen().contains("menus: RewardedVideosPrizes") && screen().contains("Watch 5 videos"));
		// The plus button plays one video, and 240 frames let it open, reward and close.
		tapOn("+");
		AppDelegateStart.step("frames 240");
		// The first video pays, raising the balance to 25, and videosTillReward drops from 5 to 4,
		// matching Watch 5 videos.
		assertEquals(25L, (long) AG.EM().MMC().primary.value.get());
		assertEquals(videos + 1, stat(AlveVan_2.Constants.RewardedVideosMostrados));
		assertEquals(4, (int) ElveVik.videosTillReward.get());
		assertTrue(screen(), screen().contains("menus: none"));
		assertEngineRuns();

		// A ready interstitial past its own interval still waits 45 s after the video.
		QuavaNo_2.shared().loadInterstitial();
		AppDelegateStart.step("frames 2");
		QuavaNo_2.shared().timeSinceLastInterstitialShown = 45;
		QuavaNo_2.shared().showInterstitial(false, "Level Completed", null);
		AppDelegateStart.step("frames 2");
		// The count is unchanged because the video ended less than 45 seconds ago.
		assertEquals(interstitials, stat(AlveVan_2.Constants.InterstitialsMostrados));
		// Moving the stored video time 46 seconds back passes the 45-second wait, so the next call
		// shows the interstitial.
		store("time_last_rv", now() - 46);
		QuavaNo_2.shared().showInterstitial(false, "Level Completed", null);
		AppDelegateStart.step("frames 2");
		assertEquals(interstitials + 1, stat(AlveVan_2.Constants.InterstitialsMostrados));
		assertEngineRuns();
	}

	@Test
	public void currencyVideosStopAtTheDailyLimit() throws Exception
	{
		// As the promotions button of the engine opens it.
		AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
		AppDelegateStart.step("frames 30");
		assertTrue(screen(), screen().contains("watch 2 videos to double the stars"));
		tapOn("watch");
		AppDelegateStart.step("frames 200");
		// The first video pays 10 stars, taking the balance from 15 to 25, and raises the stored
		// video count from 248 to 249.
		assertTrue(screen(), screen().contains("menus: RewardedVideoAdCompleted") && screen().contains("You earned 10 stars."));
		assertEquals(25L, (long) AG.EM().MMC().primary.value.get());
		assertEquals(249, AGInformationManager.getInt("videosXCurrency", 0));

		tapOn("Free");
		AppDelegateStart.step("frames 250");
		// The second video pays another 10 and hits the daily limit, so a wait of 86400 seconds,
		// one day, is stored.
		assertEquals(35L, (long) AG.EM().MMC().primary.value.get());
		assertEquals(86400f, AGInformationManager.getFloat("timeVideosXCurrency", 0f), 1f);
		// Reaching the limit also starts the double offer timer, shown in the store as the +10%
		// label.
		assertTrue(AG.EM().MMC().primary.timeDoubleOffer.get() > 0);
		assertTrue(screen(), screen().contains("menus: CurrencyStore") && screen().contains("Stars +10%!"));
		assertEngineRuns();
	}
}
