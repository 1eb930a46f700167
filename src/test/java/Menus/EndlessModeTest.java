package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The endless mode is locked below level 35; winning level 34 opens it, and a loss there ends with the score and the best score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class EndlessModeTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void levelThirtyFiveUnlocksTheEndlessGame() throws Exception
	{
		startAt(34, 5);
		// the endless button
		step("tap 993 937");
		assertTrue(screen().contains("text \"Locked\""));
		tap("Ok");
		play();
		clearBoard();
		step("wait 4");
		tap("Get it");
		step("tap 993 937; wait 1");
		assertEquals(0, game().selectedGameMode);
		assertTrue(game().inGame());
		reachLoseLine();
		step("frames 3");
		tap("Tap to continue");
		assertTrue(screen().contains("text \"Well done\""));
		assertTrue(screen().contains("text \"" + game().highScore + "\""));
	}
}
