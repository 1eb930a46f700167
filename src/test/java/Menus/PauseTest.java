/*
 * Starts at level 2 after 3 games and opens the options through iconPause. It records the first
 * block's height and waits a second. The height must not change while paused, and it must be lower
 * a second after back closes the options.
 */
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
 * The pause icon opens the options over the game, which stops; closing them lets the blocks fall again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class PauseTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void thePauseIconStopsTheBoardUntilTheOptionsClose() throws Exception
	{
		startAt(2, 3);
		play();
		tap("iconPause");
		assertTrue(menus(), menus().contains("Options"));
		assertTrue(!game().inGame());
		float y = game().blockArray.get(0).shape.center.y;
		step("wait 1");
		// Zero tolerance: a paused board must not move at all.
		assertEquals(y, game().blockArray.get(0).shape.center.y, 0);
		step("back");
		assertTrue(game().inGame());
		step("wait 1");
		// Falling lowers y here, so a smaller center y shows the block moved down.
		assertTrue(game().blockArray.get(0).shape.center.y < y);
	}
}
