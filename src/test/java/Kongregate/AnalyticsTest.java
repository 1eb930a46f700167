package Kongregate;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateStart;

import RalnoLix.AG;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The publisher's analytics, which the player never sees: the start and a rewarded video reach the
 * Kongregate and Yodo1 wrappers, which only write to the device log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AnalyticsTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static List<String> events()
	{
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("Kongregate") || item.tag.equals("Yodo1"))
				events.add(item.tag + " " + item.msg.replaceAll("load_time_ms=\\d+", "load_time_ms"));
		return events;
	}

	@Test
	public void startAndRewardedVideoAreLogged() throws Exception
	{
		// The stars-by-video button shows once three minutes have passed since it last showed.
		store("InitiatedGames_stat", 5L, "AttributeLevelFasterLaunch", 2, "StarsByVideo", 0.0);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		assertTrue(events().toString(), events().contains("Kongregate loading_ends {load_time_ms, loading_type=app_start}"));
		// Accepts the daily reward and waits for its stars to land.
		AppDelegateStart.step("tap 694 1318");
		AppDelegateStart.step("frames 240");
		long stars = AG.EM().MMC().primary.value.get();
		// The stars-by-video side button.
		AppDelegateStart.step("tap 1019 319");
		int before = events().size();
		// Watches a video in the rewards menu.
		AppDelegateStart.step("tap 540 1352");
		AppDelegateStart.step("frames 250");
		assertEquals(stars + 10, AG.EM().MMC().primary.value.get().longValue());
		assertEquals("[Yodo1 Video_Click {id=Stars from Extra Reward By Video}, "
			+ "Kongregate ad_start {context_of_offer=Stars from Extra Reward By Video, ad_type=Rewarded Video}, Kongregate adjust_event , "
			+ "Yodo1 Video_Finish {id=Stars from Extra Reward By Video}, "
			+ "Kongregate ad_end {context_of_offer=Stars from Extra Reward By Video, reward=Stars, ad_type=Rewarded Video}]",
			events().subList(before, events().size()).toString());
	}
}
