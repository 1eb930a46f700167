/*
 * Starts the game with one game already played and stored coins, then reads the text dump of the
 * screen. It checks both top-bar counters and that tapping each "+" opens the currency store on
 * the matching currency.
 */
package AGMoneyManager;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the first game the top bar shows stars and coins, each with a "+" to its store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class TopBarCurrenciesTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static String screen()
	{
		// The dump is plain text listing menus, texts and buttons with their pixel positions; the
		// checks search it for exact substrings.
		return AppDelegateStart.screen("");
	}

	@Test
	public void eachCounterOpensItsStore() throws Exception
	{
		// Key and value pairs stored before start, so the launch reads them.
		store("InitiatedGames_stat", 1L, "COINS", 7L, "AttributeLevelFasterLaunch", 2);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// "7" is the stored coin count.
		assertTrue(screen(), screen().contains("text \"15\" at 908 112") && screen().contains("text \"7\" at 579 112"));
		// The "+" to the right of the stars counter on the same row.
		AppDelegateStart.step("tap 1021 109");
		assertTrue(screen(), screen().contains("menus: CurrencyStore\n") && screen().contains("text \"Stars\" at 540 400")
			&& screen().contains("text \"1000\""));
		// Going back closes the store before tapping the coins "+".
		AppDelegateStart.step("back");
		AppDelegateStart.step("tap 692 109");
		assertTrue(screen(), screen().contains("menus: CurrencyStore\n") && screen().contains("text \"Coins\"")
			&& screen().contains("text \"1500\""));
	}
}
