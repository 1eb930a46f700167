/*
 * Drives the activity through the host's lifecycle calls and checks what the engine saves,
 * restores and shows. Every test starts the app and waits four seconds first. menus reads the
 * open-menus line of the screen dump, and pinch builds raw touch events. finish skips the shutdown
 * when a test has already destroyed the activity.
 */
package net.ZalveRia.androidengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import AGInformationManager.AGInformationManager;
import AlveVan.AlveVan_2;
import BrabeRix.AG2DPoint;
import Menus.MainMenu;
import QuavaNo.QuavaNo_2;
import RalnoLix.AG;

import android.app.Activity;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The activity's lifecycle as the host drives it: pause and resume, stop, the back button, the
 * close menu, destroy, touches, activity results and the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppDelegateStart.ShadowGLES10.class)
public class AppDelegateLifecycleTest
{
	@Before
	public void start() throws Exception
	{
		AppDelegateStart.start();
		AppDelegateStart.step("wait 4");
	}

	@After
	public void finish()
	{
		if (!AppDelegateStart.activity.isDestroyed())
			AppDelegateStart.finish();
	}

	static String menus()
	{
		// screen writes a header line, then the view, then the menus, so index 2 is the "menus:
		// ..." line.
		return AppDelegateStart.screen("").split("\n")[2];
	}

	@Test
	public void pauseSavesTheGameAndResumeCreditsTheTimeAway() throws Exception
	{
		AG.EM().MMC().primary.value.set(77L);
		MainMenu.ref.bloquesExplotados.set(9L);
		QuavaNo_2.shared().timeToEnableVideoAgain.set(100000f);
		long launches = AGInformationManager.getLong("TotalGamesPlayed", 0);
		long days = AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get();
		AppDelegateStart.step("pause");
		assertEquals(77L, AGInformationManager.getLong(AG.EM().MMC().primary.key.get(), 0));
		assertEquals(9L, AGInformationManager.getLong("BloquesExplotados", 0));
		// A day and an hour away
		double away = System.currentTimeMillis() / 1000.0 - 25 * 3600;
		AGInformationManager.saveDouble("timeBeforePause", away);
		AGInformationManager.saveDouble("DaysCounterKeyTime", away);
		AppDelegateStart.step("resume");
		assertEquals(launches + 1, AGInformationManager.getLong("TotalGamesPlayed", 0));
		assertEquals(days + 1, AlveVan_2.get(AlveVan_2.Constants.PlayedDays).actualValue.get().longValue());
		// 100000 less the 90000 seconds away leaves 10000, with 10 of slack for the seconds the
		// test itself takes.
		assertEquals(10000f, QuavaNo_2.shared().timeToEnableVideoAgain.get(), 10f);
		assertFalse(AppDelegateStart.activity.glView.pausedByAppState);
	}

	@Test
	public void backClosesTheTopMenuThenAsksToCloseTheApp() throws Exception
	{
		AppDelegateStart.step("tap 70 109");
		assertEquals("menus: Options", menus());
		AppDelegateStart.step("back");
		assertEquals("menus: none", menus());
		AppDelegateStart.step("back");
		// With no menu open, back opens the close menu rather than leaving.
		assertEquals("menus: CloseApp", menus());
		// "later"
		AppDelegateStart.step("tap 540 1129");
		assertEquals("menus: none", menus());
		assertFalse(AppDelegateStart.activity.isFinishing());
		AppDelegateStart.step("back");
		// The other button of the close menu finishes the activity.
		AppDelegateStart.step("tap 540 1314");
		assertTrue(AppDelegateStart.activity.isFinishing());
		// The test destroys the activity here to see initializedCompleted drop to false.
		AppDelegateStart.controller.pause().stop().destroy();
		assertFalse(AG.initializedCompleted);
	}

