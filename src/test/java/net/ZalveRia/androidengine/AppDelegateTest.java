package net.ZalveRia.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Menus.MainMenu;
import RalnoLix.AG;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program as the host runs it: AppDelegate starts, the GL thread drives the engine and the
 * player acts on what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AppDelegateTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void startShowsTheMainViewWithTheHighScoreOrTheLevel() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 5");
		assertEquals(MainMenu.class, AG.EM().VM().actualView.getClass());
		String screen = AppDelegateStart.screen("wait 5");
		assertTrue(screen, screen.contains("text \"0\"") || screen.contains("text \"Level 1\""));
	}
}
