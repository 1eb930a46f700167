package NorleTix;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stars factory fills at 4 stars an hour for 4 hours; its menu opens on the main view once it
 * is 30% full and pays by a tap, a video or closing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class StarsFactoryTest
{
	@Before
	public void start() throws Exception
	{
		// Five hours since the last collection, so the level-1 factory is full: 16 stars
		double now = System.currentTimeMillis() / 1000.0;
		store("InitiatedGames_stat", 1L, BoosterType.lastTimeCollectedProducedStarsKey, now - 5 * 3600);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		String screen = AppDelegateStart.screen("");
		assertTrue(screen, screen.contains("menus: StarsFactoryCollect\n") && screen.contains("text \"16 / 16\""));
	}

	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static void paid(long stars) throws Exception
	{
		AppDelegateStart.step("frames 280");
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		assertEquals(stars, (long) AG.EM().MMC().primary.value.get());
		assertEquals(0, BoosterType.producedStars());
		assertEquals(System.currentTimeMillis() / 1000.0, AGInformationManager.getDouble(BoosterType.lastTimeCollectedProducedStarsKey, 0), 30);
	}

	@Test
	public void collectPaysTheProduction() throws Exception
	{
		AppDelegateStart.step("tap 540 1192");
		paid(15 + 16);
	}

	@Test
	public void aVideoPaysMore() throws Exception
	{
		AppDelegateStart.step("tap 540 1372");
		paid(15 + 41);
	}

	@Test
	public void closingCollectsToo() throws Exception
	{
		AppDelegateStart.step("back");
		paid(15 + 16);
	}
}
