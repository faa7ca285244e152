/*
 * Shows an AdMob banner in a container added to the parent layout, and falls back to a locally
 * stored house banner image when the AdMob load fails. The listener callbacks set adFailed and
 * either add or remove the house banner view. showBanner and hideBanner toggle both views on the
 * UI thread. The caller drives tick with elapsed time, and every 30 units it swaps in a new house
 * banner while AdMob is failing and the house view is visible. Buyers get no AdMob request and no
 * house banner.
 */
package com.badlogic.gdx.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.game.app.R;
import com.badlogic.gdx.MaskImageView;
import com.badlogic.gdx.billing.BillingGameActivity;
import com.badlogic.gdx.gdpr.ConsentInfo;
import com.badlogic.gdx.gdpr.ConsentManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdController{
  
  private BillingGameActivity activity;
  private AdView adView;
  private MaskImageView adImageView;
  private RelativeLayout adContainer;
  private RelativeLayout parentLayout;
  /**
   * Starts true so showBanner can fall back to a house banner before any AdMob callback has
   * arrived.
   */
  boolean  adFailed = true;
  private View houseBannerView;
  private Bitmap bannerBitmap;
  /**
   * Accumulated by tick, and reset to 0 at 30 and whenever a house banner is displayed.
   */
  private float refreshTimer = 0;
  private AdAdapter adAdapter;
  /**
   * Holds the ad name from getNextAdName, not the file path, because the name is what click
   * tracking and the store page use.
   */
  private String imagePath = "";
  /**
   * Set once a house banner has been displayed and never cleared in this class, so showBanner
   * loads a house banner only the first time.
   */
  private boolean adShown = false;
  private boolean logEnabled = true;

  public BannerAdController(BillingGameActivity activity, RelativeLayout parentLayout, AdAdapter adAdapter){
    this.activity = activity;
    this.parentLayout = parentLayout;
    this.adAdapter = adAdapter;
    if(adAdapter == null){
      throw new IllegalStateException("BannerAdController AdAdapter is NULL.");
    }
    // Inflated once and reused; each house banner detaches this view and adds it back to
    // parentLayout.
    houseBannerView = LayoutInflater.from(activity).inflate(R.layout.cooyo_banner1, null);
    adImageView = (MaskImageView)houseBannerView.findViewById(R.id.cooyo_adImageView);
    adImageView.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        onBannerClicked();
      }
    });
    loadBannerAd();
  }

  /**
   * Does nothing while no house ad has been chosen, because imagePath starts as an empty string.
   */
  private void onBannerClicked(){
    log("clickAd:" + imagePath);
    if (imagePath != null && imagePath.length() > 0){
      adAdapter.trackEvent(imagePath, "NoAdPos");
      activity.openMarketPage(imagePath);
    }
  }

  public RelativeLayout.LayoutParams getLayoutParams(){
    return adAdapter.getLayoutParams();
  }

  /**
   * Each call creates a new AdView and adds a new container to parentLayout.
   */
  public void loadBannerAd(){
    adView = new AdView(activity);
    adView.setAdUnitId(BillingGameActivity.umengKey);
    adView.setAdSize(AdSize.BANNER);
    adContainer = new RelativeLayout(activity);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    adContainer.addView(adView,layoutParams);
    ConsentInfo consentInfo = ConsentManager.getInstance().getConsentInfo();
    Bundle extras = new Bundle();
    // The "npa" extra set to "1" asks AdMob for non-personalized ads when consent says so.
    if (consentInfo.getConsentStatus().isNonPersonalized()){
      extras.putString("npa", "1");
    }
    // Buyers get no request, so no listener callback arrives and adFailed stays true; the house
    // banner is still blocked by the isBuyer checks.
    if (!activity.isBuyer()){
    adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).addTestDevice("771F4BC30CDFF471B673CC7315DCA148")
    .build());
    }
    parentLayout.addView(adContainer, getLayoutParams());
    adView.setAdListener(new AdListener(){
      @Override
      public void onAdFailedToLoad(int errorCode){
        adFailed = true;
        log("onAdFailedToLoad"+errorCode);
        loadHouseBanner();
      }

      @Override
      public void onAdLoaded(){
        adFailed = false;
        log("onAdLoaded");
        removeHouseBanner();
      }
    });
  }

  /**
   * Detaches the current house view first, because Android's addView throws if the child already
   * has a parent. It then copies the container's visibility so a hidden banner stays hidden. On
   * any early return the view stays detached.
   */
  public void loadHouseBanner(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          log("start loadHouseBanner");
          parentLayout.removeView(houseBannerView);
          houseBannerView.setVisibility(adContainer.getVisibility());
          if (activity.isBuyer() || !activity.isNetworkAvailable()){
            return;
          }
          String[] adLinks = adAdapter.getAdNames();
          if (adLinks == null || adLinks.length == 0){
            return;
          }
          imagePath = adAdapter.getNextAdName(true);
          // This local variable shadows the field: the field keeps the ad name and the local holds
          // the file path from getAdPath.
          String imagePath = adAdapter.getAdPath(BannerAdController.this.imagePath);
          // If decodeFile returns null, the method returns and the previous house view stays
          // removed.
          Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
          if (bitmap == null){
            log("loadHouseBanner~" + BannerAdController.this.imagePath + " fail bitmap is null");
            return;
          }
          adImageView.setImageBitmap(bitmap);
          // The old bitmap is recycled only after the new one is set, so the view never draws a
          // recycled bitmap.
          if (bannerBitmap != null && !bannerBitmap.isRecycled()){
            bannerBitmap.recycle();
          }
          bannerBitmap = bitmap;
          // Uses the same adapter layout params as the AdMob container, so the house view covers
          // the same spot.
          parentLayout.addView(houseBannerView, getLayoutParams());
          adShown = true;
          refreshTimer = 0;
          log("loadHouseBanner~" + BannerAdController.this.imagePath + " okay");
        }
      });
  }

  /**
   * Acts only when the container is not already visible; otherwise the existing house view just
   * becomes visible again.
   */
  public void showBanner(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          if (adContainer != null && adContainer.getVisibility() != View.VISIBLE){
            adContainer.setVisibility(View.VISIBLE);
            houseBannerView.setVisibility(View.VISIBLE);
            if (adFailed && !adShown){
              loadHouseBanner();
            }
          }
        }
      });
  }

  public void hideBanner(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          // Both views are set to GONE, so the house view takes no space while it is still
          // attached.
          if (adContainer != null && adContainer.getVisibility() != View.GONE){
            adContainer.setVisibility(View.GONE);
            houseBannerView.setVisibility(View.GONE);
          }
        }
      });
  }

  /**
   * Resume, pause and destroy act only on the AdView created by the latest loadBannerAd.
   */
  public void resume(){
    adView.resume();
  }

  public void pause(){
    adView.pause();
  }

  public void destroy(){
    adView.destroy();
  }

  /**
   * Hides the house view and then detaches it, on the UI thread because AdMob callbacks may not
   * arrive there.
   */
  final void removeHouseBanner(){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          houseBannerView.setVisibility(View.GONE);
          parentLayout.removeView(houseBannerView);
        }
      });
  }

  /**
   * For example, at 60 fps with delta of about 0.0167, a refresh is tried about every 1800 frames.
   * Each failed check logs a message and waits another full period.
   */
  public void tick(float delta){
    refreshTimer += delta;
    if (refreshTimer >= 30){
      refreshTimer = 0;
      if (!activity.isNetworkAvailable()){
        log("refreshhouseBannerAd Fail network is not available");
        return;
      }
      if (activity.isBuyer()){
        log("refreshhouseBannerAd Fail is buyer");
        return;
      }
      if (!adFailed){
        log("refreshhouseBannerAd Fail AdView admob not fail");
        return;
      }
      // A house banner hidden by hideBanner is not refreshed.
      if (houseBannerView == null || houseBannerView.getVisibility() != View.VISIBLE){
        log("refreshhouseBannerAd Fail AdView is not visible");
        return;
      }
      loadHouseBanner();
    }
  }

  /**
   * Prints with the "bannerAd:" prefix while logEnabled is true, which is its initial value.
   */
  private void log(String s){
    if (logEnabled){
      System.out.println("bannerAd:" + s);
    }
  }
  
}
