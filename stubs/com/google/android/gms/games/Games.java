// Stand-in for Google Play Games: leaderboards and achievements accept every score and unlock, and
// their screens are plain Intents.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

/** Entry point of the Play Games API. */
public class Games {
	/** Leaderboard calls. */
	public static class LeaderboardsApi {
		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent();
		}

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		}
	}

	/** Achievement calls. */
	public static class AchievementsApi {
		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent();
		}

		public void unlock(GoogleApiClient client, String id) {
		}

		public void increment(GoogleApiClient client, String id, int numSteps) {
		}
	}

	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final AchievementsApi Achievements = new AchievementsApi();
}
