/*
 * Stores one session's values before start: the high score, bomb and storm counts, background,
 * cannon, and a challenge started an hour ago. After four seconds, the main view must show each
 * value in its fields or on screen.
 */
package Menus;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ElveVik.Tx;
import NorleTix.Backgrounds;
import NorleTix.Cannons;
import NorleTix.Premios;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		// One hour ago in seconds since the epoch, which leaves about 23 hours of the challenge.
		double started = System.currentTimeMillis() / 1000.0 - 3600;
		store("HighScoreGame", 4321L, "AvailableDropBombs", 3, "AvailableDropStorms", 2,
			"BackgroundSelected", Backgrounds.Constants.PurpleMountains.value,
			"CannonsSelected", Cannons.Constants.Laser_Double.value,
			"BloquesExplotados", 7L, "BloquesPorExplotar", 155L, "PremioActualCompitiendo", 1,
			"TiempoInicioDesafio", started,
			"InitiatedGames_stat", 2L, "AttributeLevelFasterLaunch", 2);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		MainMenu view = MainMenu.ref;
		String screen = AppDelegateStart.screen("wait 4");
		assertTrue(screen, screen.contains("text \"4321\""));
		assertEquals(3, view.availableBombs.get().intValue());
		assertEquals(2, view.availableStorms.get().intValue());
		// The stored background counts as loaded when the y origin of its texture coordinates
		// matches that of purpleMountains.
		assertEquals(Tx.purpleMountains.original.origin.y, view.gameAreaImage.getTexCoords().original.origin.y, 0);
		assertEquals(Cannons.Constants.Laser_Double.value, Cannons.getSelected().value);
		assertEquals(7L, view.bloquesExplotados.get().longValue());
		assertEquals(155L, view.bloquesParaPremio.get().longValue());
		// assertSame requires the selected prize to be the very object returned for prize 1.
		assertSame(Premios.getByNum(1), Premios.selected);
		// The 120-second tolerance covers the run time between storing the start and reading the
		// remaining time.
		assertEquals(23 * 3600, view.tiempoRestanteDesafio.get(), 120);
		// Two games played: the daily reward is checked
		assertTrue(screen, screen.contains("menus: DailyReward"));
	}
}
