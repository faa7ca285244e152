/* Stand-in for Google Play Games' Achievements: an unlock goes nowhere (no network calls); never throws. */
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Achievements {

	public void unlock (GoogleApiClient client, String achievementId) {
	}
}
