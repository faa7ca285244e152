/* Stand-in for libGDX's Net on Android: opens a URI in another app by an ACTION_VIEW intent. */
package com.badlogic.gdx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Net {

	private final Activity activity;

	public Net (Activity activity) {
		this.activity = activity;
	}

	/** openURI */
	public boolean a (String uri) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
			return true;
		} catch (ActivityNotFoundException | NullPointerException e) {
			return false;
		}
	}
}
