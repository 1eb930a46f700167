/*
 * Starts the game with stored statistics of six games and checks both ways the promoted app is
 * offered: the video tile and the custom interstitial. Each must send a view intent for the app's
 * store page. startAfterSixGames stores the shared keys and then any extra key and value pairs
 * before start, so a test can add its own settings.
 */
package QuavaNo;

import static net.ZalveRia.androidengine.PlayerSteps.nextIntent;
import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The studio's own app promoted on the main view: the video tile from 5 games, and the custom
 * interstitial once the player has come back twice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGLocalPromotionsTest
{
	static final String idleStorePage = "market://details?id=net.ZalveRia.IdleBubblesCannonGame";

	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static void startAfterSixGames(Object... more) throws Exception
	{
		// Setting TimeLastCheckDailyReward to now marks today's daily reward as already checked.
		store("InitiatedGames_stat", 6L, "GameLevel_stat", 2L, "AttributeLevelFasterLaunch", 2, "TimeLastCheckDailyReward", now());
		store(more);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
	}

	@Test
	public void videoTileOpensTheAppInTheStore() throws Exception
	{
		startAfterSixGames();
		tapOn("Idle Bubbles Cannon");
		assertEquals(idleStorePage, nextIntent().getDataString());
	}

	@Test
	public void interstitialAfterTwoReturnsOpensTheAppInTheStore() throws Exception
	{
		// A TotalGamesPlayed of 2 and a last showing ten seconds back make the interstitial open
		// at start.
		startAfterSixGames("TotalGamesPlayed", 2L, "TimeLastInterstitialAGLocalPromotions", now() - 10);
		String screen = AppDelegateStart.screen("");
		assertTrue(screen, screen.contains("menus: InterstitialAGLocalPromotions") && screen.contains("text \"Idle Bubbles Cannon\""));
		// Showing it stores a time more than 7000 seconds ahead of now.
		assertTrue(AGInformationManager.getDouble("TimeLastInterstitialAGLocalPromotions", 0) > now() + 7000);
		tapOn("Download");
		assertEquals(idleStorePage, nextIntent().getDataString());
	}
}
