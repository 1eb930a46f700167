/*
 * Follows install-to-earn from the stars store. The test opens the store and the free offers menu,
 * checks the listed apps and taps Install. It then installs the package in the package manager and
 * resumes the game, so Collect pays. It checks the stars balance, the stored reward flag, that
 * Collect is gone after paying, and that a currency video still pays on top. The studio system
 * property is set for the test and cleared after it, along with the engine shutdown.
 */
package QuavaNo;

import static net.ZalveRia.androidengine.PlayerSteps.nextIntent;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import AGInformationManager.AGInformationManager;
import RalnoLix.AG;

import android.content.pm.PackageInfo;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Install-to-earn from the stars store, with the start's stand-in of the studio's server, which
 * lists Idle Bubbles Cannon and this game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class InstallToEarnTest
{
	static final String app = "net.ZalveRia.IdleBubblesCannonGame";

	@After
	public void finish()
	{
		AppDelegateStart.finish();
		// Clearing the property keeps later tests from seeing it.
		System.clearProperty("studio");
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	@Test
	public void installingAStudioAppPaysOneHundredStarsOnce() throws Exception
	{
		System.setProperty("studio", "");
		// One game played at level 2, and the sums below count from a starting balance of 15
		// stars.
		store("InitiatedGames_stat", 1L, "GameLevel_stat", 2L, "AttributeLevelFasterLaunch", 2);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 1021 109");
		assertTrue(screen(), screen().contains("menus: CurrencyStore") && screen().contains("text \"Free\" at 604 719"));
		AppDelegateStart.step("tap 905 719");
		String screen = screen();
		assertTrue(screen, screen.contains("menus: CurrencyStore CustomInterstitialsRewarded") && screen.contains("\"Free | watch videos\""));
		// Only apps from the served list appear, and another game's title must be absent.
		assertTrue(screen, screen.contains("\"Idle Bubbles Cannon\"") && !screen.contains("Bubble War"));

		tapOn("Install");
		assertEquals("market://details?id=" + app, nextIntent().getDataString());

		PackageInfo installed = new PackageInfo();
		installed.packageName = app;
		// Installing the package in Robolectric's package manager and then pausing and resuming
		// lets the game see the app on its return and offer Collect.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		AppDelegateStart.step("pause");
		AppDelegateStart.step("resume");
		tapOn("Collect");
		assertTrue(screen(), screen().contains("\"Here is your gift: 100 stars\"") && screen().contains("\"Reward collected.\""));
		tapOn("Ok");
		AppDelegateStart.step("frames 300");
		// The 100-star gift is added on top of the starting 15, read after 300 frames have run.
		assertEquals(15L + 100, (long) AG.EM().MMC().primary.value.get());
		// The reward is recorded under the package name plus Reward, and Collect no longer shows.
		assertTrue(AGInformationManager.getBoolean(app + "Reward", false));
		assertFalse(screen(), screen().contains("\"Collect\""));

		tapOn("watch");
		AppDelegateStart.step("frames 210");
		// A currency video adds its usual 10 stars after the install reward.
		assertEquals(15L + 100 + 10, (long) AG.EM().MMC().primary.value.get());
	}
}
