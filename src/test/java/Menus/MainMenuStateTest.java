package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ElveVik.Tx;
import NorleTix.Backgrounds;
import NorleTix.Cannons;
import NorleTix.Premios;

import android.content.Context;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main view builds itself from what the last session stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class MainMenuStateTest
{
	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	@Test
	public void theMainViewRestoresTheStoredProgress() throws Exception
	{
		double started = System.currentTimeMillis() / 1000.0 - 3600;
		RuntimeEnvironment.getApplication().getSharedPreferences("AGInformationManager", Context.MODE_PRIVATE).edit()
			.putLong("HighScoreGame", 4321).putInt("AvailableDropBombs", 3).putInt("AvailableDropStorms", 2)
			.putInt("BackgroundSelected", Backgrounds.Constants.PurpleMountains.value)
			.putInt("CannonsSelected", Cannons.Constants.Laser_Double.value)
			.putLong("BloquesExplotados", 7).putLong("BloquesPorExplotar", 155).putInt("PremioActualCompitiendo", 1)
			.putLong("TiempoInicioDesafio", Double.doubleToRawLongBits(started))
			.putLong("InitiatedGames_stat", 2).putInt("AttributeLevelFasterLaunch", 2).commit();
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		MainMenu view = MainMenu.ref;
		String screen = AppDelegateStart.screen("wait 4");
		assertTrue(screen, screen.contains("text \"4321\""));
		assertEquals(3, view.availableBombs.get().intValue());
		assertEquals(2, view.availableStorms.get().intValue());
		assertEquals(Tx.purpleMountains.original.origin.y, view.gameAreaImage.getTexCoords().original.origin.y, 0);
		assertEquals(Cannons.Constants.Laser_Double.value, Cannons.getSelected().value);
		assertEquals(7L, view.bloquesExplotados.get().longValue());
		assertEquals(155L, view.bloquesParaPremio.get().longValue());
		assertSame(Premios.getByNum(1), Premios.selected);
		assertEquals(23 * 3600, view.tiempoRestanteDesafio.get(), 120);
		// Two games played: the daily reward is checked
		assertTrue(screen, screen.contains("menus: DailyReward"));
	}
}
