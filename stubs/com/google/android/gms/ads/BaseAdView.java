/* Stand-in for Google Mobile Ads' BaseAdView: an ad view that never loads an ad; each load reports onAdFailedToLoad
 * (network error) to the listener set at that time, posted on the main looper as the real SDK answers later. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class BaseAdView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private boolean destroyed;

	BaseAdView (Context context) {
		super(context);
	}

	public void setAdUnitId (String adUnitId) {
	}

	public void setAdSize (AdSize adSize) {
	}

	public void setAdListener (AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd (AdRequest request) {
		handler.post(new Runnable() {
			public void run () {
				AdListener listener = adListener;
				if (!destroyed && listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	/** Nothing plays in a view without an ad, so pausing and resuming change nothing. */
	public void pause () {
	}

	public void resume () {
	}

	public void destroy () {
		destroyed = true;
		adListener = null;
	}
}
