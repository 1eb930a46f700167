/*
 * Starts the game with a stored best score and checks that the rate prompt opens at once with its
 * three choices, with one showing counted under rateGameLater. Tapping Rate now stores
 * gameIsRated, sends a view intent for the game's store page and closes the prompt after a second.
 */
package RalnoLix;

import static net.ZalveRia.androidengine.PlayerSteps.nextIntent;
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
 * The rate prompt of a player whose best score reached 15,000,000.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class RateGameTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void rateNowMarksTheGameRatedAndOpensItsStorePage() throws Exception
	{
		// The score is stored before start, since the prompt is already open after the first four
		// seconds.
		store("HighScoreGame", 15000000L);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		String screen = AppDelegateStart.screen("");
		assertTrue(screen, screen.contains("menus: RateGame") && screen.contains("\"Later\"") && screen.contains("\"No, thanks\""));
		// Showing the prompt counts once under rateGameLater, before any choice is tapped.
		assertEquals(1, AGInformationManager.getInt("rateGameLater", 0));

		tapOn("Rate now");
		assertTrue(AGInformationManager.getBoolean("gameIsRated", false));
		assertEquals("market://details?id=net.examplestudio.game", nextIntent().getDataString());
		AppDelegateStart.step("wait 1");
		assertTrue(AppDelegateStart.screen(""), AppDelegateStart.screen("").contains("menus: none"));
	}
}
