/*
 * Starts the game under Robolectric with a fixed Android device id and waits for the start-up
 * login. It then checks the PlayFab player's login flags and id, the image loader, and that a
 * receipt is refused. The engine's static state is shared across tests, so the @After step
 * finishes it each time.
 */
package PlayFab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateStart;

import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game's PlayFab account: an anonymous login with the device id at start, and receipts that
 * the server does not validate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class PlayFabTest
{
	@After
	public void finish()
	{
		// Runs after every test, so the next test's start begins from a finished engine.
		AppDelegateStart.finish();
	}

	@Test
	public void startLogsInWithTheDeviceIdAndNoReceiptPays() throws Exception
	{
		// The secure ANDROID_ID is set before start because the player id checked below is built
		// from it: a1b2c3 becomes device-a1b2c3.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		AppDelegateStart.start();
		AppDelegateStart.step("wait 2");
		assertTrue(PlayFab.shared().isLoggedIn);
		assertFalse(PlayFab.shared().isLogging);
		assertEquals("device-a1b2c3", PlayFab.shared().playerID.get());
		assertTrue(ImageLoader.getInstance().isInited());
		// A receipt with an empty JSON body and an arbitrary signature must give false.
		assertFalse(PlayFab.shared().ValidatePurchase("500_stars", "{}", "signature", "USD", 99L, null));
	}
}
