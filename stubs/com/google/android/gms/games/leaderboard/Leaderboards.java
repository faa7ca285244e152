/* Stand-in for Google Play Games' Leaderboards: a submitted score goes nowhere (no network calls) and is kept in
 * submitted, in order, as the device's record of what was sent; never throws. */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class Leaderboards {
	/** The scores sent, as "leaderboardId=score". */
	public final List<String> submitted = new ArrayList<String>();

	public void submitScore (GoogleApiClient client, String leaderboardId, long score) {
		submitted.add(leaderboardId + "=" + score);
	}
}
