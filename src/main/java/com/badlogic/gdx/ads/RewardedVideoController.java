package com.badlogic.gdx.ads;


import com.badlogic.gdx.billing.BillingGameActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The rewarded video: an AdMob rewarded video, and when that fails to load, a house ad (the next ad image of the
 * AdAdapter) shown full screen in its place, which gives no reward: only a watched video does. isLoaded() tells
 * whether a video is ready. show(RewardListener) reports once whether the user earned the reward.
 */
public class RewardedVideoController{

  /** The AdMob rewarded-video ad-unit id (the launcher sets it, as it sets BillingGameActivity.umengKey for the banner). */
  public static String adUnitId = "";

  /** Told once, on the UI thread, how a shown video ended. */
  public interface RewardListener{
    void onVideoFinished(boolean rewarded);
  }

  private BillingGameActivity activity;
  private RewardedVideoAd rewardedVideoAd;
  volatile boolean adLoaded = false;
  private volatile boolean loading = false;
  private HouseAd houseAd;
  private RewardListener rewardListener;
  private boolean showing = false;
  private boolean rewarded = false;
  private boolean logEnabled = true;

  public RewardedVideoController(BillingGameActivity activity, AdAdapter adAdapter){
    this.activity = activity;
    if(adAdapter == null){
      throw new IllegalStateException("RewardedVideoController AdAdapter is NULL.");
    }
    houseAd = new HouseAd(activity, adAdapter, "rewardedVideo");
    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
    rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener(){
      @Override
      public void onRewardedVideoAdLoaded(){
        adLoaded = true;
        loading = false;
        log("onRewardedVideoAdLoaded");
      }

      @Override
      public void onRewardedVideoAdFailedToLoad(int errorCode){
        adLoaded = false;
        loading = false;
        log("onRewardedVideoAdFailedToLoad" + errorCode);
        houseAd.load(false);
      }

      @Override
      public void onRewarded(RewardItem reward){
        log("onRewarded");
        rewarded = true;
      }

      @Override
      public void onRewardedVideoAdClosed(){
        adLoaded = false;
        log("onRewardedVideoAdClosed");
        videoFinished(rewarded);
        load();
      }
    });
    load();
  }

  public boolean isLoaded(){
    return adLoaded;
  }

  public void load(){
    if (loading || adLoaded){
      return;
    }
    loading = true;
    rewardedVideoAd.loadAd(adUnitId, InterstitialAds.newAdRequest());
  }

  public void show(){
    show(null);
  }

  /**
   * Shows the video; listener (may be null) is told once on the UI thread whether the reward was earned: false at
   * once if nothing can be shown.
   */
  public void show(final RewardListener listener){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          if (showing){
            log("show: a video is already showing");
            if (listener != null){
              listener.onVideoFinished(false);
            }
            return;
          }
          rewardListener = listener;
          rewarded = false;
          showing = true;
          if (adLoaded){
            rewardedVideoAd.show();
            return;
          }
          if (houseAd.isLoaded()){
            houseAd.show(new Runnable(){
                public void run(){
                  videoFinished(false);
                  load();
                }
              });
            return;
          }
          log("show: no video loaded");
          videoFinished(false);
          load();
        }
      });
  }

  public void pause(){
    rewardedVideoAd.pause(activity);
  }

  public void resume(){
    rewardedVideoAd.resume(activity);
  }

  public void destroy(){
    rewardedVideoAd.destroy(activity);
    houseAd.destroy();
    rewardListener = null;
    showing = false;
  }

  private void videoFinished(boolean earned){
    RewardListener listener = rewardListener;
    rewardListener = null;
    showing = false;
    rewarded = false;
    if (listener != null){
      listener.onVideoFinished(earned);
    }
  }

  private void log(String s){
    if (logEnabled){
      System.out.println("rewardedVideo:" + s);
    }
  }

}
