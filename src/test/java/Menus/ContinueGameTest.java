package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;
import GameElements.Cannon;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After a loss the player watches the video: the game goes on with the board pushed up and a double cannon, and no second offer comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class ContinueGameTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void watchingTheVideoContinuesOnce() throws Exception
	{
		startAt(2, 3);
		play();
		reachLoseLine();
		step("frames 3");
		assertTrue(menus(), menus().contains("ContinueGame"));
		// the continue button
		step("tap 540 986; wait 1");
		assertTrue(game().inGame());
		assertEquals(Cannon.doubleCannon, game().cannon.cannonType);
		assertEquals(1, stat(AlveVan_2.Constants.RewardedVideosMostrados));
		reachLoseLine();
		step("wait 1");
		assertTrue(menus(), menus().contains("Results"));
	}
}
