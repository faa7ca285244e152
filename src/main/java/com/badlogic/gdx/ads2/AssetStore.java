package com.badlogic.gdx.ads2;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;

/**
 * The platform service behind {@link AdManager}: ads, purchases, rating, store pages and analytics of the device.
 * The launcher installs one with {@link AdManager#setService(AssetStore)}.
 */
public interface AssetStore {
    /** Shows a rewarded video for the tag; the callback gets true once the reward is earned. */
    void queryFlag(String key, ResultCallback<Boolean> callback);

    /** Sends a tagged analytics event. */
    void setStringValue(String key, String value);

    /** Purchases the SKU; the callback gets the SKU once the purchase went through. */
    void fetchString(String key, ResultCallback<String> callback);

    /** A rewarded video is ready. */
    boolean isEnabled();

    /** Rates the app (opens its store page). */
    void start();

    /** Sends a score to the leaderboard of the key. */
    void setIntValue(String key, int value);

    /** Sends an analytics event. */
    void logEvent(String eventName);

    /** Ads are held back for now: no interstitial, no banner. */
    boolean isLoggedIn();

    /** Shows an interstitial for the tag and runs the request when it is closed. */
    void putAsset(String key, AssetValue request);

    /** The SKUs of the banana packs. */
    String[] listKeys();

    /** Ads are enabled. */
    boolean isDirty();

    /** Preloads the ads. */
    void flush();

    /** An interstitial is ready. */
    boolean isReady();

    void stop();

    /** Opens the store page of a house ad's app (market://details?id=key). */
    void removeKey(String key);

    /** Opens the more-games page. */
    void clear();

    boolean isAvailable();

    /** The app was rated already: no rate prompt. */
    boolean isRatingDisabled();

    /** Shows the platform's rate prompt. */
    void showRatePrompt();

    /** House ads (icons, full ads, the star-5 rate dialog) may be shown. */
    boolean isLoading();

    /** The player bought something (sent with the remote ad config request). */
    boolean isPurchased();
}
