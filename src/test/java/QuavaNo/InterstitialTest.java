/*
 * Plays two random levels from a stored level 8 and counts interstitials in the game's statistics.
 * winLevel starts a level and forces the interstitial interval to have elapsed. It then marks all
 * rows as created and explodes every block to clear the board, and waits for the Results menu. The
 * win from level 8 adds one interstitial, and the win from level 9 adds none.
 */
package QuavaNo;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AlveVan.AlveVan_2;
import GameElements.Block;
import Menus.MainMenu;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Interstitials after random levels: a plain level shows one, a level that pays a reward above
 * level 3 shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class InterstitialTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static long interstitials()
	{
		return AlveVan_2.get(AlveVan_2.Constants.InterstitialsMostrados).actualValue.get();
	}

	/**
	 * Plays the next random level and clears its board once its interstitial interval has passed.
	 */
	static void winLevel() throws Exception
	{
		AppDelegateStart.step("tap 540 1150");
		AppDelegateStart.step("wait 1");
		assertTrue(MainMenu.ref.inGame());
		// Setting the elapsed time to exactly the interval makes the time check pass, so only the
		// level decides whether an interstitial shows.
		QuavaNo_2.shared().timeSinceLastInterstitialShown = QuavaNo_2.shared().timeBetweenInterstitials();
		// All rows of the random level count as created, so none remain to come once the board is
		// cleared.
		MainMenu.ref.createdRows = MainMenu.ref.rowsRandomLevel;
		for (int i = 0; i < MainMenu.ref.blockArray.size(); i++)
			((Block) MainMenu.ref.blockArray.get(i)).explosion(false);
		AppDelegateStart.step("wait 4");
		assertTrue(AppDelegateStart.screen(""), AppDelegateStart.screen("").contains("menus: Results"));
	}

	@Test
	public void level8ShowsOneAndRewardLevel9None() throws Exception
	{
		store("GameLevel_stat", 8L, "InitiatedGames_stat", 1L, "AttributeLevelFasterLaunch", 2, "TiendaEnmarcada", true,
				"EnmarcadoDesafio", true, "cofres_x_levels", 10, "TimeLastCheckDailyReward", now());
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		winLevel();
		assertEquals(9L, AlveVan_2.gameLevel());
		assertEquals(1L, interstitials());
		// After the interstitial, the engine runs and touches are not blocked.
		assertFalse(AG.mainActivity.glView.pausedByEngine);
		assertFalse(AG.EM().blockTouches);

		tapOn("Next");
		AppDelegateStart.step("wait 2");
		winLevel();
		assertEquals(10L, AlveVan_2.gameLevel());
		// The count is still one: the level 9 win added no interstitial, even though the interval
		// was forced open again.
		assertEquals(1L, interstitials());
	}
}
