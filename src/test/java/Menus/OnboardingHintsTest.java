/*
 * Starts with no stored state and wins the first level by clearing the board. The speed button
 * must then be framed. A play tap must be ignored until the speed card is tapped. That tap raises
 * FasterLaunch to level 2 and removes the frame, after which play starts.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NorleTix.BoosterType;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the first game the speed card is framed and play waits until the player upgrades it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class OnboardingHintsTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void theFramedSpeedCardMustBeUpgradedBeforePlaying() throws Exception
	{
		AppDelegateStart.start();
		step("wait 3");
		play();
		clearBoard();
		step("wait 4");
		tap("Get it");
		step("wait 1");
		assertTrue(AG.EM().AM().elementoEnmarcado == game().speedButton);
		play();
		// Play stays blocked while the speed button is framed.
		assertTrue(!game().inGame());
		// the speed card
		step("tap 540 1492");
		assertEquals(2, (int) BoosterType.get(BoosterType.Constants.FasterLaunch).levelUpgrade.get());
		// A null elementoEnmarcado means nothing is framed any more.
		assertTrue(AG.EM().AM().elementoEnmarcado == null);
		play();
		assertTrue(game().inGame());
	}
}
