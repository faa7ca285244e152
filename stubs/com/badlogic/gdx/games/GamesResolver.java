/* Stand-in for BaseGameUtils' resolveConnectionFailure: without Play services no failure has a resolution, so it
 * shows the fallback error message in an AlertDialog and reports that nothing is being resolved. */
package com.badlogic.gdx.games;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GamesResolver {

	private GamesResolver () {
	}

	public static boolean resolveConnectionFailure (Activity activity, GoogleApiClient client, ConnectionResult result,
		int requestCode, String fallbackErrorMessage) {
		if (activity == null || activity.isFinishing()) return false;
		new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage).setNeutralButton(android.R.string.ok, null).create()
			.show();
		return false;
	}
}
