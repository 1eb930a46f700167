/*
 * Starts at level 6 through Player.startAt(6, 5), clears the board and waits for Results. It then
 * compares the red auto-cannon's upgrade level before and after tapping "Get it".
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NorleTix.AutoCannon;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Winning level 6, which unlocks a reward: "Get it" plays a video and gives the red auto-cannon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class ResultsRewardTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void getItGivesTheLevelReward() throws Exception
	{
		startAt(6, 5);
		play();
		clearBoard();
		step("wait 4");
		// Winning alone does not give the reward. The level is still 0 until the button is tapped.
		assertEquals(0, (int) AutoCannon.get(AutoCannon.Constants.Red).levelUpgrade.get());
		tap("Get it");
		step("wait 1");
		assertEquals(1, (int) AutoCannon.get(AutoCannon.Constants.Red).levelUpgrade.get());
		// The second wait lets the video end. The menu stack is then empty, which menus() reports
		// as "none".
		assertTrue(menus(), menus().contains("none"));
	}
}
