package com.badlogic.gdx.ads3;

import java.util.Map;

/**
 * Platform hooks for showing and hiding native and banner ad views and exposing ad states.
 */
public interface AdViewController {
    void showNativeAdView();

    void hideNativeAdView();

    void showBannerAdView();

    void hideBannerAdView();

     Map<String, Boolean> getAdStates();
     boolean isAdEnabled();
}
