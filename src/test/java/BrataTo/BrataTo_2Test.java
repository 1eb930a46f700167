/*
 * Checks what a pause and resume credit for time spent away. During the pause, the saved pause
 * time is moved back one hour and the day counter's time back 25 hours. Resume must then run the
 * offer and video timers down, count one played day and count one more launch. A second, immediate
 * pause and resume adds a launch but neither lowers the timers again nor counts another day.
 */
package BrataTo;

import static org.junit.Assert.assertEquals;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import AGMoneyManager.AGCurrency;
import QuavaNo.QuavaNo_2;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Time spent away is credited once on return: offer and video timers run down, a day played is
 * counted once a day, and every return counts as a launch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class BrataTo_2Test
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void anHourAwayRunsTheTimersDownOnceAndADayAwayCountsADay() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		AGCurrency stars = AG.EM().MMC().primary;
		stars.enableDoubleOffer(2, false);
		// Video timer at 5000 seconds, so an hour away leaves 5000 - 3600 = 1400.
		QuavaNo_2.shared().timeToEnableVideoAgain.set(5000f);
		long days = AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get();
		long launches = AGInformationManager.getLong("TotalGamesPlayed", 0);

		AppDelegateStart.step("pause");
		double now = BrataTo_2.currentSecondsTime();
		// Written after pause so that resume reads these times instead of the real ones.
		AGInformationManager.saveDouble("timeBeforePause", now - 3600);
		AGInformationManager.saveDouble("DaysCounterKeyTime", now - 25 * 3600);
		AppDelegateStart.step("resume");
		// The tolerance of 5 seconds allows for real time passing during the test.
		assertEquals(3600, stars.timeDoubleOffer.get(), 5);
		assertEquals(1400, QuavaNo_2.shared().timeToEnableVideoAgain.get(), 5);
		// 25 hours is more than a day, so one played day is added.
		assertEquals(days + 1, (long) AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get());
		assertEquals(launches + 1, AGInformationManager.getLong("TotalGamesPlayed", 0));

		// With no time faked, this resume credits next to nothing: the timers and days stay put,
		// while launches still rise by one.
		AppDelegateStart.step("pause");
		AppDelegateStart.step("resume");
		assertEquals(3600, stars.timeDoubleOffer.get(), 5);
		assertEquals(days + 1, (long) AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get());
		assertEquals(launches + 2, AGInformationManager.getLong("TotalGamesPlayed", 0));
	}
}
