/* Stand-in for Google Mobile Ads' RewardedVideoAd: by default never loads; each load reports
 * onRewardedVideoAdFailedToLoad (network error), posted on the main looper, and show() without a loaded video does
 * nothing, as in the real SDK. Only a test's own call to loadNext makes the next load succeed
 * (onRewardedVideoAdLoaded); the next show() then plays that video: onRewarded, when the call asked for the reward,
 * then onRewardedVideoAdClosed, posted on the main looper. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
	/** The video the next load gets: whether it grants the reward; null while none can load. */
	private static Boolean nextVideo;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private Boolean loadedVideo;
	private boolean destroyed;

	public RewardedVideoAd () {
	}

	/** Test hook: the next load (of any rewarded video) succeeds; its video, once shown, grants the reward when
	 * rewarded is true and is closed without it otherwise. It is used once. */
	public static void loadNext (boolean rewarded) {
		nextVideo = rewarded;
	}

	public void setRewardedVideoAdListener (RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd (String adUnitId, AdRequest request) {
		final Boolean video = nextVideo;
		nextVideo = null;
		handler.post(new Runnable() {
			public void run () {
				RewardedVideoAdListener l = listener;
				if (destroyed || l == null) return;
				loadedVideo = video;
				if (video == null) l.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
				else l.onRewardedVideoAdLoaded();
			}
		});
	}

	public void show () {
		final Boolean video = loadedVideo;
		loadedVideo = null;
		if (video == null) {
			Log.w("Ads", "The rewarded video has not loaded.");
			return;
		}
		handler.post(new Runnable() {
			public void run () {
				RewardedVideoAdListener l = listener;
				if (l == null) return;
				if (video) l.onRewarded(new RewardItem() {
				});
				l.onRewardedVideoAdClosed();
			}
		});
	}

	/** The video plays at once here, so pausing and resuming change nothing. */
	public void pause (Context context) {
	}

	public void resume (Context context) {
	}

	public void destroy (Context context) {
		destroyed = true;
		listener = null;
	}
}
