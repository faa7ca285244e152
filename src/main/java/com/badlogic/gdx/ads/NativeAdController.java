package com.badlogic.gdx.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.MaskImageView;
import com.badlogic.gdx.billing.BillingGameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The native ad view in the game layout: an AdMob native express view, and when that fails to load, a house ad
 * (the next ad image of the AdAdapter) in a MaskImageView at the AdAdapter's house layout params.
 */
public class NativeAdController{

  /** The AdMob native express ad-unit id (the launcher sets it, as it sets BillingGameActivity.umengKey for the banner). */
  public static String adUnitId = "";

  private BillingGameActivity activity;
  private NativeExpressAdView adView;
  private MaskImageView adImageView;
  private RelativeLayout adContainer;
  private RelativeLayout parentLayout;
  volatile boolean adLoaded = false;
  private volatile boolean loading = false;
  private volatile boolean houseAdShown = false;
  private Bitmap houseBitmap;
  private AdAdapter adAdapter;
  private String adName = "";
  private boolean logEnabled = true;

  public NativeAdController(BillingGameActivity activity, RelativeLayout parentLayout, AdAdapter adAdapter){
    this.activity = activity;
    this.parentLayout = parentLayout;
    this.adAdapter = adAdapter;
    if(adAdapter == null){
      throw new IllegalStateException("NativeAdController AdAdapter is NULL.");
    }
    adImageView = new MaskImageView(activity);
    adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    adImageView.setClickable(true);
    adImageView.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        onAdClicked();
      }
    });
    adView = new NativeExpressAdView(activity);
    adView.setAdUnitId(adUnitId);
    adView.setAdSize(new AdSize(320, 150));
    adContainer = new RelativeLayout(activity);
    adContainer.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    parentLayout.addView(adContainer, adAdapter.getHouseLayoutParams());
    adView.setAdListener(new AdListener(){
      @Override
      public void onAdFailedToLoad(int errorCode){
        adLoaded = false;
        loading = false;
        log("onAdFailedToLoad" + errorCode);
        loadHouseAd();
      }

      @Override
      public void onAdLoaded(){
        adLoaded = true;
        loading = false;
        log("onAdLoaded");
        removeHouseAd();
      }
    });
    load();
  }

  private void onAdClicked(){
    log("clickAd:" + adName);
    if (adName != null && adName.length() > 0){
      adAdapter.trackEvent(adName, "NoAdPos");
      activity.openMarketPage(adName);
    }
  }

  public boolean isLoaded(){
    return adLoaded || houseAdShown;
  }

  public void load(){
    if (loading || adLoaded || activity.isBuyer()){
      return;
    }
    loading = true;
    adView.loadAd(InterstitialAds.newAdRequest());
  }

  public void show(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          adContainer.setVisibility(View.VISIBLE);
          adImageView.setVisibility(View.VISIBLE);
          if (!adLoaded && !loading && !houseAdShown){
            loadHouseAd();
          }
        }
      });
  }

  public void hide(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          adContainer.setVisibility(View.GONE);
          adImageView.setVisibility(View.GONE);
        }
      });
  }

  void loadHouseAd(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          log("start loadHouseAd");
          parentLayout.removeView(adImageView);
          houseAdShown = false;
          adImageView.setVisibility(adContainer.getVisibility());
          if (activity.isBuyer() || !activity.isNetworkAvailable()){
            return;
          }
          String[] adNames = adAdapter.getAdNames();
          if (adNames == null || adNames.length == 0){
            return;
          }
          adName = adAdapter.getNextAdName(true);
          if (adName == null || adName.length() == 0){
            return;
          }
          Bitmap bitmap = BitmapFactory.decodeFile(adAdapter.getAdPath(adName));
          if (bitmap == null){
            log("loadHouseAd~" + adName + " fail bitmap is null");
            return;
          }
          adImageView.setImageBitmap(bitmap);
          if (houseBitmap != null && !houseBitmap.isRecycled()){
            houseBitmap.recycle();
          }
          houseBitmap = bitmap;
          parentLayout.addView(adImageView, adAdapter.getHouseLayoutParams());
          houseAdShown = true;
          log("loadHouseAd~" + adName + " okay");
        }
      });
  }

  final void removeHouseAd(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          adImageView.setVisibility(View.GONE);
          parentLayout.removeView(adImageView);
          houseAdShown = false;
        }
      });
  }

  public void pause(){
    adView.pause();
  }

  public void resume(){
    adView.resume();
  }

  public void destroy(){
    adView.destroy();
  }

  private void log(String s){
    if (logEnabled){
      System.out.println("nativeAd:" + s);
    }
  }

}
