/*
 * Routes the game's ad, video, analytics and store calls through one static AssetStore, and tracks
 * which on-screen ad views should come back after a full-screen interruption. Nearly every method
 * goes through getService(), which builds a fallback store on first use unless setService has
 * installed one, so each check's answer depends on which store is current. tryShowFullScreen and
 * tryShowBanner set the two static flags, and the stop methods clear them. suspendAds hides both
 * views without touching the flags, so restoreAds can re-show exactly what was up. showGift and
 * showAd call suspendAds before presenting content and call restoreAds from their completion
 * callbacks.
 */
package com.badlogic.gdx.ads2;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.ads.BannerAd;
import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.o.ProgressCallback;
import com.badlogic.gdx.utils.Align;
import coverage.agent.runtime.CoverageProbe;

public class AdManager {
    /**
     * Current store, null until setService runs or getService builds the fallback.
     */
    private static AssetStore service;
    /**
     * True while the native full-screen view is meant to be visible; restoreAds reads it, and
     * bannerRefresh plays the same role for the banner.
     */
    public static boolean fullScreenRefresh;
    public static boolean bannerRefresh;

    static {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Both flags start false, so restoreAds re-shows nothing until a tryShow method has
        // succeeded.
        fullScreenRefresh = false;
        bannerRefresh = false;
    }

    public static AssetStore getService() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // The fallback is built only here, so later calls return the same instance until
        // setService replaces it.
        if (service == null) {
            // Fallback service used until a platform one is installed
            service = new AssetStore() {
                {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                // Answers every query with true at once, on the caller's thread, so callbacks
                // passed to showVideo and showGift run before those methods return.
                @Override
                public void queryFlag(String key, ResultCallback<Boolean> callback) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    callback.onResult(true);
                }

                @Override
                public void setStringValue(String key, String value) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                // Hands the key back unchanged as the fetched string.
                @Override
                public void fetchString(String key, ResultCallback<String> callback) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    callback.onResult(key);
                }

                // Returning true makes isVideoAvailable true, so showGift takes its video path
                // with this store.
                @Override
                public boolean isEnabled() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    return true;
                }

