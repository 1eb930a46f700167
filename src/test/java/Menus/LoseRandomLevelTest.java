/*
 * Starts at level 3 with shield level 1 and pushes a block to the lose line twice. The first time,
 * the shield continues the game and no menu opens. The second time, ContinueGame opens. With no
 * tap for six seconds it gives way to Results, and the high score is saved.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import GameManager.GM;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A block reaches the lose line: the shield saves the game once, then a continue is offered for 5.5 s, then Results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class LoseRandomLevelTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void theShieldSavesOnceThenTheContinueOfferRunsOut() throws Exception
	{
		startAt(3, 5, "AttributeLevelShield", 1);
		play();
		reachLoseLine();
		step("frames 2");
		assertTrue(game().continuedWithShield);
		step("wait 1");
		// "none" is what the menus line reads when no menu is open.
		assertTrue(menus(), menus().contains("none"));
		reachLoseLine();
		step("frames 3");
		assertTrue(menus(), menus().contains("ContinueGame"));
		// Six seconds outlast the 5.5-second continue offer.
		step("wait 6");
		assertTrue(GM.G().continuedWithVideo);
		assertTrue(menus(), menus().contains("Results"));
		assertTrue(screen().contains("text \"Level failed\""));
		assertEquals(game().highScore, AGInformationManager.getLong("HighScoreGame", -1));
	}
}
