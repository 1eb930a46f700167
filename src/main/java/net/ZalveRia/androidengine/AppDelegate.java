/*
 * Hosts the game in one Android activity. onCreate registers this activity and the application
 * context in AG, builds the Google Play Games client, the image loader, the pinch detector and the
 * GL view, and then starts a silent sign-in if a connection was ever recorded. Single-finger
 * touches are converted to engine coordinates and sent to the view manager as begin, move and end,
 * while pinches go to the screen manager's zoom. Lifecycle callbacks are forwarded to the engine
 * and helper singletons. Calls that need the engine wait for AG.initializedCompleted. Sign-in
 * state is kept in boolean flags shared by gameCenterLogin, the connection callbacks and
 * onActivityResult.
 */
package net.ZalveRia.androidengine;

import QuavaNo.QuavaNo_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import AGInformationManager.AGInformationManager;

import AGLView.AGLView_2;

import AGLanguage.AGLanguage;

import BrabeRix.AG2DSize;

import AGPermissions.AGPermissionsManager;

import AGScreenManager.AGScreenManager_2;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import AGVideoPlayer.AGVideoPlayer;

import ElveVik.ElveVik;

import GameManager.GM;

import Kongregate.Kongregate_2;

import Yodo1.AGYodo1Manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.ZalveRia.BubbleWar.R;

/**
 * Receives its own Google API connection callbacks, so sign-in results arrive asynchronously in
 * onConnected or onConnectionFailed.
 */
