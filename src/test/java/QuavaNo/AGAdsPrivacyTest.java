/*
 * Starts the game under a British English locale. It checks that the ads privacy menu opens on the
 * first start with its flags stored, that Accept closes it, and that the Privacy row of Options
 * reopens it above Options.
 */
package QuavaNo;

import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Ads privacy for a player in the United Kingdom, a region under data rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AGAdsPrivacyTest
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
	public void privacyShowsOnTheFirstStartAndFromOptions() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		assertTrue(screen(), screen().contains("menus: AdsPrivacy"));
		// Both the shown and consent flags are already stored while the menu is up, before Accept
		// is tapped.
		assertTrue(AGInformationManager.getBoolean("ads_privacy_shown", false));
		assertTrue(AGInformationManager.getBoolean("ads_privacy_consent", false));
		tapOn("Accept");
		assertTrue(screen(), screen().contains("menus: none"));

		AppDelegateStart.step("tap 70 109");
		// This drag covers 800 pixels, longer than the scroll in the other Options tests, so the
		// Privacy row comes into view.
		AppDelegateStart.step("drag 540 1700 540 900");
		AppDelegateStart.step("wait 1");
		tapOn("Privacy");
		assertTrue(screen(), screen().contains("menus: Options AdsPrivacy"));
	}
}
