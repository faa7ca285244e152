package com.badlogic.gdx.ads3;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.s.TextUtils;
import com.badlogic.gdx.s.LocalAdConfig;
import coverage.probe.runtime.CoverageProbe;

import java.util.HashMap;

public class AdLoader {

    public static String[] iconAdIds;
    public static String[] fullAdIds;
    public static String[] bannerAdIds;
    public static String[] nativeAdIds;

    private static Preferences settings;

    static {
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
    }

    public static boolean debug = false;

    /** Separators of the ad config text: sections (icon, full, banner, native, settings), lines, and the id/version or key/value fields of a line. */
    static final String SECTIONS = "\n\n", LINES = "\n", FIELDS = ",";

    /** Suffix of a full-screen ad's id in the click reports, after its image file name. */
    public static String getSuffix(String adName) {
        return "_full_" + AdConfig.adMode;
    }



    public static boolean canShowHomeIconAd (){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
        return "true".equals(getSettings().getString("showHomeIconAd", "true"))  &&  AdManager.getService().isLoading();
    }

    public static boolean canShowInGameIconAd (){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
        return "true".equals(getSettings().getString("showInGameIconAd", "true"))  &&  AdManager.getService().isLoading();
    }
    public static boolean canShowInGameFullAd (){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
        return "true".equals(getSettings().getString("showInGameFullAd", "true"))  &&  AdManager.getService().isLoading();
    }


    public static boolean shouldShowStar5Rate () {
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
        return "true".equals(getSettings().getString("showStar5Rate", "false"))  &&  AdManager.getService().isLoading();
    }


    public static String getIosAppId(String key){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
        return (Gdx.app.getType() == Application.ApplicationType.iOS) ? getSettings().getString(key+"_iosappid", "xxxxxxx") : "";
    }


    public static Preferences getSettings() {
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
        if(settings == null) {
            settings = Gdx.app.getPreferences("setting");
        }
        return settings;
    }


    public static void loadConfig(){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        new Thread(){
            {
                CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
            }

            @Override
            public void run() {
                CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
                Preferences store;
                String[] lvs;
                try{
                    store = getSettings();
                    String configText = HttpUtil.fetchContent("" + AdConfig.configUrl + "&imei=" + AdConfig.imei + "" + AdConfig.extraQuery
                            + "&is_buy=" + AdManager.getService().isPurchased(), "UTF-8");
                    lvs = TextUtils.split(configText, SECTIONS);
                }catch (Exception ex){
                    Gdx.app.a("AdLoader-loadConifg","",ex);
                    return;
                }
                try{
                    String[] config_items=TextUtils.split(lvs[4].replace("\r",""), LINES);
                    for(int i=0; i< config_items.length; ++i){
                        String[] lv=TextUtils.split(config_items[i], FIELDS);
                        if(lv.length < 2) continue;
                        store.putString(lv[0], lv[1]);
                        if(debug) Gdx.app.a("AdLoader - loadConifg - ", lv[0]+" "+lv[1]);
                    }
                    store.a();
                }catch (Exception ex){
                }

                try{
                    String[] ids = loadIconAd(lvs[0].replace("\r", ""), true);
                    if(ids!=null) iconAdIds=ids;
                }catch (Exception ex){
                }
                try{
                    String[] ids = loadFullAd(lvs[1].replace("\r", ""), true);
                    if(ids!=null) fullAdIds=ids;
                }catch (Exception ex){
                }
                try{
                    String[] ids = loadBannerAd(lvs[2].replace("\r",""), true);
                    if(ids!=null) bannerAdIds = ids;
                }catch (Exception ex){
                }
                try{
                    String[] ids = loadNativeAd(lvs[3].replace("\r",""), true);
                    if(ids!=null) nativeAdIds = ids;
                }catch (Exception ex){
                }
            }
        }.start();
    }


    private static void loadConfigFromTxt(){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        String configText;
        String[] lvs;
        try{
            configText = ResourceManager.resolveFile("adimages/adConfig.txt").d("UTF-8");
            lvs=TextUtils.split(configText, SECTIONS);
        }catch (Exception ex){
            Gdx.app.a("AdLoader-loadConfigFromTxt","",ex);
            return;
        }
        try{
            LocalAdConfig.iconAdConfig = lvs[0].replace("\r","");
        }catch (Exception ex){
        }
        try{
            LocalAdConfig.fullAdConfig = lvs[1].replace("\r","");
        }catch (Exception ex){
        }
        try{
            LocalAdConfig.bannerAdConfig = lvs[2].replace("\r","");
        }catch (Exception ex){
        }
        try{
            LocalAdConfig.nativeAdConfig = lvs[3].replace("\r","");
        }catch (Exception ex){
        }

    }


