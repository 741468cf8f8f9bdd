/*
 * Stand-in for Google Play Games: leaderboards and achievements log what they are given, and the
 * screens are plain intents naming what they show. No games service is reached.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

import java.util.HashMap;
import java.util.Map;

public final class Games {

	public static final String API = "Games.API";

	public static void signOut(GoogleApiClient client) {
		// Only logs here; the client stays connected.
		Log.d("Games", "signOut");
	}

	public static final class Leaderboards {
		private static final Map<String, Long> best = new HashMap<>();

		public interface LoadPlayerScoreResult {
			LeaderboardScore getScore();
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Log.d("Leaderboards", "submitScore " + leaderboardId + " " + score);
			// Scores stay in a static map holding each leaderboard's highest, and the load below
			// answers from it at once.
			best.merge(leaderboardId, score, Math::max);
		}

		public static PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId,
				int span, int leaderboardCollection) {
			Log.d("Leaderboards", "loadCurrentPlayerLeaderboardScore " + leaderboardId + " " + span
					+ " " + leaderboardCollection);
			Long raw = best.get(leaderboardId);
			return () -> () -> raw == null ? null : () -> raw;
		}
	}

	public static final class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("games.SHOW_ACHIEVEMENTS");
		}

		public static void unlock(GoogleApiClient client, String id) {
			Log.d("Achievements", "unlock " + id);
		}

		public static void increment(GoogleApiClient client, String id, int numSteps) {
			Log.d("Achievements", "increment " + id + " " + numSteps);
		}
	}
}
