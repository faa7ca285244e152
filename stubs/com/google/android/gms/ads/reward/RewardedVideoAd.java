/* Stand-in for Google Mobile Ads' RewardedVideoAd: never loads; each load reports onRewardedVideoAdFailedToLoad
 * (network error), posted on the main looper, and show() without a loaded video does nothing, as in the real SDK. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean destroyed;

	public RewardedVideoAd () {
	}

	public void setRewardedVideoAdListener (RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd (String adUnitId, AdRequest request) {
		handler.post(new Runnable() {
			public void run () {
				RewardedVideoAdListener l = listener;
				if (!destroyed && l != null) l.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	/** No video ever loads here. */
	public boolean isLoaded () {
		return false;
	}

	public void show () {
		Log.w("Ads", "The rewarded video has not loaded.");
	}

	/** Nothing plays without a loaded video, so pausing and resuming change nothing. */
	public void pause (Context context) {
	}

	public void resume (Context context) {
	}

	public void destroy (Context context) {
		destroyed = true;
		listener = null;
	}
}