    public static void loadAdLists(){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        loadConfigFromTxt();


        AdImageLoader.textures = new HashMap<>();

        Preferences store = getSettings();
        String configStr = LocalAdConfig.iconAdConfig;
        String configStrIcon = store.getString("iconAdListNew", (Gdx.app.getType() == Application.ApplicationType.iOS) ? "" : configStr);
        if (configStrIcon != null && configStrIcon.length() > 0) {
            iconAdIds = loadIconAd(configStrIcon.replace("#", "\n"), false);
        }
        configStr = LocalAdConfig.fullAdConfig;
        String configStrFull = store.getString("fullAdListNew", (Gdx.app.getType() == Application.ApplicationType.iOS) ? "" : configStr);
        if (configStrFull != null && configStrFull.length() > 0) {
            fullAdIds = loadFullAd(configStrFull.replace("#", "\n"),false);
        }
        configStr = LocalAdConfig.bannerAdConfig;
        configStr = store.getString("bannerAdListNew", (Gdx.app.getType() == Application.ApplicationType.iOS) ? "" : configStr);
        if (configStr != null && configStr.length() > 0) {
            bannerAdIds = loadBannerAd(configStr.replace("#", "\n"),false);
        }
        configStr = LocalAdConfig.nativeAdConfig;
        configStr = store.getString("nativeAdListNew", (Gdx.app.getType() == Application.ApplicationType.iOS) ? "" : configStr);
        if (configStr != null && configStr.length() > 0) {
            nativeAdIds = loadNativeAd(configStr.replace("#", "\n"),false);
        }

    }


    static String[] loadIconAd(String configStr, boolean holdDataConfig){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        try {
            Preferences store = getSettings();
            store.putString("iconAdListNew", configStr.replace("\n", "#"));
            store.a();
            String[] adConfigArray = TextUtils.split(configStr, LINES);
            String[] adIds = new String[adConfigArray.length];
            int[] oldVer = new int[adConfigArray.length];
            int[] newVer = new int[adConfigArray.length];

            for (int i = 0; i < adConfigArray.length; i++) {
                String[] lv = TextUtils.split(adConfigArray[i], FIELDS);
                adIds[i] = lv[0];
                oldVer[i] = store.getInteger(lv[0] + "_iver", 0);
                newVer[i] = TextUtils.parseInt(lv[1], 0);
                if(debug) Gdx.app.a("AdLoader - loadIconAd - "+((holdDataConfig)?"Net":"Local"), "loadIconAd:"+lv[0]+" "+lv[1]);
            }

            if (holdDataConfig) {
                for (int i = 0; i < adConfigArray.length; i++) {
                    if ((newVer[i]>oldVer[i])||(!AdImageLoader.isCached(adIds[i], AdType.iconAd))) {
                        AdImageLoader.download(adIds[i], adIds[i] + "_iver", newVer[i], AdType.iconAd);
                    }
                }
            }else{
                for (int i = 0; i < adConfigArray.length; i++) {
                    AdImageLoader.copyFromAssets(adIds[i], adIds[i] + "_iver", newVer[i], AdType.iconAd);
                }
            }
            return adIds;
        }catch (Exception ex){

            Gdx.app.a("AdLoader-loadIconAd","loadIconAd Fail",ex);
        }

        return null;
    }


