/* Stand-in for Google Mobile Ads' AdListener: the callbacks of an ad view or interstitial; all do nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded () {
	}

	public void onAdFailedToLoad (int errorCode) {
	}

	public void onAdClosed () {
	}
}
