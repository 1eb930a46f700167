package Menus;

import static Menus.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import BrataTo.BrataTo_2;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Results after a lost level: "Retry" pays the stars shown and closes; on the 21st game the video prizes open next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = { AppDelegateStart.ShadowGLES10.class, FridayOfferTest.ShadowBrataTo.class },
	instrumentedPackages = "BrataTo")
public class ResultsTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void retryPaysTheStarsAndOffersTheVideoPrizes() throws Exception
	{
		// Not a Friday, which would open the double offer above the main view after 9 games.
		FridayOfferTest.ShadowBrataTo.day = BrataTo_2.lunes;
		startAt(6, 20);
		play();
		reachLoseLine();
		step("frames 3");
		tap("Tap to continue");
		assertTrue(screen(), screen().contains("button RenlaLioComposed \"Retry\""));
		long stars = stars();
		tap("Retry");
		step("frames 210");
		assertTrue(stars() > stars);
		assertTrue(menus(), menus().contains("RewardedVideosPrizes"));
	}
}
