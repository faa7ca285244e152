package com.badlogic.gdx.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.MaskImageView;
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
  private AdAdapter adAdapter;
  private InterstitialAd interstitialAd;
  volatile boolean adLoaded = false;
  private volatile boolean loading = false;
  private volatile Bitmap houseBitmap;
  private String houseAdName = "";
  private Dialog houseDialog;
  private Runnable closeListener;
  private boolean showing = false;
  private boolean logEnabled = true;

  public InterstitialAds(BillingGameActivity activity, AdAdapter adAdapter){
    this.activity = activity;
    this.adAdapter = adAdapter;
    if(adAdapter == null){
      throw new IllegalStateException("InterstitialAds AdAdapter is NULL.");
    }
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
        loadHouseAd();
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
    return adLoaded || houseBitmap != null;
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
          if (houseBitmap != null){
            showHouseAd();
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
    if (houseDialog != null){
      houseDialog.setOnDismissListener(null);
      houseDialog.dismiss();
      houseDialog = null;
    }
    closeListener = null;
    showing = false;
    if (houseBitmap != null && !houseBitmap.isRecycled()){
      houseBitmap.recycle();
    }
    houseBitmap = null;
  }

  void loadHouseAd(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          log("start loadHouseAd");
          if (houseBitmap != null || activity.isBuyer() || !activity.isNetworkAvailable()){
            return;
          }
          String[] adNames = adAdapter.getAdNames();
          if (adNames == null || adNames.length == 0){
            return;
          }
          String adName = adAdapter.getNextAdName(true);
          if (adName == null || adName.length() == 0){
            return;
          }
          Bitmap bitmap = BitmapFactory.decodeFile(adAdapter.getAdPath(adName));
          if (bitmap == null){
            log("loadHouseAd~" + adName + " fail bitmap is null");
            return;
          }
          houseAdName = adName;
          houseBitmap = bitmap;
          log("loadHouseAd~" + adName + " okay");
        }
      });
  }

  private void showHouseAd(){
    final String adName = houseAdName;
    houseDialog = showHouseDialog(activity, houseBitmap, new View.OnClickListener(){
        @Override
        public void onClick(View v){
          log("clickAd:" + adName);
          adAdapter.trackEvent(adName, "NoAdPos");
          activity.openMarketPage(adName);
          if (houseDialog != null){
            houseDialog.dismiss();
          }
        }
      }, new Runnable(){
        public void run(){
          houseDialog = null;
          if (houseBitmap != null && !houseBitmap.isRecycled()){
            houseBitmap.recycle();
          }
          houseBitmap = null;
          adClosed();
          load();
        }
      });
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

  /**
   * Shows a house ad image full screen with a close button; onClick handles a tap on the image, onDismissed runs
   * when the dialog goes (close button, back key or dismiss()).
   */
  static Dialog showHouseDialog(Activity activity, Bitmap bitmap, View.OnClickListener onClick, final Runnable onDismissed){
    final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    FrameLayout frame = new FrameLayout(activity);
    MaskImageView imageView = new MaskImageView(activity);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setImageBitmap(bitmap);
    imageView.setClickable(true);
    imageView.setOnClickListener(onClick);
    frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    TextView closeView = new TextView(activity);
    closeView.setText("X");
    closeView.setTextColor(Color.WHITE);
    closeView.setTextSize(24);
    closeView.setPadding(24, 12, 24, 12);
    closeView.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View v){
          dialog.dismiss();
        }
      });
    frame.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    dialog.setContentView(frame);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
        @Override
        public void onDismiss(DialogInterface d){
          onDismissed.run();
        }
      });
    dialog.show();
    return dialog;
  }

  private void log(String s){
    if (logEnabled){
      System.out.println("interstitialAd:" + s);
    }
  }

}
