/*
 * Checks the upgrade shop and the info cards for a level-10 player with 100 stars and 100 coins.
 * start stores that player with the onboarding frames and today's daily reward marked as seen, so
 * no menu covers the main view. tap finds an element by its text in the screen dump, so the tests
 * need no card positions, and stars() reads the primary currency. Prices are read from the booster
 * before each purchase, so the checks hold whatever the speed upgrade costs.
 */
package NorleTix;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import ElveVik.Tx;
import Menus.MainMenu;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The upgrade shop and its info cards: boosters bought with stars, cannon skins and backgrounds
 * bought with coins and then selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class UpgradeShopTest
{
	@Before
	public void start() throws Exception
	{
		// Five games at level 10, the onboarding frames and today's daily reward already seen
		double recently = now() - 100;
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 10L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "EnmarcadoDesafio", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", recently, "TimeLastCheckDailyReward", recently,
			"Stars", 100L, "COINS", 100L);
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

	/**
	 * Taps the last element on the screen with this text, moved by dx, dy.
	 */
	static void tap(String text, int dx, int dy) throws Exception
	{
		// The text is matched literally through Pattern.quote, so labels such as "Stars x2" or
		// "Speed +5%" work. The text must be followed by " at x y".
		Matcher m = Pattern.compile("\"" + Pattern.quote(text) + "\" at (\\d+) (\\d+)").matcher(screen());
		String at = null;
		// Each match overwrites the previous one, so the last occurrence in the dump wins. The
		// offsets are added to that position.
		while (m.find())
			at = (Integer.parseInt(m.group(1)) + dx) + " " + (Integer.parseInt(m.group(2)) + dy);
		// When nothing matches, the test fails with the whole screen in the message.
		assertTrue(text + " in " + screen(), at != null);
		AppDelegateStart.step("tap " + at);
	}

	static long stars()
	{
		return AG.EM().MMC().primary.value.get();
	}

	@Test
	public void aCardPaysItsPriceOrAsksForStars() throws Exception
	{
		BoosterType speed = BoosterType.get(BoosterType.Constants.FasterLaunch);
		// The level and price are read before the tap, so the expected values follow whatever
		// price the booster has.
		int level = speed.levelUpgrade.get(), price = speed.priceTotal.get();
		AppDelegateStart.step("tap 87 1137");
		assertTrue(screen(), screen().contains("menus: UpgradesMenu\n"));
		// With enough stars, tapping the card buys at once. The level rises by 1 in memory and
		// under "AttributeLevelFasterLaunch", and the stars drop to 100 - price both in memory and
		// in "Stars".
		tap("Speed", 0, 0);
		assertEquals(level + 1, speed.levelUpgrade.get().intValue());
		assertEquals(100 - price, stars());
		assertEquals(level + 1, AGInformationManager.getInt("AttributeLevelFasterLaunch", 0));
		assertEquals(100 - price, AGInformationManager.getLong("Stars", 0));
		// The triple cannon costs 100 stars
		tap("Triple", 0, 0);
		// Without enough stars, NeedCurrency opens over the shop and leaves the booster level and
		// the stars unchanged.
		assertTrue(screen(), screen().contains("menus: UpgradesMenu NeedCurrency\n") && screen().contains("\"You need stars!\""));
		assertEquals(0, BoosterType.get(BoosterType.Constants.TripleCannon).levelUpgrade.get().intValue());
		assertEquals(100 - price, stars());
	}

	@Test
	public void theInfoCardUpgradesAndTheStarsMultiplierShowsItsOffer() throws Exception
	{
		BoosterType speed = BoosterType.get(BoosterType.Constants.FasterLaunch);
		int level = speed.levelUpgrade.get(), price = speed.priceTotal.get();
		// The "i" of the speed card on the main view
		AppDelegateStart.step("tap 633 1373");
		assertTrue(screen(), screen().contains("menus: BoosterInfo\n") && screen().contains("\"Shoot faster.\""));
		AppDelegateStart.step("tap 540 1476");
		// The info card's button buys the same upgrade, then shows the next price at the same
		// place.
		assertEquals(level + 1, speed.levelUpgrade.get().intValue());
		assertEquals(100 - price, stars());
		assertTrue(screen(), screen().contains("button RenlaLioComposed \"" + speed.priceTotal.get() + "\" at 540 1476"));
		AppDelegateStart.step("back");
		AppDelegateStart.step("tap 87 1137");
		// The tap is shifted from the label by (106, -71). It opens the Offers menu over the shop,
		// so nothing is bought.
		tap("Stars x2", 106, -71);
		assertTrue(screen(), screen().contains("menus: UpgradesMenu Offers\n") && screen().contains("\"Multiply the stars you earn by 2.\""));
	}

	@Test
	public void aSkinIsBoughtWithCoinsThenSelected() throws Exception
	{
		AppDelegateStart.step("tap 87 1137");
		AppDelegateStart.step("tap 540 560");
		assertTrue(screen(), screen().contains("menus: CannonsMenu\n"));
		tap("Speed +5%", 0, 0);
		assertTrue(screen(), screen().contains("menus: CannonsMenu BoosterInfo\n"));
		assertEquals(Cannons.Constants.Basic.value, Cannons.selected);
		// Buying the skin costs 50 of the 100 coins. It selects the skin, saves level 1 for it and
		// returns to CannonsMenu.
		AppDelegateStart.step("tap 540 1476");
		assertEquals(50, (long) AG.EM().MMC().secondary.value.get());
		assertEquals(Cannons.Constants.Bullet1_5faster.value, AGInformationManager.getInt("CannonsSelected", -1));
		assertEquals(1, AGInformationManager.getInt("AttributeLevelBullet1_5faster", 0));
		assertTrue(screen(), screen().contains("menus: CannonsMenu\n"));
		// An owned skin is selected with no charge, so the coins stay at 50.
		tap("Basic", 0, 0);
		assertEquals(Cannons.Constants.Basic.value, AGInformationManager.getInt("CannonsSelected", -1));
		assertEquals(50, (long) AG.EM().MMC().secondary.value.get());
	}

	@Test
	public void aBackgroundIsBoughtWithCoinsThenSelected() throws Exception
	{
		AppDelegateStart.step("tap 87 1137");
		AppDelegateStart.step("tap 827 560");
		assertTrue(screen(), screen().contains("menus: BackgroundsMenu\n"));
		// The first card for 15 coins is the purple mountains
		AppDelegateStart.step("tap 250 1175");
		assertTrue(screen(), screen().contains("menus: BackgroundsMenu BoosterInfo\n"));
		// Buying takes 15 of the 100 coins, leaving 85. It saves the background as selected and
		// shows its image in the game area.
		AppDelegateStart.step("tap 540 1476");
		assertEquals(85, (long) AG.EM().MMC().secondary.value.get());
		assertEquals(Backgrounds.Constants.PurpleMountains.value, AGInformationManager.getInt("BackgroundSelected", -1));
		// The image is matched by the y origin of its original texture coordinates.
		assertEquals(Tx.purpleMountains.original.origin.y, MainMenu.ref.gameAreaImage.getTexCoords().original.origin.y, 0);
		assertTrue(!MainMenu.ref.gameAreaImage.getIsHidden());
		// The day background is owned: it is chosen at once and has no image
		AppDelegateStart.step("tap 250 828");
		// Choosing the day background hides the game area image and leaves the coins at 85.
		assertEquals(Backgrounds.Constants.Day.value, AGInformationManager.getInt("BackgroundSelected", -1));
		assertTrue(MainMenu.ref.gameAreaImage.getIsHidden());
		assertEquals(85, (long) AG.EM().MMC().secondary.value.get());
	}
}
