/*
 * Drives the app from a fresh start into its first random level and reads back the state that play
 * leaves behind. The Player helpers run the steps and read the game object and the stored stats.
 * The @After hook tears the app down, so every test starts with empty storage.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A new player taps above the cannon: the next random level starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class RandomLevelTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void tappingAboveTheCannonStartsLevelOne() throws Exception
	{
		AppDelegateStart.start();
		step("wait 3");
		// The first-start hint must be on screen before play(), which confirms that the test
		// begins on the main view a new player sees.
		assertTrue(screen().contains("text \"Slide to aim and shoot\""));
		play();
		assertTrue(game().inGame());
		assertEquals(2, game().selectedGameMode);
		assertEquals(1, stat(AlveVan_2.Constants.InitiatedGames));
		// A first random level is expected to have six rows, with at least one block placed.
		assertEquals(6, game().rowsRandomLevel);
		assertTrue(game().blockArray.size() > 0);
		assertTrue(screen(), screen().contains("iconPause"));
	}
}