    static String[] loadFullAd(String configStr, boolean holdDataConfig){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        try {
            Preferences store = getSettings();
            store.putString("fullAdListNew", configStr.replace("\n", "#"));
            store.a();
            String[] adConfigArray = TextUtils.split(configStr, LINES);

            String[] adIds = new String[adConfigArray.length];
            int[] oldVer = new int[adConfigArray.length];
            int[] newVer = new int[adConfigArray.length];

            for (int i = 0; i < adConfigArray.length; i++) {
                String[] lv = TextUtils.split(adConfigArray[i], FIELDS);
                adIds[i] = lv[0];
                oldVer[i] = store.getInteger(lv[0] + "_fver", 0);
                newVer[i] = TextUtils.parseInt(lv[1], 0);
                if(debug) Gdx.app.a("AdLoader - loadFullAd - "+((holdDataConfig)?"Net":"Local"), lv[0] + " " + lv[1]);
            }

            if (holdDataConfig) {
                for (int i = 0; i < adConfigArray.length; i++) {
                    if((newVer[i]>oldVer[i])||(!AdImageLoader.isCached(adIds[i], AdType.fullAd))) {
                        AdImageLoader.download(adIds[i], adIds[i] + "_fver", newVer[i], AdType.fullAd);
                    }
                }
            }else {
                for (int i = 0; i < adConfigArray.length; i++) {
                    AdImageLoader.copyFromAssets(adIds[i], adIds[i] + "_fver", newVer[i], AdType.fullAd);
                }
            }

            return adIds;

        }catch (Exception ex){

            Gdx.app.a("AdLoader","loadFullAd Fail",ex);
        }

        return null;
    }


    static String[] loadBannerAd(String configStr, boolean holdDataConfig){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        try {
            Preferences store = getSettings();
            store.putString("bannerAdListNew", configStr.replace("\n", "#"));
            store.a();
            String[] adConfigArray = TextUtils.split(configStr, LINES);

            String[] adIds = new String[adConfigArray.length];
            int[] oldVer = new int[adConfigArray.length];
            int[] newVer = new int[adConfigArray.length];

            for (int i = 0; i < adConfigArray.length; i++) {
                String[] lv = TextUtils.split(adConfigArray[i], FIELDS);
                adIds[i] = lv[0];
                oldVer[i] = store.getInteger(lv[0] + "_bver", 0);
                newVer[i] = TextUtils.parseInt(lv[1], 0);
                if(debug) Gdx.app.a("AdLoader - loadBannerAd - "+((holdDataConfig)?"Net":"Local"), lv[0] + " " + lv[1]);
            }

            if (holdDataConfig) {
                for (int i = 0; i < adConfigArray.length; i++) {
                    if((newVer[i]>oldVer[i])||(!AdImageLoader.isCached(adIds[i], AdType.bannerAd))) {
                        AdImageLoader.download(adIds[i], adIds[i] + "_bver", newVer[i], AdType.bannerAd);
                    }
                }
            }else {
                for (int i = 0; i < adConfigArray.length; i++) {
                    AdImageLoader.copyFromAssets(adIds[i], adIds[i] + "_bver", newVer[i], AdType.bannerAd);
                }
            }

            return adIds;

        }catch (Exception ex){

            Gdx.app.a("AdLoader","loadBannerAd Fail",ex);
        }

        return null;
    }


    static String[] loadNativeAd(String configStr, boolean holdDataConfig){
        CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);

        try {
            Preferences store = getSettings();
            store.putString("nativeAdListNew", configStr.replace("\n", "#"));
            store.a();
            String[] adConfigArray=TextUtils.split(configStr, LINES);

            String[] adIds = new String[adConfigArray.length];
            int[] oldVer = new int[adConfigArray.length];
            int[] newVer = new int[adConfigArray.length];

            for (int i = 0; i < adConfigArray.length; i++) {
                String[] lv=TextUtils.split(adConfigArray[i], FIELDS);
                adIds[i] = lv[0];
                oldVer[i] = store.getInteger(lv[0]+"_nver", 0);
                newVer[i] = TextUtils.parseInt(lv[1], 0);
                if(debug) Gdx.app.a("AdLoader - loadNativeAd - "+((holdDataConfig)?"Net":"Local"), lv[0] + " " + lv[1]);
            }

            if (holdDataConfig) {
                for (int i = 0; i < adConfigArray.length; i++) {
                    if((newVer[i]>oldVer[i])||(!AdImageLoader.isCached(adIds[i], AdType.nativeAd))) {
                        AdImageLoader.download(adIds[i], adIds[i] + "_nver", newVer[i], AdType.nativeAd);
                    }
                }
            }else {
                for (int i = 0; i < adConfigArray.length; i++) {
                    AdImageLoader.copyFromAssets(adIds[i], adIds[i] + "_nver", newVer[i], AdType.nativeAd);
                }
            }

            return adIds;

        }catch (Exception ex){

            Gdx.app.a("AdLoader","loadNativeAd Fail",ex);
        }

        return null;
    }


}
