/*
 * Checks the music side button at level 14 and the music row in Options. Before each test, level14
 * stores a level-14 player with one game and the onboarding flags. The first test goes from the
 * promotion menu through Follow and back into the app, then opens the style menu. The second test
 * starts with a style that has music saved and toggles the music twice.
 */
package NorleTix;

import static net.ZalveRia.androidengine.PlayerSteps.nextIntent;
import static net.ZalveRia.androidengine.PlayerSteps.store;
import static net.ZalveRia.androidengine.PlayerSteps.tap;
import static net.ZalveRia.androidengine.PlayerSteps.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import Menus.MainMenu;
import RalnoLix.AG;

import net.ZalveRia.androidengine.AppDelegateStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The music side button from level 14 (artist promo, then the style choice) and the music row
 * that a style with music adds to Options.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class MusicStyleTest
{
	@Before
	public void level14()
	{
		// The onboarding frames were seen.
		store("GameLevel_stat", 14L, "InitiatedGames_stat", 1L, "AttributeLevelFasterLaunch", 2, "TiendaEnmarcada", true, "EnmarcadoDesafio", true);
	}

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
	public void followingTheArtistGivesStarsAndTheArtistStyle() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		// The side button is looked up by its id, so the tap does not depend on where it is drawn.
		tap(MainMenu.ref.lateralButtonByID("music_style_button"));
		assertTrue(screen(), screen().contains("menus: PromoMiguelBastidaMusicStyle") && screen().contains("\"250\""));
		tapOn("Follow");
		// Follow opens the artist's page as an intent and closes the menus at once.
		assertEquals("https://www.instagram.com/sample_musician", nextIntent().getDataString());
		assertTrue(screen(), screen().contains("menus: none"));

		// Back from the artist's page.
		AppDelegateStart.step("pause");
		// The reward is paid on resume, not on the tap: 15 starting stars + 250 = 265. The
		// artist's style is also selected and saved, and "activar_musica_mb" is stored as false.
		AppDelegateStart.step("resume");
		assertEquals(265L, (long) AG.EM().MMC().primary.value.get());
		assertEquals(MusicStyle.Constants.MiguelBastida1.value, MusicStyle.selected.value);
		assertEquals(MusicStyle.Constants.MiguelBastida1.value, AGInformationManager.getInt(MusicStyle.savedMusicStyle, -1));
		assertFalse(AGInformationManager.getBoolean("activar_musica_mb", true));

		tap(MainMenu.ref.lateralButtonByID("music_style_button"));
		// Once the artist is followed, the same button opens the style choice, which lists the
		// artist's style next to the classic one.
		assertTrue(screen(), screen().contains("\"MIGUEL BASTIDA\"") && screen().contains("\"CLASSIC\""));
		// The first of the four links.
		AppDelegateStart.step("tap 230 1456");
		assertEquals("https://open.spotify.com/artist/5wHxSZdr7rIyqlFJxH1gCM", nextIntent().getDataString());
	}

	@Test
	public void musicRowStopsAndRestartsTheMusic() throws Exception
	{
		// Saving a style that has music before start is what adds the Music row to Options.
		store(MusicStyle.savedMusicStyle, MusicStyle.Constants.MiguelBastida1.value);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
		AppDelegateStart.step("tap 70 109");
		// The row order is checked by the positions of the labels in the screen dump: Sound, then
		// Music, then Notifications.
		assertTrue(screen(), screen().indexOf("\"Sound\"") < screen().indexOf("\"Music\"") && screen().indexOf("\"Music\"") < screen().indexOf("\"Notifications\""));
		tapOn("Music");
		// Each tap flips the sound manager's musicStatus and the saved "MusicStatus" together.
		assertFalse(AG.EM().SM().musicStatus);
		assertFalse(AGInformationManager.getBoolean("MusicStatus", true));
		tapOn("Music");
		assertTrue(AG.EM().SM().musicStatus);
		assertTrue(AGInformationManager.getBoolean("MusicStatus", false));
	}
}
