/*
 * Starts at level 16 with 20 coins and no storms. The first tap on the storm button buys a storm
 * for coins, and the second tap spends it. The coins, the saved "AvailableDropStorms" count and
 * the cannon type are checked at each stage.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import GameElements.Cannon;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From level 15 the storm button gives a quadruple cannon; with none left it offers to buy one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class StormTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void aStormIsBoughtForCoinsThenUsed() throws Exception
	{
		startAt(16, 5, "COINS", 20L, "AvailableDropStorms", 0);
		play();
		// the storm button
		step("tap 61 1102");
		// With no storms left, the button opens BuyStorms instead of firing one.
		assertTrue(menus(), menus().contains("BuyStorms"));
		// its coins row
		step("tap 754 1335; back");
		// 20 coins minus the price leaves 5, so the coins row costs 15. "back" closes the menu so
		// the next tap reaches the game.
		assertEquals(5, coins());
		assertEquals(1, AGInformationManager.getInt("AvailableDropStorms", -1));
		step("tap 61 1102");
		// With one storm in stock, the same tap turns the cannon quadruple and uses the storm up,
		// taking the count from 1 to 0.
		assertEquals(Cannon.cuadrupleCannon, game().cannon.cannonType);
		assertEquals(0, AGInformationManager.getInt("AvailableDropStorms", -1));
	}
}
