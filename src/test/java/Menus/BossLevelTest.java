/*
 * Starts at level 5 and checks that a boss is created with life and sits first in the block array.
 * After six seconds the boss must have added blocks. Clearing the board must then show the defeat
 * text and move the stored level to 6. Tapping Next must pay a roulette coin reward.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;
import GameElements.BlockBoss;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Level 5 is a boss level: the boss comes down and shoots blocks; beating it shows a roulette whose video multiplies the coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class BossLevelTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void theBossShootsAndItsRouletteMultipliesTheCoins() throws Exception
	{
		startAt(5, 5);
		play();
		assertTrue(game().bossCreated && game().bossLiveTotal > 0);
		assertTrue(game().blockArray.get(0) instanceof BlockBoss);
		step("wait 6");
		// More than one block after six seconds means the boss has shot at least one block.
		assertTrue(game().blockArray.size() > 1);
		clearBoard();
		step("frames 360");
		assertTrue(screen().contains("text \"Boss defeated\""));
		assertEquals(6, AlveVan_2.gameLevel());
		long coins = coins();
		tap("Next");
		step("frames 420");
		// The roulette's result is not fixed, so a gain of 10, 15 or 25 coins is accepted. The
		// failure message prints both balances.
		assertTrue(coins + " then " + coins(), coins() == coins + 10 || coins() == coins + 15 || coins() == coins + 25);
	}
}
