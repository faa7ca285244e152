/* Stand-in for BaseGameUtils' GameHelper: the Play Games sign-in helper. Play Games never connects here: with auto
 * sign-in, onStart begins a sign-in that fails on the main looper (onSignInFailed); onStop abandons it. No network. */
package com.badlogic.gdx.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GameHelper {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean autoSignIn = true;
	private Listener listener;

	private final Runnable signInFailed = new Runnable() {
		public void run () {
			if (listener != null) listener.onSignInFailed();
		}
	};

	public GameHelper (Activity activity, int clientsToUse) {
	}

	public void setAutoSignIn (boolean autoSignIn) {
		this.autoSignIn = autoSignIn;
	}

	public void setListener (Listener listener) {
		this.listener = listener;
	}

	public void onStart (Activity activity) {
		if (autoSignIn) handler.post(signInFailed);
	}

	public void onStop () {
		handler.removeCallbacks(signInFailed);
	}

	/** This helper never starts a sign-in resolution, so no activity result is its own. */
	public void onActivityResult (int requestCode, int responseCode, Intent data) {
	}

	public interface Listener {
		void onSignInFailed ();
	}
}
