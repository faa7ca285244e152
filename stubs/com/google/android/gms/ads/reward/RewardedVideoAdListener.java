/* Stand-in for Google Mobile Ads' RewardedVideoAdListener: the callbacks of a rewarded video. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

	void onRewardedVideoAdLoaded ();

	void onRewardedVideoAdFailedToLoad (int errorCode);

	void onRewarded (RewardItem reward);

	void onRewardedVideoAdClosed ();
}