	@Test
	public void destroyingToRecreateKeepsTheEngine()
	{
		AppDelegateStart.controller.recreate();
		// recreate builds a new activity, so the shared reference is updated for later steps and
		// finish.
		AppDelegateStart.activity = AppDelegateStart.controller.get();
		assertTrue(AG.initializedCompleted);
		assertEquals(MainMenu.class, AG.EM().VM().actualView.getClass());
	}

	@Test
	public void aPinchDoesNotZoomTheMainViewAndATapReachesItsButton() throws Exception
	{
		AG2DPoint before = AG2DPoint.AG2DPointMake(0, 0), after = AG2DPoint.AG2DPointMake(0, 0);
		// The screen point 100, 100 is mapped to the canvas before and after the pinch; equal
		// results mean no zoom happened.
		AG.EM().SCM().convertPointToOpenglWithZoom(true, 100, 100, before);
		long t = SystemClock.uptimeMillis();
		pinch(MotionEvent.ACTION_DOWN, 1, t, 0, 0);
		// The pointer index shifted into the action marks the second finger as the one going down,
		// and the same shift on POINTER_UP lifts it.
		pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, t, 0, 0);
		for (int i = 1; i <= 10; i++)
			pinch(MotionEvent.ACTION_MOVE, 2, t, 16 * i, 30 * i);
		pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, t, 200, 300);
		pinch(MotionEvent.ACTION_UP, 1, t, 200, 300);
		AppDelegateStart.frames(30);
		AG.EM().SCM().convertPointToOpenglWithZoom(true, 100, 100, after);
		assertEquals(before.x, after.x, 0.01f);
		assertEquals(before.y, after.y, 0.01f);
		assertEquals("menus: none", menus());
		AppDelegateStart.step("tap 70 109");
		assertEquals("menus: Options", menus());
	}

	/**
	 * Two fingers on the title, spread pixels further apart each, time ms after down.
	 */
	static void pinch(int action, int pointers, long down, long time, float spread)
	{
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Finger 0 starts at x 440 and finger 1 at 640, each moving out by spread; a spread of
			// 300 puts them at 140 and 940.
			coords[i].x = 440 + (i == 0 ? -spread : 200 + spread);
			coords[i].y = 500;
		}
		MotionEvent event = MotionEvent.obtain(down, down + time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		AppDelegateStart.activity.onTouchEvent(event);
		// recycle returns the event to the MotionEvent pool once the activity has handled it.
		event.recycle();
	}

	@Test
	public void signInResultsConnectPlayGamesAndTheSignOutResultDisconnects()
	{
		AppDelegate activity = AppDelegateStart.activity;
		activity.onActivityResult(AppDelegate.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
		// Two frames let the engine handle the result before the check.
		AppDelegateStart.frames(2);
		assertFalse(activity.isGameCenterConnected());
		activity.onActivityResult(AppDelegate.RC_SIGN_IN, Activity.RESULT_OK, null);
		AppDelegateStart.frames(2);
		assertTrue(activity.isGameCenterConnected());
		assertTrue(AGInformationManager.getBoolean("GameCenterSignedOnce", false));
		activity.onActivityResult(AppDelegate.RC_LEADERBOARD, Activity.RESULT_OK, null);
		assertTrue(activity.isGameCenterConnected());
		// A leaderboard result of 10001 ends the connection, while RESULT_OK keeps it.
		activity.onActivityResult(AppDelegate.RC_LEADERBOARD, 10001, null);
		assertFalse(activity.isGameCenterConnected());
	}

	@Test
	public void theWindowIsFullScreenAndTheVolumeKeysControlTheMusic() throws Exception
	{
		AppDelegate activity = AppDelegateStart.activity;
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AppDelegateStart.step("pause");
		AppDelegateStart.step("resume");
		// The pause and resume run after full screen was cleared, so the flag check shows that the
		// resume path sets it back; the check follows 1.5 seconds of frames.
		AppDelegateStart.step("wait 1.5");
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}
}
