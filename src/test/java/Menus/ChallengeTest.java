package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import RalnoLix.AG;

import android.content.Context;
import android.content.SharedPreferences;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

	static SharedPreferences.Editor level10()
	{
		long recently = Double.doubleToRawLongBits(System.currentTimeMillis() / 1000.0 - 100);
		return RuntimeEnvironment.getApplication().getSharedPreferences("AGInformationManager", Context.MODE_PRIVATE).edit()
			.putLong("InitiatedGames_stat", 5).putLong("GameLevel_stat", 10).putInt("AttributeLevelFasterLaunch", 2)
			.putBoolean("TiendaEnmarcada", true).putBoolean("EnmarcadoDesafio", true).putBoolean("giftDailyKey", false)
			.putLong("lastTimeDailyRewardKey", recently).putLong("TimeLastCheckDailyReward", recently);
	}

	static String screen()
	{
		return AppDelegateStart.screen("");
	}

	@Test
	public void startTheChallengeThenSeeItRun() throws Exception
	{
		level10().commit();
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 1019 319");
		assertTrue(screen(), screen().contains("menus: DesafioPreviousStart\n"));
		AppDelegateStart.step("tap 540 1561");
		double now = System.currentTimeMillis() / 1000.0;
		assertEquals(now, AGInformationManager.getDouble("TiempoInicioDesafio", 0), 5);
		assertEquals(now, AGInformationManager.getDouble("lastChallengeFiredAt", 0), 5);
		assertEquals(0, AGInformationManager.getInt("PremioActualCompitiendo", -1));
		AppDelegateStart.step("tap 1019 319");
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
		long started = Double.doubleToRawLongBits(System.currentTimeMillis() / 1000.0 - 25 * 3600);
		level10().putLong("TiempoInicioDesafio", started).putLong("lastChallengeFiredAt", started)
			.putInt("PremioActualCompitiendo", 4).putLong("BloquesExplotados", 10).putLong("BloquesPorExplotar", 170).commit();
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 1019 319");
		assertTrue(screen(), screen().contains("menus: DesafioEndResultados\n") && screen().contains("text \"Time's up\""));
		int badges = BoosterType.get(BoosterType.Constants.CannonPower).insignias + AutoCannon.get(AutoCannon.Constants.Red).insignias;
		AppDelegateStart.step("tap 540 1503");
		assertTrue(screen(), screen().contains("menus: Reward InsigniasDesafio\n"));
		assertEquals(badges + 1, BoosterType.get(BoosterType.Constants.CannonPower).insignias + AutoCannon.get(AutoCannon.Constants.Red).insignias);
		assertEquals(-1, AGInformationManager.getInt("PremioActualCompitiendo", 0));
		AppDelegateStart.step("tap 540 1557");
		// The stars' reward, then the coins' one
		AppDelegateStart.step("tap 540 1439");
		AppDelegateStart.step("wait 2");
		assertTrue(screen(), screen().contains("menus: Reward\n"));
		AppDelegateStart.step("tap 540 1439");
		AppDelegateStart.step("wait 2");
		assertEquals(-1, AG.EM().MM().actualMenuShowed());
		assertEquals(15 + 20, (long) AG.EM().MMC().primary.value.get());
		assertEquals(1, (long) AG.EM().MMC().secondary.value.get());
	}
}
