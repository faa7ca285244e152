/* Stand-in for Google Mobile Ads' InterstitialAd: never loads; each load reports onAdFailedToLoad (network error),
 * posted on the main looper, and show() without a loaded ad does nothing, as in the real SDK. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;

	public InterstitialAd (Context context) {
	}

	public void setAdUnitId (String adUnitId) {
	}

	public void setAdListener (AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd (AdRequest request) {
		handler.post(new Runnable() {
			public void run () {
				AdListener listener = adListener;
				if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	public void show () {
		Log.w("Ads", "The interstitial has not loaded.");
	}
}
