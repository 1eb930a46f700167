package QuataLin;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Information popups: a title, a text and an OK button that runs the popup's act and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class InformationMenuTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	@Test
	public void informationPopupsShowTheirTextAndCloseWithOk() throws Exception
	{
		// Upgrades far above the level, one game played, the onboarding frames already shown
		store("AttributeLevelFasterLaunch", 10, "AttributeLevelCannonPower", 10, "InitiatedGames_stat", 1L,
			"TiendaEnmarcada", true, "EnmarcadoDesafio", true);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		assertTrue(screen(), screen().contains("menus: Information\n") && screen().contains("\"Your level has been corrected.\""));
		AppDelegateStart.step("tap 540 1291");
		AppDelegateStart.step("wait 3");
		assertEquals(12L, AlveVan_2.gameLevel());
		assertTrue(screen(), screen().contains("menus: none\n"));
		// The challenges button below level 15
		AppDelegateStart.step("tap 993 1137");
		assertTrue(screen(), screen().contains("text \"Locked\"") && screen().contains("\"Reach level 15 to unlock it.\""));
		// It has no close button, so back leaves it open
		AppDelegateStart.step("back");
		assertTrue(screen(), screen().contains("menus: Information\n"));
		AppDelegateStart.step("tap 540 1291");
		assertTrue(screen(), screen().contains("menus: none\n"));
	}
}
