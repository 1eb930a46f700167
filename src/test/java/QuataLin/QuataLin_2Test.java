/*
 * Runs the menu manager from AG.EM().MM() through one scripted sequence: direct and waiting adds,
 * a duplicate add, back with removeLast, and removal by id. The open helper counts the live
 * entries of the upper menu button list whose id is a menu's number, which shows whether a menu
 * was added twice. Frames or waits between calls let the manager build and drop menus before
 * actualMenuShowed is read.
 */
package QuataLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The menu queue: direct menus open on top at once, the others wait for a free screen; an open
 * menu is not opened twice; back, removal and the top menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class QuataLin_2Test
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static int open(int menu)
	{
		int n = 0;
		// Entries flagged eliminat are left out of the count.
		for (int i = 0; i < AG.EM().AM().buttonsMenuSuperior.size(); i++)
			if (!AG.EM().AM().buttonsMenuSuperior.get(i).eliminat && AG.EM().AM().buttonsMenuSuperior.get(i).getID().equals(String.valueOf(menu)))
				n++;
		return n;
	}

	@Test
	public void directMenusGoOnTopWaitingOnesWaitAndBackClosesTheTopOne() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		int closeApp = AGMenus.Constants.CloseApp.value, rateGame = AGMenus.Constants.RateGame.value;
		QuataLin_2 mm = AG.EM().MM();
		// With no menu open, actualMenuShowed is -1 and removeLast has nothing to close.
		assertEquals(-1, mm.actualMenuShowed());
		assertFalse(mm.removeLast());

		mm.addMenu(AGMenus.get(AGMenus.Constants.CloseApp), false);
		AppDelegateStart.step("frames 2");
		assertEquals(closeApp, mm.actualMenuShowed());
		// Adding CloseApp again while it is shown, even as direct, must not create a second copy.
		mm.addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
		AppDelegateStart.step("frames 2");
		assertEquals(1, open(closeApp));
		// RateGame waits because CloseApp holds the screen, while the direct SelectLanguage goes
		// on top at once.
		mm.addMenu(AGMenus.get(AGMenus.Constants.RateGame), false);
		mm.addMenu(AGMenus.get(AGMenus.Constants.SelectLanguage), true);
		AppDelegateStart.step("frames 2");
		assertEquals(AGMenus.Constants.SelectLanguage.value, mm.actualMenuShowed());

		// removeLast closes the top menu, SelectLanguage, which leaves CloseApp shown.
		assertTrue(mm.removeLast());
		AppDelegateStart.step("wait 1");
		assertEquals(closeApp, mm.actualMenuShowed());
		// Removing CloseApp frees the screen, so the waiting RateGame opens.
		assertTrue(mm.removeMenu(closeApp));
		AppDelegateStart.step("wait 1");
		assertEquals(rateGame, mm.actualMenuShowed());
		assertTrue(mm.menuShowingOrToCreate());

		// A queued menu can be removed before it is created. Once both are gone nothing is shown,
		// and removing CloseApp again returns false.
		mm.addMenu(AGMenus.get(AGMenus.Constants.CloseApp), false);
		assertTrue(mm.removeMenu(closeApp));
		assertTrue(mm.removeMenu(rateGame));
		AppDelegateStart.step("wait 1");
		assertEquals(-1, mm.actualMenuShowed());
		assertFalse(mm.menuShowingOrToCreate());
		assertFalse(mm.removeMenu(closeApp));
	}
}
