/*
 * Chooses which cached ad to show for each ad type and fires off click, rate and debug reports.
 * Each getter reads its type's id list from AdLoader, drops ids that appear as keys in the view
 * controller's ad states map or whose image is not cached, and orders the rest by a per-id show
 * count kept in AdLoader's preferences, least shown first. The banner, native and full getters
 * return only the winning id, or "" when none qualifies, and bump its count when isShow is true;
 * getIconAds returns the whole ordered list. Each report starts its own thread that makes one HTTP
 * request.
 */
package com.badlogic.gdx.ads3;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads2.AdCandidate;
import com.badlogic.gdx.utils.Array;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class AdSelector {
    //---------------------------------------- IconAd --------------------------------------

    /**
     * 返回的AdCandidate对象里，index是iconAdIds里的索引，showTimes是游戏里展示过的次数。
     * return candidates of adIds that are already cached and not listed in the ad states
     * 排序方式：iconAdSort 为 true 时按showTimes小到大
     */
    public static Array<AdCandidate> getIconAds() {
        Preferences settings = AdLoader.getSettings();

        // A null map is replaced by an empty one, so no id is excluded by state and the
        // containsKey checks below cannot hit a null map.
        Map<String, Boolean> adStates = AdConfig.adViewController.getAdStates();
        if (adStates == null) {
            adStates = new HashMap<String, Boolean>();
        }

        //return available ones
        String[] iconAdsA = AdLoader.iconAdIds;
        Array<AdCandidate> list = new Array<AdCandidate>();


        if ((iconAdsA != null) && (iconAdsA.length > 0)) {
            for (int i = 0; i < iconAdsA.length; i++) {
                // The count key is the id plus a suffix, so id "a" reads "a_showTimes_iconad"; an
                // id never shown reads the default 0.
                int showTimes = settings.getInteger(iconAdsA[i] + "_showTimes_iconad", 0);

                // Any key present in the states map excludes the id, whatever its Boolean value.
                if (!adStates.containsKey(iconAdsA[i])) {
                    if (AdImageLoader.isCached(iconAdsA[i], AdType.iconAd)) {
                        // The candidate stores the position in iconAdIds rather than the id, so
                        // callers map it back through AdLoader.iconAdIds.
                        list.add(new AdCandidate(i, showTimes));

                    }

                }
            }

            // The list is sorted only when the "iconAdSort" preference is absent or exactly
            // "true"; any other value keeps the id array's order.
            boolean isIconAdSort = "true".equals(settings.getString("iconAdSort", "true"));
            if (list.size > 0) { //排序
                if (isIconAdSort) {
                    list.sort(new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareCandidates((AdCandidate) o1, (AdCandidate) o2);
                        }

                        public int compareCandidates(AdCandidate o1, AdCandidate o2) {
                            // Counts 3 and 1 give 2, a positive result, so the candidate shown
                            // once is ordered before the one shown three times.
                            return o1.showTimes - o2.showTimes;
                        }
                    }); //小到大排序

                }
            }
        }


        // Empty when the id array is null or empty or when no id passes both filters.
        return list;
    }

    //---------------------------------------- BannerAd --------------------------------------

    /**
     * return One showing Ad imageKey<br>
     *
     * @return ImageKey
     */
    public static String getBannerAd(boolean isShow) {
        Preferences settings = AdLoader.getSettings();

        Map<String, Boolean> adStates = AdConfig.adViewController.getAdStates();
        if (adStates == null) {
            adStates = new HashMap<String, Boolean>();
        }

        //return available ones
        String[] adsA = AdLoader.bannerAdIds;
        Array<AdCandidate> list = new Array<AdCandidate>();
        // Stays "" unless at least one id passes the filters, so callers get "" rather than null
        // when nothing is available.
        String result = "";

        if ((adsA != null) && (adsA.length > 0)) {
            for (int i = 0; i < adsA.length; i++) {
                int showTimes = settings.getInteger(adsA[i] + "_showTimes_bannerad", 0);

                if (!adStates.containsKey(adsA[i])) {
                    if (AdImageLoader.isCached(adsA[i], AdType.fullAd)) {
                        list.add(new AdCandidate(i, showTimes));

                    }
                }
            }

            if (list.size > 0) { //排序

                // Unlike the icon list, this ordering does not depend on a preference.
                list.sort(new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareCandidates((AdCandidate) o1, (AdCandidate) o2);
                    }

                    public int compareCandidates(AdCandidate o1, AdCandidate o2) {
                        return o1.showTimes - o2.showTimes;
                    }
                }); //小到大排序

                // Example: ids a, b, c all cached with counts 2, 0, 5 sort to b, a, c, so "b" is
                // returned.
                result = adsA[list.get(0).index];

                //record---------
                if (isShow) {
                    // Continuing the example, b's count becomes 1; b keeps winning on later shows
                    // until its count reaches 2. Calls with isShow false only peek and leave
                    // counts unchanged.
                    settings.putInteger(result + "_showTimes_bannerad", list.get(0).showTimes + 1);
                    // Flushing writes the new count to storage so the rotation survives a restart.
                    settings.flush();
                }
            }
        }

        return result;
    }


    //--------------------------------------- NativeAd --------------------------------------

    /**
     * return One showing Ad imageKey<br>
     *
     * @return ImageKey
     */
    public static String getNativeAd(boolean isShow) {
        Preferences settings = AdLoader.getSettings();

        Map<String, Boolean> adStates = AdConfig.adViewController.getAdStates();
        if (adStates == null) {
            adStates = new HashMap<String, Boolean>();
        }

        //return available ones
        String[] adsA = AdLoader.nativeAdIds;
        Array<AdCandidate> list = new Array<AdCandidate>();
        String result = "";

        // Same filter, least-shown ordering and optional count bump as getBannerAd, but over
        // nativeAdIds with the "_showTimes_nativead" key.
        if ((adsA != null) && (adsA.length > 0)) {
            for (int i = 0; i < adsA.length; i++) {
                int showTimes = settings.getInteger(adsA[i] + "_showTimes_nativead", 0);

                if (!adStates.containsKey(adsA[i])) {
                    if (AdImageLoader.isCached(adsA[i], AdType.fullAd)) {
                        list.add(new AdCandidate(i, showTimes));

                    }
                }
            }

            if (list.size > 0) { //排序

                list.sort(new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareCandidates((AdCandidate) o1, (AdCandidate) o2);
                    }

                    public int compareCandidates(AdCandidate o1, AdCandidate o2) {
                        return o1.showTimes - o2.showTimes;
                    }
                }); //小到大排序

                result = adsA[list.get(0).index];

                //record---------
                if (isShow) {
                    settings.putInteger(result + "_showTimes_nativead", list.get(0).showTimes + 1);
                    settings.flush();
                }
            }
        }

        return result;
    }


    //--------------------------------------- FullAd --------------------------------------


    /**
     * Whether the least shown cached full ad has a texture available.
     */
    public static boolean hasFullAd() {
        // Passes false so checking for an ad does not count as showing it.
        return AdImageLoader.getTexture(getFullAd(false), AdType.fullAd) != null;
    }

    /**
     * return One showing Ad imageKey<br>
     *
     * @return ImageKey
     */
    public static String getFullAd(boolean isShow) {
        Preferences settings = AdLoader.getSettings();

        Map<String, Boolean> adStates = AdConfig.adViewController.getAdStates();
        if (adStates == null) {
            adStates = new HashMap<String, Boolean>();
        }

        //return available ones
        String[] adsA = AdLoader.fullAdIds;
        Array<AdCandidate> list = new Array<AdCandidate>();
        String result = "";

        // Same selection as getBannerAd, but over fullAdIds with the "_showTimes_fullad" key.
        if ((adsA != null) && (adsA.length > 0)) {
            for (int i = 0; i < adsA.length; i++) {
                int showTimes = settings.getInteger(adsA[i] + "_showTimes_fullad", 0);

                if (!adStates.containsKey(adsA[i])) {
                    if (AdImageLoader.isCached(adsA[i], AdType.fullAd)) {
                        list.add(new AdCandidate(i, showTimes));

                    }
                }
            }

            if (list.size > 0) { //排序

                list.sort(new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareCandidates((AdCandidate) o1, (AdCandidate) o2);
                    }

                    public int compareCandidates(AdCandidate o1, AdCandidate o2) {
                        return o1.showTimes - o2.showTimes;
                    }
                }); //小到大排序

                // The first candidate after sorting holds the smallest count; its index points
                // back into fullAdIds.
                result = adsA[list.get(0).index];

                //record---------
                if (isShow) {
                    // Adding 1 to the sorted candidate's count, read before any change, records
                    // one more show of the returned id.
                    settings.putInteger(result + "_showTimes_fullad", list.get(0).showTimes + 1);
                    settings.flush();
                }
            }
        }

        return result;
    }


    /**
     * Maps the enum to the type name sent in the adType query parameter; the call returns at once
     * because sendAdClick runs the request on a new thread, and a null or other type sends
     * nothing.
     */
    public static void reportAdClick(String adName, AdType adType, String descPos) {
        if (adType == AdType.iconAd) {
            sendAdClick(adName, "iconAd", descPos);
        }
        if (adType == AdType.fullAd) {
            sendAdClick(adName, "fullAd", descPos);
        }
        if (adType == AdType.bannerAd) {
            sendAdClick(adName, "bannerAd", descPos);
        }
        if (adType == AdType.nativeAd) {
            sendAdClick(adName, "nativeAd", descPos);
        }
    }

    private static void sendAdClick(String adName, String adType, String descPos) {
        new AdClickTask(adName, adType, descPos).start();
    }

    /**
     * Returns at once; the rate message is sent on a new thread and any response is discarded.
     */
    public static void sendStatRate(String rateMsg) {
        new StatRateTask(rateMsg).start();
    }

    /**
     * Returns at once; the debug message is sent on a new thread and any response is discarded.
     */
    public static void sendDebugMessage(String msg) {
        new DebugReportTask(msg).start();
    }
}
