package com.game.app;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.ads2.AssetStore;
import com.badlogic.gdx.billing.BillingGameActivity;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog2.ShopDialog;
import com.badlogic.gdx.util.ScoreReporter;

import java.util.HashMap;
import java.util.Map;

/** The platform service the game calls (AdManager's AssetStore), over BillingGameActivity: rewarded and interstitial
 * ads with their callbacks, purchases, rating, the store, the leaderboard and analytics. Results reach the game on the
 * main looper, where its frames run. */
public class PlatformBridge implements AssetStore {

	static final String TAG = "PlatformBridge";
	public static final String LEADERBOARD_ID = "CgkI_monkey_jungle_bananas";
	/** The Play Games achievement of a goal of util.Achievements is this prefix and the goal's name. */
	public static final String ACHIEVEMENT_PREFIX = "CgkI_monkey_jungle_";

	private final BillingGameActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, ResultCallback<String>> pendingPurchases = new HashMap<String, ResultCallback<String>>();

	public PlatformBridge (BillingGameActivity activity) {
		this.activity = activity;
	}

	/** Hands a verified purchase to the shop's callback that asked for it; with none waiting, adds the pack itself. */
	public void onProductPurchased (final String sku) {
		handler.post(new Runnable() {
			@Override
			public void run () {
				ResultCallback<String> callback = pendingPurchases.remove(sku);
				if (callback != null) callback.onResult(sku);
				else ShopDialog.addPack(sku);
			}
		});
	}

	/** Shows a rewarded video; the callback gets whether it was watched to the reward. */
	@Override
	public void queryFlag (String tag, final ResultCallback<Boolean> callback) {
		logEvent("video_" + tag);
		activity.showInterstitial(rewarded -> handler.post(() -> callback.onResult(rewarded)));
	}

	/** Whether a rewarded video is ready. */
	@Override
	public boolean isEnabled () {
		return activity.isInterstitialReady();
	}

	/** Shows an interstitial, then runs the request when it is closed. */
	@Override
	public void putAsset (String tag, final AssetValue request) {
		logEvent("interstitial_" + tag);
		activity.showSplashAd(() -> handler.post(request::run));
	}

	/** Whether an interstitial is ready. */
	@Override
	public boolean isReady () {
		return activity.isSplashAdReady();
	}

	/** Whether ads are shown at all: not to buyers. */
	@Override
	public boolean isDirty () {
		return !activity.isBuyer();
	}

	/** Buys a product; the callback runs once the purchase is verified. */
	@Override
	public void fetchString (String sku, ResultCallback<String> callback) {
		pendingPurchases.put(sku, callback);
		activity.startPurchase(sku);
	}

	@Override
	public String[] listKeys () {
		return ((MainActivity)activity).getSkus();
	}

	@Override
	public boolean isPurchased () {
		return activity.isBuyer();
	}

	/** Rates the app in the store. */
	@Override
	public void start () {
		activity.rateApp();
	}

	@Override
	public boolean isRatingDisabled () {
		return activity.isRated();
	}

	@Override
	public void showRatePrompt () {
		activity.showRateDialog();
	}

	/** More games: the developer's store page. */
	@Override
	public void clear () {
		activity.openStoreUrl();
	}

	@Override
	public void flush () {
		activity.refreshAds();
	}

	@Override
	public void setStringValue (String key, String value) {
		Log.i(TAG, "event " + key + ": " + value);
	}

	/** A score for the leaderboard; any other key is an achievement goal with progress, whose achievement is unlocked. */
	@Override
	public void setIntValue (String key, int value) {
		if (ScoreReporter.LEADERBOARD.equals(key)) activity.submitLeaderboardScore(LEADERBOARD_ID, value);
		else activity.unlockAchievement(ACHIEVEMENT_PREFIX + key);
	}

	@Override
	public void logEvent (String eventName) {
		Log.i(TAG, "event " + eventName);
	}

	@Override
	public boolean isLoggedIn () {
		return false;
	}

	/** Whether house ads (cross-promotion) may be shown: not to buyers. */
	@Override
	public boolean isLoading () {
		return !activity.isBuyer();
	}

	@Override
	public void stop () {
	}

	/** Opens the store page of a clicked house ad. */
	@Override
	public void removeKey (String packageName) {
		activity.openMarketPage(packageName);
	}

	@Override
	public boolean isAvailable () {
		return activity.isNetworkAvailable();
	}
}
