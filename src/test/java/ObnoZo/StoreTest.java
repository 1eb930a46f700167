/*
 * Runs each real-money entry of the store: the stars store, the offer for missing stars, the timed
 * offer, removing ads and restoring purchases. startAfterOneGame stores a player after one game
 * with the 700-coin offer on sale. assertUnpaid is the shared final check: the failure menu shows,
 * and 15 stars and 0 coins remain. It also checks that no spent money is recorded, ads stay
 * enabled and no purchase is left in progress.
 */
package ObnoZo;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static net.ZalveRia.androidengine.PlayerSteps.tap;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import QuavaNo.QuavaNo_2;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Buying with real money through every entry of the store. The billing stand-in ends each flow
 * cancelled, so each purchase must end unpaid with nothing credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class StoreTest
{
	@Before
	public void startAfterOneGame() throws Exception
	{
		// One game played, the speed frame seen, and the 700-coin offer (ObjectStore 11) on
		// sale for an hour.
		store("InitiatedGames_stat", 1L, "GameLevel_stat", 2L, "AttributeLevelFasterLaunch", 2, "ObjectStoreTime11", 3600f);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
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

	static void assertUnpaid() throws Exception
	{
		// One second lets the purchase result arrive before the checks run.
		AppDelegateStart.step("wait 1");
		assertTrue(screen(), screen().contains(" FailedPurchaseItem\n") && screen().contains("The purchase failed."));
		assertEquals(15L, (long) AG.EM().MMC().primary.value.get());
		assertEquals(0L, (long) AG.EM().MMC().secondary.value.get());
		// "InvertedMoneyInGame" staying 0 shows that no real money was counted.
		assertEquals(0f, AGInformationManager.getFloat("InvertedMoneyInGame", 0f), 0f);
		assertTrue(QuavaNo_2.adsEnabled);
		assertFalse(AG.EM().ST().buyInProgres);
	}

	@Test
	public void starsStorePurchaseEndsUnpaid() throws Exception
	{
		AppDelegateStart.step("tap 1021 109");
		String screen = screen();
		// The stars store lists its packs, from 1000 up to 40000.
		assertTrue(screen, screen.contains("menus: CurrencyStore") && screen.contains("\"1000\"") && screen.contains("\"40000\""));
		// No app to promote, so no free row.
		assertFalse(screen, screen.contains("Free"));
		AppDelegateStart.step("tap 540 805");
		assertUnpaid();
	}

	@Test
	public void missingStarsOfferTheSmallestPackThatCoversThem() throws Exception
	{
		// The stars booster costs 20 stars; the player has 15.
		AppDelegateStart.step("tap 817 1492");
		// With 15 of the 20 stars, the menu offers the 1000-star pack.
		assertTrue(screen(), screen().contains("menus: NeedCurrency") && screen().contains("\"1000 stars\""));
		tapOn("$0.99");
		assertUnpaid();
	}

	@Test
	public void timedOfferPurchaseEndsUnpaid() throws Exception
	{
		// The offer button is found by its id, so the tap does not depend on where it is drawn.
		tap(MainMenu.ref.lateralButtonByID("offer_button"));
		assertTrue(screen(), screen().contains("menus: InterstitialInAppPurchase") && screen().contains("Earn 700 coins."));
		tapOn("$0.99");
		assertUnpaid();
	}

	@Test
	public void removeAdsPurchaseEndsUnpaid() throws Exception
	{
		AppDelegateStart.step("tap 87 937");
		assertTrue(screen(), screen().contains("menus: RemoveADS"));
		tapOn("$0.99");
		assertUnpaid();
		// The saved ad flag is also checked, not only the in-memory one.
		assertTrue(AGInformationManager.getBoolean(QuavaNo_2.adsEnabledKey, true));
	}

	@Test
	public void restoreFindsNothingOwned() throws Exception
	{
		AppDelegateStart.step("tap 70 109");
		tapOn("Restore purchases");
		// The first tap opens the restore menu and the second starts the restore. With nothing
		// owned, the menu stays open, ads stay on and the stars stay at 15.
		tapOn("Restore");
		AppDelegateStart.step("wait 1");
		assertTrue(screen(), screen().contains("menus: RestorePurchases\n"));
		assertTrue(QuavaNo_2.adsEnabled);
		assertEquals(15L, (long) AG.EM().MMC().primary.value.get());
	}
}
