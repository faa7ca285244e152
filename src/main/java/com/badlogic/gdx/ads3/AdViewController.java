package com.badlogic.gdx.ads3;

import java.util.Map;

public interface AdViewController {
    void showNativeAdView();

    void hideNativeAdView();

    void showBannerAdView();

    void hideBannerAdView();

     Map<String, Boolean> getAdStates();
     boolean isAdEnabled();

    /** Same as {@link #isAdEnabled()}: the banner may be shown. */
    default boolean isBannerReady() {
        return isAdEnabled();
    }

    /** Same as {@link #showNativeAdView()}. */
    default void showFullScreen() {
        showNativeAdView();
    }

    /** Same as {@link #hideNativeAdView()}. */
    default void hideFullScreen() {
        hideNativeAdView();
    }

    /** Same as {@link #showBannerAdView()}. */
    default void showBanner() {
        showBannerAdView();
    }

    /** Same as {@link #hideBannerAdView()}. */
    default void hideBanner() {
        hideBannerAdView();
    }

    /** Same as {@link #showNativeAdView()}. */
    default void showNative() {
        showNativeAdView();
    }

    /** Same as {@link #hideNativeAdView()}. */
    default void hideNative() {
        hideNativeAdView();
    }

    /** Same as {@link #showBannerAdView()}. */
    default void show() {
        showBannerAdView();
    }

    /** Same as {@link #showNativeAdView()}. */
    default void resume() {
        showNativeAdView();
    }

    /** Same as {@link #hideNativeAdView()}. */
    default void pause() {
        hideNativeAdView();
    }

    /** Same as {@link #hideBannerAdView()}. */
    default void hide() {
        hideBannerAdView();
    }
}
