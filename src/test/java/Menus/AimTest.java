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
 * The player drags on the field: the cannon turns toward the finger and fires that way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AimTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void draggingLeftAimsTheCannonLeft() throws Exception
	{
		AppDelegateStart.start();
		step("wait 3");
		play();
		step("drag 540 1400 200 1400; wait 1");
		assertTrue(game().cannon.vxCentral < 0);
		boolean left = false;
		for (int i = 0; i < game().bubblesArray.size(); i++)
		{
			GameElements.Bubble bubble = (GameElements.Bubble) game().bubblesArray.get(i);
			left |= bubble.vx < 0;
			// Each shot fires the cannon's bubbles once, all with its power.
			assertTrue(bubble.power > 0);
		}
		assertTrue(left);
		assertTrue(game().score.get() > 0);
	}
}
