package com.badlogic.gdx.ads;

import android.os.Bundle;

import com.badlogic.gdx.billing.BillingGameActivity;
import com.badlogic.gdx.gdpr.ConsentInfo;
import com.badlogic.gdx.gdpr.ConsentManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The full-screen interstitial: an AdMob interstitial, and when that fails to load, a house ad (the next ad image
 * of the AdAdapter) shown full screen in a Dialog. show(Runnable) runs the Runnable once the ad is closed, or at
 * once when there is nothing to show.
 */
public class InterstitialAds{

  /** The AdMob interstitial ad-unit id (the launcher sets it, as it sets BillingGameActivity.umengKey for the banner). */
  public static String adUnitId = "";

  private BillingGameActivity activity;
  private InterstitialAd interstitialAd;
  volatile boolean adLoaded = false;
  private volatile boolean loading = false;
  private HouseAd houseAd;
  private Runnable closeListener;
  private boolean showing = false;
  private boolean logEnabled = true;

  public InterstitialAds(BillingGameActivity activity, AdAdapter adAdapter){
    this.activity = activity;
    if(adAdapter == null){
      throw new IllegalStateException("InterstitialAds AdAdapter is NULL.");
    }
    houseAd = new HouseAd(activity, adAdapter, "interstitialAd");
    interstitialAd = new InterstitialAd(activity);
    interstitialAd.setAdUnitId(adUnitId);
    interstitialAd.setAdListener(new AdListener(){
      @Override
      public void onAdLoaded(){
        adLoaded = true;
        loading = false;
        log("onAdLoaded");
      }

      @Override
      public void onAdFailedToLoad(int errorCode){
        adLoaded = false;
        loading = false;
        log("onAdFailedToLoad" + errorCode);
        houseAd.load(true);
      }

      @Override
      public void onAdClosed(){
        adLoaded = false;
        log("onAdClosed");
        adClosed();
        load();
      }
    });
    load();
  }

  public boolean isLoaded(){
    return adLoaded || houseAd.isLoaded();
  }

  public void load(){
    if (loading || adLoaded || activity.isBuyer()){
      return;
    }
    loading = true;
    interstitialAd.loadAd(newAdRequest());
  }

  public void show(){
    show(null);
  }

  /** Shows the interstitial; onClosed (may be null) runs on the UI thread once it is closed, or at once if none can be shown. */
  public void show(final Runnable onClosed){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          if (showing){
            log("show: an ad is already showing");
            if (onClosed != null){
              onClosed.run();
            }
            return;
          }
          closeListener = onClosed;
          showing = true;
          if (adLoaded){
            interstitialAd.show();
            return;
          }
          if (houseAd.isLoaded()){
            houseAd.show(new Runnable(){
                public void run(){
                  adClosed();
                  load();
                }
              });
            return;
          }
          log("show: no ad loaded");
          adClosed();
          load();
        }
      });
  }

  /** An interstitial has nothing running while the game is paused. */
  public void pause(){
  }

  public void resume(){
  }

  public void destroy(){
    interstitialAd.setAdListener(null);
    houseAd.destroy();
    closeListener = null;
    showing = false;
  }

  private void adClosed(){
    Runnable listener = closeListener;
    closeListener = null;
    showing = false;
    if (listener != null){
      listener.run();
    }
  }

  /** An AdMob request; non-personalised (npa=1) unless the user consented to personalised ads. */
  static AdRequest newAdRequest(){
    ConsentInfo consentInfo = ConsentManager.getInstance().getConsentInfo();
    Bundle extras = new Bundle();
    if (consentInfo.getConsentStatus().isNonPersonalized()){
      extras.putString("npa", "1");
    }
    return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
  }

  private void log(String s){
    if (logEnabled){
      System.out.println("interstitialAd:" + s);
    }
  }

}
