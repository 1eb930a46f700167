/*
 * Starts at level 15 and opens the challenge grid with the dart button. It plays challenge 1 in
 * game mode 1, clears it, and checks that its stored high score equals the game score. It then
 * plays challenge 2, pushes a block to the lose line, and checks that the lose menu appears.
 */
package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NorleTix.Levels;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From level 15 the dart opens the challenge grid: a challenge is played with its own board, won, then the next one is lost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class ChallengeLevelsTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void aChallengeIsWonThenTheNextLost() throws Exception
	{
		startAt(15, 5);
		// the dart button
		step("tap 993 1137; wait 1");
		assertTrue(screen().contains("text \"Challenges\""));
		tap("1");
		assertTrue(menus(), menus().contains("InitMission"));
		// play
		step("tap 540 1358; wait 2");
		assertEquals(1, game().selectedGameMode);
		assertTrue(game().score.get() > 0);
		clearBoard();
		step("wait 2");
		assertTrue(screen().contains("text \"Achievement completed\""));
		// Challenges are numbered from 0, so the grid's "1" is Levels.getByNum(0).
		assertEquals((long) game().score.get(), Levels.getByNum(0).getHighScore());
		// home
		step("tap 224 1358; wait 1");
		tap("2");
		step("tap 540 1358; wait 1");
		// The grid's "2" is stored as selected level 1, again counting from 0.
		assertEquals(1, Levels.selected.value);
		reachLoseLine();
		step("frames 3");
		tap("Tap to continue");
		assertTrue(menus(), menus().contains("LoseMission"));
	}
}
