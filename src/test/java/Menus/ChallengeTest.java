/*
 * Tests the 24-hour challenge opened from the side button at 1019 319, for a stored level-10
 * player. The first test starts a challenge and checks the stored start time, the prize index and
 * the block counter. The second seeds a challenge that started 25 hours ago, then claims the badge
 * and then the star and coin rewards, in that order.
 */
package Menus;

import static net.ZalveRia.androidengine.PlayerSteps.now;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 24-hour challenge from the side button: start it, see it run, and claim the prizes of the
 * blocks destroyed once the time is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class ChallengeTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	/**
	 * Stores the base state first and the extra pairs after it, so an extra pair overrides a base
	 * key of the same name. Both daily-reward times are set to 100 seconds before now.
	 */
	static void level10(Object... more)
	{
		double recently = now() - 100;
		store("InitiatedGames_stat", 5L, "GameLevel_stat", 10L, "AttributeLevelFasterLaunch", 2,
			"TiendaEnmarcada", true, "EnmarcadoDesafio", true, "giftDailyKey", false,
			"lastTimeDailyRewardKey", recently, "TimeLastCheckDailyReward", recently);
		store(more);
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	@Test
	public void startTheChallengeThenSeeItRun() throws Exception
	{
		level10();
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 1019 319");
		assertTrue(screen(), screen().contains("menus: DesafioPreviousStart\n"));
		AppDelegateStart.step("tap 540 1561");
		// Stored times are seconds since the epoch, so the two start times are compared within a
		// 5-second tolerance.
		double now = System.currentTimeMillis() / 1000.0;
		assertEquals(now, AGInformationManager.getDouble("TiempoInicioDesafio", 0), 5);
		assertEquals(now, AGInformationManager.getDouble("lastChallengeFiredAt", 0), 5);
		// Prize index 0 is the first prize being played for.
		assertEquals(0, AGInformationManager.getInt("PremioActualCompitiendo", -1));
		AppDelegateStart.step("tap 1019 319");
		// The countdown begins at 24 hours, so a few seconds after the start it reads 23:59:5x.
		assertTrue(screen(), screen().contains("menus: DesafioIniciado\n") && screen().contains("text \"23:59:5"));
		// A block destroyed counts toward the first prize
		MainMenu.ref.addBloqueExplotado();
		assertEquals(1L, MainMenu.ref.bloquesExplotados.get().longValue());
	}

	@Test
	public void anEndedChallengePaysStarsCoinsAndABadge() throws Exception
	{
		// Ended yesterday while playing for prize 4, so prizes 0 to 3 are won: 10 + 10 stars, a
		// coin and a badge
		double started = now() - 25 * 3600;
		// Starting 25 hours back puts the challenge one hour past its 24-hour window, so the side
		// button opens the results.
		level10("TiempoInicioDesafio", started, "lastChallengeFiredAt", started,
			"PremioActualCompitiendo", 4, "BloquesExplotados", 10L, "BloquesPorExplotar", 170L);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 1019 319");
		assertTrue(screen(), screen().contains("menus: DesafioEndResultados\n") && screen().contains("text \"Time's up\""));
		// Sums both badge counts, because the test does not fix which of the two receives the one
		// badge.
		int badges = BoosterType.get(BoosterType.Constants.CannonPower).insignias + AutoCannon.get(AutoCannon.Constants.Red).insignias;
		AppDelegateStart.step("tap 540 1503");
		assertTrue(screen(), screen().contains("menus: Reward InsigniasDesafio\n"));
		assertEquals(badges + 1, BoosterType.get(BoosterType.Constants.CannonPower).insignias + AutoCannon.get(AutoCannon.Constants.Red).insignias);
		// Once the badge screen shows, the prize index drops to -1.
		assertEquals(-1, AGInformationManager.getInt("PremioActualCompitiendo", 0));
		AppDelegateStart.step("tap 540 1557");
		// The stars' reward, then the coins' one
		AppDelegateStart.step("tap 540 1439");
		AppDelegateStart.step("wait 2");
		assertTrue(screen(), screen().contains("menus: Reward\n"));
		AppDelegateStart.step("tap 540 1439");
		AppDelegateStart.step("frames 240");
		// A menu index of -1 means no menu is open, so both reward screens have closed.
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		assertEquals(15 + 20, (long) AG.EM().MMC().primary.value.get());
		assertEquals(1, (long) AG.EM().MMC().secondary.value.get());
	}
}
