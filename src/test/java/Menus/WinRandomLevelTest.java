/*
 * Plays level one from a fresh start, clears it, and checks what a win saves. That covers the
 * level in memory and under "GameLevel_stat", the high score, the win streak stat and the Results
 * menu.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The board of a random level is cleared: the level goes up, the high score is saved and Results shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class WinRandomLevelTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void clearingLevelOneSavesLevelTwoAndTheHighScore() throws Exception
	{
		AppDelegateStart.start();
		step("wait 3");
		play();
		clearBoard();
		step("wait 2");
		// Level one won gives level 2, both in memory and in storage. The storage read defaults to
		// 0, so an unwritten key fails.
		assertEquals(2, AlveVan_2.gameLevel());
		assertEquals(2, AGInformationManager.getLong("GameLevel_stat", 0));
		// A first game has no earlier high score, so the saved value must equal this game's score.
		// The -1 default fails the check if nothing was written.
		assertEquals((long) game().score.get(), AGInformationManager.getLong("HighScoreGame", -1));
		assertEquals(1, stat(AlveVan_2.Constants.RachaVictorias));
		assertTrue(menus(), menus().contains("Results"));
		assertTrue(screen().contains("text \"Level completed\""));
		// Results is drawn over a main view that stays visible.
		assertTrue(!game().mainView.getIsHidden());
	}
}
