/* Stand-in for Play Games' leaderboard variants: the time span the project asks for. */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
	int TIME_SPAN_ALL_TIME = 2;
}
