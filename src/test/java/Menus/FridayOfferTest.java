/*
 * Replaces BrataTo_2.weekDay with a shadow that returns a day chosen by the test. The same stored
 * state, nine games at level 3, then shows the double star offer on Friday and nothing on
 * Saturday. BrataTo is listed as instrumented so that Robolectric can apply the shadow to that
 * class.
 */
package Menus;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import BrataTo.BrataTo_2;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a Friday, after 9 games, the main view opens a 24-hour double offer on stars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = { AppDelegateStart.ShadowGLES10.class, FridayOfferTest.ShadowBrataTo.class },
	instrumentedPackages = "BrataTo")
public class FridayOfferTest
{
	/**
	 * The day of the week the test chooses.
	 */
	@Implements(BrataTo_2.class)
	public static class ShadowBrataTo
	{
		/**
		 * Static, so each test sets it before start, and the shadow returns it whenever the app
		 * asks for the week day.
		 */
		static int day;

		@Implementation
		protected static int weekDay()
		{
			return day;
		}
	}

	// Runs before each test, so both tests start from the same stored player.
	@Before
	public void nineGames()
	{
		double recently = now() - 100;
		store("InitiatedGames_stat", 9L, "GameLevel_stat", 3L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", recently, "TimeLastCheckDailyReward", recently);
	}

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
	public void onFridayTheOfferOpensAndLeadsToTheStore() throws Exception
	{
		ShadowBrataTo.day = BrataTo_2.viernes;
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// The offer length is 24 hours in seconds; the 60-second tolerance covers the time since
		// it opened.
		assertEquals(24 * 3600, AG.EM().MMC().primary.timeDoubleOffer.get(), 60);
		assertTrue(screen(), screen().contains("menus: Information\n") && screen().contains("text \"Special offer\""));
		// The offer's button leads on to the currency store.
		AppDelegateStart.step("tap 540 1291");
		assertTrue(screen(), screen().contains("menus: CurrencyStore\n"));
	}

	@Test
	public void onSaturdayThereIsNone() throws Exception
	{
		ShadowBrataTo.day = BrataTo_2.sabado;
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// An offer time of zero and a menu index of -1 mean nothing opened over the main view.
		assertEquals(0, AG.EM().MMC().primary.timeDoubleOffer.get(), 0);
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
	}
}
