package Menus;

import static Menus.Player.*;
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
 * With no bomb left the bomb button offers to buy one; the bomb bought then clears the blocks on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class BombTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void aBombIsBoughtForCoinsThenDropped() throws Exception
	{
		startAt(6, 5, "COINS", 20L, "AvailableDropBombs", 0);
		play();
		// the bomb button
		step("tap 61 960");
		assertTrue(menus(), menus().contains("BuyBombs"));
		// its coins row
		step("tap 754 1335; back");
		assertEquals(5, coins());
		assertEquals(1, AGInformationManager.getInt("AvailableDropBombs", -1));
		int exploded = game().explodedBlocks;
		step("tap 61 960");
		assertTrue(game().explodedBlocks > exploded + 10);
		assertEquals(0, AGInformationManager.getInt("AvailableDropBombs", -1));
	}
}
