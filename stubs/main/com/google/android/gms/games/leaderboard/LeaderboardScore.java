/* Stand-in for a Play Games leaderboard score: its raw value only. */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
	long getRawScore();
}
