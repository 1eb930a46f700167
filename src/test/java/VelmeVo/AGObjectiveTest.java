/*
 * Checks that objectives queued on an icon run one after another as the engine updates it each
 * frame. act wraps a named objective in a basic act. play runs frames until the engine's frame
 * times add up to the given seconds, so the waits follow the game clock, not the host's speed.
 */
package VelmeVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGConstants.AGConstants;
import AGModifiers.AGAct;
import AGModifiers.AGActBasic;
import BrabeRix.AG2DPoint;
import RalnoLix.AG;
import RenlaLio.AGIcon;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The engine actions that queued objectives run on an element, one after the other, frame by
 * frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGObjectiveTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static AGActBasic act(AGObjective.Constants c)
	{
		return new AGActBasic(AGObjective.get(c));
	}

	/**
	 * Runs frames until the engine's clock has moved the given seconds, however slow the host.
	 */
	static void play(double seconds)
	{
		// t adds the time of the frame just run, so the loop stops at the first frame whose total
		// reaches seconds.
		for (double t = 0; t < seconds; t += AG.EM().FM().timeThisFrame)
			AppDelegateStart.frames(1);
	}

	@Test
	public void hideJumpWaitShowMoveAndDeleteRunInTurn() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		AGIcon e = new AGIcon(AGConstants.circleClick, AG2DPoint.AG2DPointMake(100, 100), 1);
		e.setUpdateSpeed(1000);
		e.addObjective(act(AGObjective.Constants.Hide));
		e.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective), true, 300, 200));
		e.addObjective(AGActBasic.wait(0.6f));
		e.addObjective(act(AGObjective.Constants.Show));
		e.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, 400, 200));
		e.addObjective(act(AGObjective.Constants.DeleteElement));
		// Putting the icon in the engine's top array is what makes frame updates run its queue.
		AG.EM().AM().arrayElementosSuperiores.add(e);

		// Within three frames the hide and the jump to 300, 200 are done and the 0.6 second wait
		// has begun.
		AppDelegateStart.step("frames 3");
		assertTrue(e.getIsHidden());
		assertEquals(300, e.shape.center.x, 0);
		assertEquals(200, e.getObjectiveCenter().y, 0);
		play(0.3);
		assertTrue(e.getIsHidden());
		// After 0.3 seconds the wait is still running; by 0.8 it is over and Show has run.
		play(0.5);
		assertFalse(e.getIsHidden());
		// Another half second ends the move to 400 and lets the delete mark the icon and take it
		// out of the array.
		play(0.5);
		assertEquals(400, e.shape.center.x, 0);
		assertTrue(e.eliminat);
		assertFalse(AG.EM().AM().arrayElementosSuperiores.array.contains(e));
	}
}
