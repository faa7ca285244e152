package com.badlogic.gdx.ads3;

import java.util.Map;

public class AdConfig {
    public static int screenWidth = 720;
    public static int screenHeight = 1280;
    public static String platform = "";
    public static String channel = "";
    public static String imei = "";
    public static int adMode = 1;
    /** Address the remote ad config is fetched from (the imei and the query follow it); it points at this machine. */
    public static String configUrl = "http://127.0.0.1/adconfig?";
    /** Extra query parameters of the remote ad config request. */
    public static String extraQuery = "";
    /** Address of the ad click, rate and debug stats (the report's page follows it); it points at this machine. */
    public static String statsUrl = "http://127.0.0.1/";
    /** Address the ad images are downloaded from (the file name follows it); it points at this machine. */
    public static String adImageUrl = "http://127.0.0.1/adpics/";

    public static AdViewController adViewController = new AdViewController() {
        @Override
        public void showNativeAdView() {
            System.out.println("Show showNativeAdView..");
        }

        @Override
        public void hideNativeAdView() {
            System.out.println("Hide hideNativeAdView..");
        }

        @Override
        public void showBannerAdView() {
            System.out.println("Show showBannerAdView..");
        }

        @Override
        public void hideBannerAdView() {
            System.out.println("Hide hideBannerAdView..");
        }

        @Override
        public Map<String, Boolean> getAdStates() {
            return null;
        }

        @Override
        public boolean isAdEnabled() {
            return false;
        }
    };

}