                @Override
                public void start() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                @Override
                public void setIntValue(String key, int value) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                @Override
                public void logEvent(String eventName) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                // False here means isLoading never blocks any check with this store.
                @Override
                public boolean isLoggedIn() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    return false;
                }

                @Override
                public void putAsset(String key, AssetValue request) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                // Twenty-two keys, the strings 1 through 22 in order.
                @Override
                public String[] listKeys() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    return new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22"};
                }

                // Returning false makes AdManager.isEnabled false, which turns
                // canShowInterstitial, interstitialAds, canShowBanner, canShowFullScreen and
                // canShowAnyAd false with this store.
                @Override
                public boolean isDirty() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    return false;
                }

                @Override
                public void flush() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                // False makes showAd skip its putAsset tier and makes isListening false.
                @Override
                public boolean isReady() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    return false;
                }

                @Override
                public void stop() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                @Override
                public void removeKey(String key) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                // Unlike the other void methods here, which do nothing else, clear passes
                // AdConfig.channel to g_2.f.a, so showMoreGames still has an effect with this
                // store.
                @Override
                public void clear() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    g_2.f.a(AdConfig.channel);
                }

                @Override
                public boolean isAvailable() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    return false;
                }

                @Override
                public boolean isRatingDisabled() {
                    return false;
                }

                @Override
                public void showRatePrompt() {
                }

                @Override
                public boolean isLoading() {
                    return false;
                }

                @Override
                public boolean isPurchased() {
                    return false;
                }
            };
        }
        return service;
    }

    /**
     * Every later call uses the new store; passing null makes the next getService call build a
     * fresh fallback.
     */
    public static void setService(AssetStore providerService) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        service = providerService;
    }

    /** A rewarded video can be shown. */
    public static boolean isVideoAvailable() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Reads the store's isEnabled(), whereas this class's isEnabled() reads isDirty().
        return getService().isEnabled();
    }

    /**
     * Needs the store's isDirty() true and isLoggedIn() false, plus either isReady() or a house
     * full-screen ad from isNetworkAvailable.
     */
    public static boolean canShowInterstitial() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return isEnabled() && !isLoading() && (isListening() || isNetworkAvailable());
    }

    /**
     * True only when the store's isDirty() and isEnabled() are both true.
     */
    public static boolean interstitialAds() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return isEnabled() && isVideoAvailable();
    }

    /**
     * The extra isAdEnabled() check on AdConfig.adViewController is what separates this from
     * canShowFullScreen; tryShowBanner is gated by it.
     */
    public static boolean canShowBanner() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return isEnabled() && AdConfig.adViewController.isAdEnabled() && !isLoading();
    }

    public static boolean canShowFullScreen() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return isEnabled() && !isLoading();
    }

    public static boolean isListening() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return getService().isReady();
    }

    /**
     * A true isLoggedIn() from the store blocks the interstitial, banner and full-screen checks.
     */
    public static boolean isLoading() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return getService().isLoggedIn();
    }

    public static void prepareAds() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().flush();
    }

    /**
     * The store reports the outcome through rewardCallback; showVideoWithResult makes the same
     * queryFlag call.
     */
    public static void showVideo(String trackId, ResultCallback<Boolean> rewardCallback) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().queryFlag(trackId, rewardCallback);
    }

    public static void setIntValue(String providerKey, int trackCallback) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().setIntValue(providerKey, trackCallback);
    }

    public static void logEvent(String key) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().logEvent(key);
    }

    public static String[] listKeys() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return getService().listKeys();
    }

    /**
     * Reads isDirty(); all four canShow checks, interstitialAds and canShowAnyAd need it to be
     * true.
     */
    public static boolean isEnabled() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return getService().isDirty();
    }

    /**
     * All the log helpers below end here, passing their tag as the key and the event text as the
     * value.
     */
    public static void sendTaggedEvent(String tag, String userData) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().setStringValue(tag, userData);
    }

    public static void showVideoWithResult(String tag, ResultCallback<Boolean> resultHandler) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().queryFlag(tag, resultHandler);
    }

    public static void requestString(String tag, ResultCallback<String> callback) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().fetchString(tag, callback);
    }

    public static void logVideoClick(String label) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent(label, "clickVideoBtn");
    }

    public static void logWatchVideoDone(String label) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent(label, "watchVideoDone");
    }

    /**
     * For level 3 the store receives key GameLayer and value passLevel3.
     */
    public static void logPassLevel(int level) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent("GameLayer", String.format("passLevel%d", Integer.valueOf(level)));
    }

    public static void logRetryLevel(int level) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent("GameLayer", String.format("retryLevel%d", Integer.valueOf(level)));
    }

    public static void logUseItem(int level) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent("GameLayer", String.format("useItem%d", Integer.valueOf(level)));
    }

    /**
     * For tag Shop and chargeId 7 the store receives key Shop and value clickChargeButtonId7.
     */
    public static void logChargeClick(String tag, int chargeId) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent(tag, String.format("clickChargeButtonId%d", Integer.valueOf(chargeId)));
    }

    public static void logChargeDone(String name, int chargeId) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        sendTaggedEvent(name, String.format("chargeDoneId%d", Integer.valueOf(chargeId)));
    }

    /**
     * Hides both views but leaves the flags set, so a later restoreAds brings back whichever was
     * showing.
     */
    public static void suspendAds() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        AdConfig.adViewController.hideNativeAdView();
        AdConfig.adViewController.hideBannerAdView();
    }

    public static void restoreAds() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Each redisplay goes back through its canShow check, so a view that is no longer allowed
        // stays hidden.
        if (fullScreenRefresh) {
            tryShowFullScreen();
        }
        if (bannerRefresh) {
            tryShowBanner();
        }
    }

    /**
     * True if either the rewarded-video path or the interstitial path is open; both halves need
     * isEnabled().
     */
    public static boolean canShowAnyAd() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return interstitialAds() || canShowInterstitial();
    }

    public static void showGift(final AssetValue call) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // The video path is tried first; without it, showGift falls back to showAd under the same
        // GiftClick tag.
        if (isVideoAvailable()) {
            suspendAds();
            // The callback restores the hidden views whatever the result, but runs call and logs
            // completion only on a non-null true.
            showVideo("GiftClick", new ResultCallback<Boolean>() {
                {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                @Override
                public void onResult(Boolean result) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    AdManager.restoreAds();
                    if (result != null && result.booleanValue()) {
                        if (call != null) {
                            call.run();
                        }
                        AdManager.logWatchVideoDone("GiftClick");
                    }
                }
            });
            // Logged after showVideo returns, so with a store that answers synchronously, such as
            // the fallback, watchVideoDone is sent before clickVideoBtn.
            logVideoClick("GiftClick");
            return;
        }
        showAd("GiftClick", call);
    }

    /** Shows an interstitial when one is ready, else the house full-screen ad, then runs the callback. */
    public static void showAd(String type, final AssetValue successFn) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Three tiers: a store interstitial, then a house full-screen dialog, then no ad;
        // successFn runs in every tier, in the first two only once the ad finishes.
        if (getService().isReady()) {
            suspendAds();
            // The store calls run when done; restoreAds comes before successFn so the views are
            // back before the caller continues.
            getService().putAsset(type, new AssetValue() {
                {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                @Override
                public void run() {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    AdManager.restoreAds();
                    if (successFn != null) {
                        successFn.run();
                    }
                }
            });
            return;
        }
        if (isNetworkAvailable()) {
            suspendAds();
            // House ad, added to the topmost DialogManager entry before show is called.
            BannerAd banner = new BannerAd(type);
            // Fires when the dialog hides and does the same restore-then-callback work as the
            // store path.
            banner.setHideListener(new ResultCallback<PopupDialog>() {
                {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                }

                @Override
                public void onResult(PopupDialog dialog) {
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
                    AdManager.restoreAds();
                    if (successFn != null) {
                        successFn.run();
                    }
                }
            });
            DialogManager.peek().a(banner);
            banner.show();
            return;
        }
        // No ad could be shown, so the caller proceeds at once, and suspendAds was never called.
        if (successFn != null) {
            successFn.run();
        }
    }

    public static void loadAdData() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        AdLoader.loadAdLists();
        AdLoader.loadConfig();
    }

    public static void releaseAds() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().start();
    }

    /** Opens the store page of a house ad's app. */
    public static void openStorePage(String category) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Passes the category to the store's removeKey; what happens next depends on the installed
        // store.
        getService().removeKey(category);
    }

    /** Opens the more-games page (the developer's store page). */
    public static void showMoreGames() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        getService().clear();
    }

    public static boolean isOnline() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return AdLoader.canShowHomeIconAd();
    }

    public static boolean isConnected() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return AdLoader.canShowInGameIconAd();
    }

    public static boolean isNetworkAvailable() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Needs both AdLoader's permission and a house full-screen ad from AdSelector; showAd and
        // canShowInterstitial use this as their non-store route.
        return AdLoader.canShowInGameFullAd() && AdSelector.hasFullAd();
    }

    public static boolean tryShowFullScreen() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // The flag is set only when the view is shown; a refused call leaves it as it was.
        if (canShowFullScreen()) {
            fullScreenRefresh = true;
            AdConfig.adViewController.showNativeAdView();
            return true;
        }
        return false;
    }

    public static boolean tryShowBanner() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        if (canShowBanner()) {
            bannerRefresh = true;
            AdConfig.adViewController.showBannerAdView();
            return true;
        }
        return false;
    }

    public static void stopFullScreen() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Clearing the flag, unlike suspendAds, keeps restoreAds from bringing this view back.
        fullScreenRefresh = false;
        AdConfig.adViewController.hideNativeAdView();
    }

    public static void stopBanner() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        bannerRefresh = false;
        AdConfig.adViewController.hideBannerAdView();
    }

    public static void setInputListener(ProgressCallback callback) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        com.badlogic.gdx.v.Display.frameCallbacks.a(callback);
    }

    /**
     * Installs GestureOverlay's corner-touch listener, whose last step calls buildOverlay.
     */
    public static void enableCreditsGesture() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        GestureOverlay.showOverlay();
    }

    public static boolean isAppReady() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return AdLoader.shouldShowStar5Rate();
    }

    /**
     * Called by GestureOverlay once its touch sequence completes; puts a group holding a
     * background, sized from the background's ah() and ai(), onto Display.stage and gives it an
     * action built from a_2.
     */
    protected static void buildOverlay() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        com.badlogic.gdx.u.a.e_2 stage = UiFactory.createGroup();
        com.badlogic.gdx.u.a.b.b_2 root = UiFactory.createBackground();
        stage.a(root);
        stage.a(root.ah(), root.ai());
        com.badlogic.gdx.v.Display.stage.b(stage);
        stage.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(2.0f), com.badlogic.gdx.u.a.a.a_2.b(0.3f),
                com.badlogic.gdx.u.a.a.a_2.a()));
        UiFactory.disableTouch(root);
        int[] codes = new int[]{68, 102, 120, 104, 112, 116, 118, 39, 106, 130, 68, 21, 88, 118, 131, 47, 90, 122, 115, 29, 95, 138, 111, 134, 141, 96, 123, 136, 129};
        // Each character is stored shifted by its index
        StringBuilder sb = new StringBuilder();
        // The char for element i is codes[i] minus i, so the label text exists only at run time.
        for (int i = 0; i < codes.length; i++) {
            sb.append((char) (codes[i] - i));
        }
        // Label at size 40, coloured from a single int Color and centred in the group.
        com.badlogic.gdx.u.a.b.c_2 label = com.badlogic.gdx.v.LabelFactory.create(sb.toString(), 40.0f);
        label.a(new com.badlogic.gdx.graphics.Color(-5963521));
        label.a(Align.center);
        stage.a(label);
        UiFactory.centerIn(label, stage);
    }
}