public class AppDelegate extends Activity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	public AGLView_2 glView;
	public static final String TAG = "AppDelegate";
	public ScaleGestureDetector mScaleDetector;


	public GoogleApiClient mGoogleApiClient;

	/**
	 * True while a resolution activity is open, so that repeated failure callbacks are ignored
	 * until onActivityResult sees RC_SIGN_IN.
	 */
	public boolean mResolvingConnectionFailure = false;
	/**
	 * When true, gameCenterLogin never calls connect().
	 */
	public boolean mExplicitSignOut = false;
	/**
	 * True from connect() until an outcome arrives. It prevents a second connect(), and it decides
	 * whether onConnectionFailed tries a resolution.
	 */
	public boolean mInSignInFlow = false;
	/**
	 * Mirrors the stored GameCenterSignedOnce preference. onCreate uses it to decide on a silent
	 * sign-in.
	 */
	public boolean mSignedOnce = false;
	public static int RC_SIGN_IN = 9001;
	public static int RC_ACHIEVEMENTS = 65432189;
	public static int RC_LEADERBOARD = 12345632;

	/**
	 * Returns false before onCreate has built the client.
	 */
	public boolean isGameCenterConnected() {
		if (mGoogleApiClient != null)
			return mGoogleApiClient.isConnected();

		return false;
	}
	/**
	 * Static and bound to the main looper, so posted work runs on the UI thread whichever instance
	 * posts it.
	 */
	static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Static so the request survives the round trip through the sign-in resolution activity;
	 * onActivityResult reuses it when it retries.
	 */
	public static boolean showLeaderBoardAfterLoggedIn = false;

	public void gameCenterLogin(boolean anleaderBoard) {
		// Stored even when the guard below skips connect(), so a connection already in progress
		// still honours the latest request.
		showLeaderBoardAfterLoggedIn = anleaderBoard;
		if (!mInSignInFlow && !mExplicitSignOut) {

			mInSignInFlow = true;
			mGoogleApiClient.connect();
		}
	}

	public void openGameCenterLeaderboard() {
		// Opened with RC_LEADERBOARD so that onActivityResult can recognise the return.
		startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
				mGoogleApiClient, AG.context.getResources().getString(R.string.leaderboard_top_scores)),
				RC_LEADERBOARD);
	}

	public void openSpecificGameCenterLeaderboard(String Id) {
		startActivityForResult(
				Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, Id),
				RC_LEADERBOARD);
	}

	public void openGameCenterAchievements() {
		startActivityForResult(
				Games.Achievements.getAchievementsIntent(mGoogleApiClient),
				RC_ACHIEVEMENTS);
	}

	/**
	 * Sends the score on the current client and does not check the connection itself.
	 */
	public void sendGameCenterHighScore(long high, String Id) {

		Games.Leaderboards.submitScore(mGoogleApiClient, Id, high);
	}

	public void unlockAchievement(String Id) {

		Games.Achievements.unlock(mGoogleApiClient, Id);
	}

	public void unlockIncrementalAchievement(String Id, int steps) {

		Games.Achievements.increment(mGoogleApiClient, Id, steps);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		if (mResolvingConnectionFailure) {

			return;
		}
		AGBasicString.log("no connected a game center");
		// Only failures during a sign-in attempt get a resolution. Failures outside one are just
		// logged.
		if (mInSignInFlow) {

			mInSignInFlow = false;

			mResolvingConnectionFailure = true;
			// A false return means no resolution could be started, so the flag is cleared at once.
			// When it starts, the answer comes back through onActivityResult with RC_SIGN_IN.
			if (!BaseGameUtils.resolveConnectionFailure(this,
					mGoogleApiClient, connectionResult, RC_SIGN_IN,
					AG.context.getResources().getString(R.string.signin_other_error))) {
				mResolvingConnectionFailure = false;
			}

		}

	}

	@Override
	public void onConnected(Bundle arg0) {
		mInSignInFlow = false;
		AGBasicString.log("connected a game center");
		mSignedOnce = true;
		// Persisted so that later launches reconnect without the user asking.
		AGInformationManager.saveBoolean("GameCenterSignedOnce", true);

		// The leaderboard opens only when the game enables it and the caller asked for it.
		if (GM.G().leaderboardEnabled && showLeaderBoardAfterLoggedIn) {
			GM.G().showGameCenterLeaderBoard();
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {

		// Cleared so that a later gameCenterLogin can call connect() again.
		mInSignInFlow = false;
	}

	/**
	 * Uses the default configuration. It must run before any ImageLoader use.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).build();

		ImageLoader.getInstance().init(config);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set first because later steps read AG.context, for example for resource strings and the
		// services status check.
		AG.mainActivity = this;
		AG.context = getApplicationContext();
		AGYodo1Manager.shared().initialize();
		PrileRel_2.shared().onCreate();

		// Only builds the client. Connecting happens solely through gameCenterLogin.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Games.API)
				.addScope(Games.SCOPE_GAMES).build();


		AG.log(TAG, "onCreate()");
		initImageLoader(getApplicationContext());

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Pinches are forwarded to the screen manager's zoom. onScaleBegin returns true so the
		// detector keeps reporting the gesture.
		mScaleDetector = new ScaleGestureDetector(this,
				new ScaleGestureDetector.OnScaleGestureListener() {

					@Override
					public boolean onScale(ScaleGestureDetector arg0) {
						AG.EM().SCM().zoom(arg0);
						return true;
					}



					@Override
					public boolean onScaleBegin(ScaleGestureDetector arg0) {
						return true;
					}

					@Override
					public void onScaleEnd(ScaleGestureDetector arg0) {

					}
				});

		// Makes the hardware volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		AGFB.sharedFB().onCreate(this, savedInstanceState);

		// The layout has to be set before loadAGLView looks up the container with findViewById.
		setContentView(ElveVik.layoutMain);

		RelativeLayout.LayoutParams Params_gl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// -1 is RelativeLayout's TRUE value for a rule with no anchor.
		Params_gl.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

		loadAGLView(Params_gl,
				(RelativeLayout) findViewById(ElveVik.layoutGeneralId));

		QuavaNo_2.shared().onCreate(this);

		BrataTo_2.timeFirstLoad = BrataTo_2.currentSecondsTimeDevice();

		Kongregate_2.shared().initialize(this);

		ElveVik.onCreate(this);

		mSignedOnce = AGInformationManager.getBoolean(
				"GameCenterSignedOnce", false);
		// The stored flag triggers a silent sign-in that does not open the leaderboard afterwards.
		if (mSignedOnce
				&& !AG.mainActivity.isGameCenterConnected()) {
			gameCenterLogin(false);
		}

		AG.log(TAG, "App Initiated");
	}

	/**
	 * MultiDex must be installed here, before classes from secondary dex files are loaded.
	 */
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		MultiDex.install(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Routes results three ways: image picker codes, the games UI return, and everything else,
		// which includes the sign-in resolution and the AGFB helper.
		AG.log(TAG, "onActivityResult(" + requestCode + ","
				+ resultCode + "," + intent);

		// Results of the image picker
		if (requestCode == 2239
				|| requestCode == 1827) {

			if (resultCode == Activity.RESULT_OK) {

				if (AG.EM().PHOTO() != null) {
					AG.EM().PHOTO()
							.handleImage(requestCode, intent);
				}
			} else {
				// A cancelled pick is reported to the current view so it can leave its waiting
				// state.
				AG.EM().VM().actualView
						.cancelHandlePickedImage();
			}
		} else {
			// For this result code from the achievements or leaderboard screen, the client is
			// disconnected instead of the result being forwarded.
			if ((requestCode == RC_ACHIEVEMENTS || requestCode == RC_LEADERBOARD)
					&& resultCode == 10001) {

				mGoogleApiClient.disconnect();
			} else {
				super.onActivityResult(requestCode, resultCode, intent);
				if (requestCode == RC_SIGN_IN) {

					mResolvingConnectionFailure = false;
					// onConnectionFailed already cleared mInSignInFlow, so gameCenterLogin's guard
					// passes and connect() runs again with the stored leaderboard request.
					if (resultCode == Activity.RESULT_OK) {

						gameCenterLogin(showLeaderBoardAfterLoggedIn);

					} else {

						// Show an error dialog telling the user that sign-in
						// failed.
						BaseGameUtils.showActivityResultError(this, requestCode,
								resultCode, R.string.signin_other_error);
					}
				}

				AGFB.sharedFB().onActivityResult(requestCode, resultCode, intent);

			}

		}

	}

	private void loadAGLView(RelativeLayout.LayoutParams Params_blv, RelativeLayout relativeL) {

		// The size object is handed to the view and then freed through AGTemplateFunctions.Delete.
		AG2DSize deviceSize = DetermineDeviceWidth();
		glView = new AGLView_2(getApplicationContext(), deviceSize);
		AGTemplateFunctions.Delete(deviceSize);

		// Index 0 puts the GL view beneath any other children of the container.
		relativeL.addView(glView, 0, Params_blv);
	}

	@SuppressWarnings("deprecation")
	private AG2DSize DetermineDeviceWidth() {

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		return AG2DSize.AG2DSizeMake(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Engine touches are handled before the scale detector sees the event. The super result is
		// what gets returned.
		processTouches(event);

		mScaleDetector.onTouchEvent(event);

		return super.onTouchEvent(event);
	}

	private void processTouches(MotionEvent sender) {

		// Ignored during view transitions and when two or more pointers are down, which leaves
		// multi-finger input to the pinch detector.
		if (!AG.EM().VM().changingView
				&& sender.getPointerCount() < 2) {

			AG
					.EM()
					.SCM()
					.originalPoint
					.setValues(
							sender.getX(),
							sender.getY());
			// Both the unzoomed and the zoomed OpenGL point are computed, so the view handlers can
			// use either one.
			AG.EM().SCM()
					.convertPointToOpenglWithZoom(false, sender.getX(), sender.getY(),
							AG.EM().SCM().point);
			AG
					.EM()
					.SCM()
					.convertPointToOpenglWithZoom(
							true,
							sender.getX(),
							sender.getY(),
							AG.EM().SCM().pointZoom);

			// getAction() is compared without masking. Any other action, for example a cancel,
			// dispatches nothing but still updates the previous points below.
			switch (sender.getAction()) {

			case MotionEvent.ACTION_DOWN:

				AG.EM().VM().touchesBeganRalnoLix();

				break;

			case MotionEvent.ACTION_MOVE:

				AG.EM().VM().touchesMovedRalnoLix();

				break;

			case MotionEvent.ACTION_UP:

				AG.EM().VM().touchesEndedRalnoLix();

				break;
			}

			// Previous points are updated only after dispatch, so the handlers can compare the
			// current point with the last one.
			AG.EM().SCM().setPreviousPoints();

			AG
					.EM()
					.SCM()
					.originalPreviousPoint
					.setValues(
							AG.EM().SCM().originalPoint.x,
							AG.EM().SCM().originalPoint.y);

		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		AG.log("AppDelegate", "On Start");

		QuavaNo_2.shared().onStart();

		mSignedOnce = AGInformationManager.getBoolean(
				"GameCenterSignedOnce", false);

		// Fullscreen is applied 1500 ms after start, on the main thread through the shared
		// handler.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}, 1500L);

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		AG.log("AppDelegate", "On Restart");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The Play services status is only logged and does not change the flow.
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(AG.context);

		AG.log(TAG, "Google play services status: "
				+ GooglePlayServicesUtil.getErrorString(status));

		AG.log("AppDelegate", "On Resume");

		AGFB.sharedFB().onResume();

		BrataTo_2.returnApp();
		BrataTo_2.onResume();
		PrileRel_2.shared().onResume();

		// The engine's view is resumed only after initialization has completed and a view exists.
		if (AG.initializedCompleted
				&& AG.EM().VM().actualView != null) {
			AG.EM().VM().actualView.onResume();
		}

		glView.onResume();

		// Reads the data Uri of the intent that launched the activity, which may be null.
		deleteFBRequest(AG.mainActivity
				.getIntent().getData());

		QuavaNo_2.shared().onResume(this);

		if (AG.initializedCompleted) {
			AG.EM().SM().playMusic();
		}

		GarraRel_2.clearNotifications();

		AGVideoPlayer.onResume();

		AGScreenManager_2.showNavigationBar();

		if (AG.EM().ST() != null) {
			AG.EM().ST().onResume();
		}

	}

	protected void onPause() {
		super.onPause();

		AG.log("AppDelegate", "On Pause");

		AGFB.sharedFB().onPause();

		PrileRel_2.shared().onPause();
		QuavaNo_2.shared().onPause(this);

		BrataTo_2.onPause();

		// Engine view and MMC pausing is skipped until initialization has completed.
		if (AG.initializedCompleted) {
			if (AG.EM().VM().actualView != null) {
				AG.EM().VM().actualView.onPause();
			}
			AG.EM().MMC().onPause();
		}

		glView.onPause();

		if (AG.initializedCompleted) {
			AG.EM().SM().stopMusic();
		}

		GM.G().onPause();

		AGVideoPlayer.onPause();

	}

	@Override
	protected void onStop() {

		// Local notifications are scheduled each time the activity leaves the foreground.
		GM.G().addLocalNotifications();

		AGFB.sharedFB().onStop();

		QuavaNo_2.shared().onStop();

		AG.log("AppDelegate", "On Stop");

		super.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle savedState) {
		super.onSaveInstanceState(savedState);

		AGFB.sharedFB().onSaveInstanceState(savedState);

	}

	@Override
	protected void onDestroy() {

		AGFB.sharedFB().onDestroy();

		QuavaNo_2.shared().onDestroy();

		// Global singletons are shut down only when the activity is truly finishing. A recreation,
		// such as a configuration change, keeps them.
		if (isFinishing()) {

			AG.log("AppDelegate", "Is finishing");

			AGFB.shutDown();
			QuavaNo_2.shutDown();
			PrileRel_2.shutDown();
			AGYodo1Manager.shutDown();
			AGLanguage.shutDown();
			AG.shutDown();
		} else {
			AG.log("AppDelegate", "Isn't finishing");
		}

		// ST teardown runs whether or not the activity is finishing.
		if (AG.EM().ST() != null) {
			AG.EM().ST().onDestroy();
		}

		ElveVik.onDestroy(this);

		AG.log("AppDelegate", "On Destroy");

		super.onDestroy();
	}

	/**
	 * Reads the comma-separated request_ids query parameter and logs each non-empty id. For
	 * example, "a,,b" splits into three entries, and the empty middle one is skipped. A null Uri
	 * or a missing parameter does nothing.
	 */
	public void deleteFBRequest(Uri url) {

		AG.log("Facebook ", "deleteFBRequest con url " + url);

		if (url != null) {
			String fbRequestIds_obj = url.getQueryParameter("request_ids");

			if (fbRequestIds_obj != null) {
				String[] fbRequestIdsList = fbRequestIds_obj.split(",");

				for (int i = 0; i < fbRequestIdsList.length; i++) {
					String fbRequestId_obj = fbRequestIdsList[i];

					if (fbRequestId_obj != null && fbRequestId_obj.length() > 0) {

						AG.log("Facebook ",
								"request con id " + fbRequestIdsList[i]
										+ " intentamos eliminar");

					}

				}

			}

		}

	}

	 @Override
	 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		 // Permission results are forwarded unchanged to the shared permissions manager.
		 AGPermissionsManager.shared().onRequestPermissionsResult(requestCode, permissions, grantResults);
	 }

	public void closeApp() {
		finish();
	}
	@Override
	public void onBackPressed() {

		// QuavaNo_2 gets the first chance at the key. If it consumes it, the engine is never told.
		if (QuavaNo_2.shared().onBackPressed())
			return;
		else {

			// Forwarded only once the engine exists, its first view is initialized and no view
			// change is in progress; otherwise the key is ignored.
			if (AG.EM() != null
					&& AG.EM().VM().initialInit
					&& !AG.EM().VM().changingView) {
				


				AG.EM().VM().actualView.onBackPressed();
			}
		}

	}

}
