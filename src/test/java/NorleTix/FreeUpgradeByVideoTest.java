/*
 * Checks the free booster upgrade on the main view and the idle timers behind it. fiveGames stores
 * a player with five games at level 10 and 100 stars, plus any extra pairs. levels() sums every
 * booster and auto-cannon upgrade level, so a test can see that exactly one level went up. Times
 * are seconds from now(), and each time check allows 30 seconds either way.
 */
package NorleTix;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every 300 s after 3 games the main view offers a booster upgrade for a video; the timers that
 * count from "now minus a delay" start at the first main view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class FreeUpgradeByVideoTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static void fiveGames(Object... more)
	{
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 10L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "EnmarcadoDesafio", true, "Stars", 100L);
		// The extra pairs are stored after the defaults, so they add keys or overwrite them.
		store(more);
	}

	static int levels()
	{
		// The sum spans both kinds because the free card may upgrade either one, so the test does
		// not need to know which.
		int sum = 0;
		for (int i = 0; i < BoosterType.limit; i++)
			sum += BoosterType.getByNum(i).levelUpgrade.get();
		for (int i = 0; i < AutoCannon.limit; i++)
			sum += AutoCannon.getByNum(i).levelUpgrade.get();
		return sum;
	}

	@Test
	public void aFlaggedCardUpgradesForAVideoWithoutStars() throws Exception
	{
		// The time is stored 400 s in the past, beyond the 300 s wait, so the offer is due at
		// start. Showing it resets the stored time to now.
		fiveGames("TimeFreeBoostersByVideo", now() - 400);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		assertEquals(now(), AGInformationManager.getDouble("TimeFreeBoostersByVideo", 0), 30);
		// Closes any menus opened at start, so the tap reaches the main view.
		AG.EM().MM().removeAllMenus();
		AppDelegateStart.step("tap 87 1137");
		String screen = AppDelegateStart.screen("");
		// The flagged card is located through the screen dump, because its position is not fixed.
		Matcher free = Pattern.compile("text \"Free\" at (\\d+) (\\d+)").matcher(screen);
		assertTrue(screen, free.find());
		int levels = levels();
		long videos = AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get();
		AppDelegateStart.step("tap " + free.group(1) + " " + free.group(2));
		assertEquals(levels + 1, levels());
		// Stars stay at 100 because the video pays for the upgrade. The shown-videos stat goes up
		// by one.
		assertEquals(100, (long) AG.EM().MMC().primary.value.get());
		assertEquals(videos + 1, AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).actualValue.get().longValue());
		// After use, the Free label is gone from that spot.
		assertFalse(AppDelegateStart.screen("").contains("text \"Free\" at " + free.group(1) + " " + free.group(2)));
	}

	@Test
	public void theFirstMainViewStartsTheIdleTimers() throws Exception
	{
		fiveGames();
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// The free upgrade comes 75 s later, the video prize button 90 s later, and the stars
		// factory produces from now
		assertEquals(now() - 225, AGInformationManager.getDouble("TimeFreeBoostersByVideo", 0), 30);
		// fiveGames stores none of these three keys, so all three values come from the first main
		// view.
		assertEquals(now() - 90, AGInformationManager.getDouble("StarsByVideo", 0), 30);
		assertEquals(now(), AGInformationManager.getDouble(BoosterType.lastTimeCollectedProducedStarsKey, 0), 30);
	}
}
