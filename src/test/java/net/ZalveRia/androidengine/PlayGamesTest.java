/*
 * Checks the game's Play Games use by tapping the side trophy button, located through MainMenu.
 * ShadowLeaderboards replaces Games.LeaderboardsApi and records each leaderboard open and score
 * submission in a static list. start() empties that list, seeds the stored stats that make the
 * button show, launches the game and dismisses the daily reward. Each test then compares the list
 * and isGameCenterConnected() with the expected sign-in state, and finish() tears the game down.
 */
package net.ZalveRia.androidengine;

import static net.ZalveRia.androidengine.PlayerSteps.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import AGInformationManager.AGInformationManager;
import BrabeRix.AG2DPoint;
import Menus.MainMenu;
import RalnoLix.AG;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Games through the side trophy button, which shows after five games: sign-in, the
 * leaderboard screen, score submission and sign-out from that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = { AppDelegateStart.ShadowGLES10.class, PlayGamesTest.ShadowLeaderboards.class })
public class PlayGamesTest
{
	/**
	 * Notes what the game asks of the leaderboards.
	 */
	@Implements(Games.LeaderboardsApi.class)
	public static class ShadowLeaderboards
	{
		/**
		 * Static because Robolectric creates the shadow instances itself, so the tests read one
		 * shared list. It outlives each test, which is why start() clears it.
		 */
		static List<String> calls = new ArrayList<>();

		@Implementation
		protected Intent getLeaderboardIntent(GoogleApiClient client, String id)
		{
			calls.add("open " + id);
			// An empty Intent is enough, because the game starts it for a result that the tests
			// read back with RC_LEADERBOARD.
			return new Intent();
		}

		@Implementation
		protected void submitScore(GoogleApiClient client, String id, long score)
		{
			// Entries read "<id> <score>", for example "YOUR_LEADERBOARD_ID 700".
			calls.add(id + " " + score);
		}
	}

	@Before
	public void start() throws Exception
	{
		ShadowLeaderboards.calls.clear();
		// PlayerSteps.store picks the SharedPreferences type from the boxed value, so 5L is
		// written with putLong, 2 with putInt and true with putBoolean. It must run before start()
		// so the launch reads these values.
		PlayerSteps.store("InitiatedGames_stat", 5L, "GameLevel_stat", 15L, "AttributeLevelFasterLaunch", 2,
			"EnmarcadoDesafio", true, "TiendaEnmarcada", true);
		AppDelegateStart.start();
		AppDelegateStart.step("wait 3");
		// The daily reward shows first.
		AppDelegateStart.step("tap 694 1318");
	}

	@After
	public void finish()
	{
		AppDelegateStart.finish();
	}

	static void tapTrophy() throws Exception
	{
		// Asks MainMenu for the button by its id and converts it to screen coordinates, so the tap
		// follows the button wherever the layout puts it.
		AG2DPoint p = AppDelegateStart.toScreen(MainMenu.ref.lateralButtonByID("game_center_button"));
		AppDelegateStart.tap(p.x, p.y);
	}

	@Test
	public void trophySignsInAndOpensTheLeaderboard() throws Exception
	{
		assertFalse(AG.mainActivity.isGameCenterConnected());
		tapTrophy();
		assertTrue(AG.mainActivity.isGameCenterConnected());
		assertTrue(AGInformationManager.getBoolean("GameCenterSignedOnce", false));
		// Signing in opens top_scores once and submits no score.
		assertEquals("[open top_scores]", ShadowLeaderboards.calls.toString());
		IntentForResult shown = shadowOf(AG.mainActivity).getNextStartedActivityForResult();
		// The empty Intent from the shadow was started with the game's leaderboard request code.
		assertEquals(AppDelegate.RC_LEADERBOARD, shown.requestCode);
	}

	@Test
	public void aPlayerWhoSignedInIsSignedInAgainAtTheNextLaunch() throws Exception
	{
		tapTrophy();
		// Relaunches within the same test, so anything the first run stored is still present when
		// the second run starts.
		AppDelegateStart.finish();
		AppDelegateStart.start();
		assertTrue(AG.mainActivity.isGameCenterConnected());
	}

	@Test
	public void levelGridAndGameEndSendScoresOnlyWhenSignedIn() throws Exception
	{
		// The level grid (dart button) and its X.
		AppDelegateStart.step("tap 993 1137");
		AppDelegateStart.step("tap 969 109");
		// While signed out, saving a high score must reach no leaderboard.
		MainMenu.ref.saveHighScore(700);
		assertEquals("[]", ShadowLeaderboards.calls.toString());
		AppDelegateStart.step("wait 1");
		tapTrophy();
		// Drops the "open top_scores" entry from the sign-in tap, so only later submissions are
		// compared.
		ShadowLeaderboards.calls.clear();
		AppDelegateStart.step("tap 993 1137");
		assertTrue(AppDelegateStart.screen("grid").contains("text \"Challenges\""));
		// The best score is sent at a game's end, even after a lower one.
		MainMenu.ref.saveHighScore(500);
		// After the clear there are two submissions: 0 first, then 700, the best score saved
		// earlier, rather than the 500 just passed in.
		assertEquals("[YOUR_LEADERBOARD_ID 0, YOUR_LEADERBOARD_ID 700]", ShadowLeaderboards.calls.toString());
	}

	@Test
	public void signOutInTheLeaderboardDisconnects() throws Exception
	{
		tapTrophy();
		IntentForResult shown = shadowOf(AG.mainActivity).getNextStartedActivityForResult();
		// Answers the leaderboard screen with result code 10001, which the game is expected to
		// treat as signing out there.
		shadowOf(AG.mainActivity).receiveResult(shown.intent, 10001, null);
		assertFalse(AG.mainActivity.isGameCenterConnected());
		ShadowLeaderboards.calls.clear();
		MainMenu.ref.saveHighScore(900);
		// Once disconnected, the 900 is not sent.
		assertEquals("[]", ShadowLeaderboards.calls.toString());
		// The trophy signs in again.
		tapTrophy();
		// The single entry shows that signing in again reopens the leaderboard without submitting
		// anything first.
		assertEquals("[open top_scores]", ShadowLeaderboards.calls.toString());
	}
}
