/* Stand-in for Google Play Games' Achievements: an unlock goes nowhere (no network calls) and is kept in unlocked, in
 * order, as the device's record of what was sent; never throws. */
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class Achievements {
	/** The ids of the achievements unlocked. */
	public final List<String> unlocked = new ArrayList<String>();

	public void unlock (GoogleApiClient client, String achievementId) {
		unlocked.add(achievementId);
	}
}
