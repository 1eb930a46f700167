package AGModifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGConstants.AGConstants;
import BrabeRix.AG2DPoint;
import RalnoLix.AG;
import RenlaLio.AGIcon;
import VelmeVo.AGObjective;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Composed acts: one after the other, all at once (todoSeguido), and looping; an inner sequence
 * with its own element runs on that element.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGActComposedTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	/**
	 * Runs frames until the engine's clock has moved the given seconds, however slow the host.
	 */
	static void play(double seconds)
	{
		// Adds each frame's own timeThisFrame until the total reaches the given seconds, so the
		// number of frames depends on the engine's frame times.
		for (double t = 0; t < seconds; t += AG.EM().FM().timeThisFrame)
			AppDelegateStart.frames(1);
	}

	static AGIcon runOnNewIcon(AGActBasic act)
	{
		AGIcon e = new AGIcon(AGConstants.circleClick, AG2DPoint.AG2DPointMake(100, 100), 1);
		e.addObjective(act);
		// Only elements in this list are updated by the engine, which is what runs the icon's
		// objective.
		AG.EM().AM().arrayElementosSuperiores.add(e);
		return e;
	}

	static AGActComposed composed(boolean loop, boolean together, AGActBasic... acts)
	{
		AGActComposed c = new AGActComposed(loop);
		c.todoSeguido = together;
		for (AGActBasic a : acts)
			c.addObjective(a);
		return c;
	}

	static AGActBasic act(AGObjective.Constants c)
	{
		return new AGActBasic(AGObjective.get(c));
	}

	@Test
	public void sequencesWaitForEachActTogetherOnesForTheLongestAndLoopsStartOver() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		// In turn: hidden at once, shown after one second, hidden again after two.
		AGIcon inTurn = runOnNewIcon(composed(false, false, act(AGObjective.Constants.Hide), AGActBasic.wait(1f),
			act(AGObjective.Constants.Show), AGActBasic.wait(1f), act(AGObjective.Constants.Hide)));
		AGIcon aside = new AGIcon(AGConstants.circleClick, AG2DPoint.AG2DPointMake(0, 0), 1);
		AGActComposed onAside = composed(false, false, act(AGObjective.Constants.Hide));
		// The inner sequence is bound to an icon that is never added to the engine's list, yet the
		// assertions below show its Hide still reaches that icon.
		onAside.setElement(aside);
		// Together: hide, the move to (300, 200), and the inner sequence all start at once; the
		// one-second wait is the longest act, so it decides when the composed act ends.
		AGIcon atOnce = runOnNewIcon(composed(false, true, act(AGObjective.Constants.Hide), AGActBasic.wait(1f),
			new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective), true, 300, 200), onAside));
		AGIcon looping = runOnNewIcon(composed(true, false, act(AGObjective.Constants.HideUnhide), AGActBasic.wait(1f)));

		AppDelegateStart.step("frames 2");
		assertTrue(inTurn.getIsHidden());
		assertTrue(atOnce.getIsHidden());
		assertEquals(300, atOnce.shape.center.x, 0);
		assertTrue(aside.getIsHidden());
		assertTrue(looping.getIsHidden());
		// The wait is still running, so the composed act has not been removed yet.
		assertEquals(1, atOnce.getObjectives().size());
		// After 1.4 seconds, the in-turn sequence has passed its first wait and shown the icon,
		// the together act has ended and been removed, and the loop has restarted and toggled its
		// icon back.
		play(1.4);
		assertFalse(inTurn.getIsHidden());
		assertEquals(0, atOnce.getObjectives().size());
		assertFalse(looping.getIsHidden());
		// At about 2.4 seconds, the in-turn sequence has run its last Hide and is gone. The
		// looping act has toggled again and stays as the icon's one objective.
		play(1);
		assertTrue(inTurn.getIsHidden());
		assertTrue(looping.getIsHidden());
		assertEquals(1, looping.getObjectives().size());
		assertEquals(0, inTurn.getObjectives().size());
	}
}
