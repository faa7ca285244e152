/* Stand-in for BaseGameUtils' GameHelper: the Play Games sign-in helper. Play Games never connects here: with
 * auto sign-in, onStart reports onSignInFailed to the listener; no network calls. */
package com.badlogic.gdx.games;

import android.app.Activity;
import android.content.Intent;

public class GameHelper {
	private final int clientsToUse;
	private Activity activity;
	private boolean autoSignIn = true;
	private Listener listener;

	public GameHelper (Activity activity, int clientsToUse) {
		this.activity = activity;
		this.clientsToUse = clientsToUse;
	}

	public void setAutoSignIn (boolean autoSignIn) {
		this.autoSignIn = autoSignIn;
	}

	public void setListener (Listener listener) {
		this.listener = listener;
	}

	public void onStart (Activity activity) {
		this.activity = activity;
		if (autoSignIn && listener != null) listener.onSignInFailed();
	}

	public void onStop () {
		activity = null;
	}

	/** This helper never starts a sign-in resolution, so no activity result is its own. */
	public void onActivityResult (int requestCode, int responseCode, Intent data) {
	}

	public interface Listener {
		void onSignInFailed ();
	}
}
