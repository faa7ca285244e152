/* Stand-in for Google Play Games' Leaderboards: a submitted score goes nowhere (no network calls); never throws. */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Leaderboards {

	public void submitScore (GoogleApiClient client, String leaderboardId, long score) {
	}
}
