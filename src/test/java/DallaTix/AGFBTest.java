package DallaTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Facebook without a session, which the stand-in never opens: the host's upkeep leaves the game
 * alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGFBTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void withoutSessionPauseAndResumeChangeNothing() throws Exception
	{
		AppDelegateStart.start();
		// The first screen is taken once the loading screen has closed, well before the main
		// view's label turns from the high score to the level.
		while (AG.EM().VM().changingView)
			AppDelegateStart.step("frames 1");
		String before = AppDelegateStart.screen("before");
		AppDelegateStart.step("pause");
		AppDelegateStart.step("resume");
		AppDelegateStart.step("wait 1");
		assertEquals(before, AppDelegateStart.screen("before"));
		assertFalse(AGFB.sharedFB().isConnected());
		assertFalse(AGFB.sharedFB().completelyConnected);
		assertEquals(0, AGFB.sharedFB().updateConnections.size());
		assertFalse(AGFB.canSyncWithBBDD());
	}
}
