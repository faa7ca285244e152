package com.badlogic.gdx.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.MaskImageView;
import com.badlogic.gdx.billing.BillingGameActivity;

/**
 * A house ad shown full screen in place of an AdMob ad that failed to load: the next ad image of the AdAdapter,
 * loaded ahead. A tap on it reports the click, opens the ad's store page and closes it.
 */
final class HouseAd{

  private final BillingGameActivity activity;
  private final AdAdapter adAdapter;
  private final String logTag;
  private volatile Bitmap bitmap;
  private String name = "";
  private Dialog dialog;

  HouseAd(BillingGameActivity activity, AdAdapter adAdapter, String logTag){
    this.activity = activity;
    this.adAdapter = adAdapter;
    this.logTag = logTag;
  }

  boolean isLoaded(){
    return bitmap != null;
  }

  /** Loads the next house ad image on the UI thread, unless one is loaded, the network is down or (skipBuyers) the user is a buyer. */
  void load(final boolean skipBuyers){
    activity.runOnUiThread(new Runnable(){
        public void run(){
          log("start loadHouseAd");
          if (bitmap != null || skipBuyers && activity.isBuyer() || !activity.isNetworkAvailable()){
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
          Bitmap loaded = BitmapFactory.decodeFile(adAdapter.getAdPath(adName));
          if (loaded == null){
            log("loadHouseAd~" + adName + " fail bitmap is null");
            return;
          }
          name = adName;
          bitmap = loaded;
          log("loadHouseAd~" + adName + " okay");
        }
      });
  }

  /** Shows the loaded image; onClosed runs once it is gone (close button, back key or a tap on it). */
  void show(final Runnable onClosed){
    final String adName = name;
    dialog = showHouseDialog(activity, bitmap, new View.OnClickListener(){
        @Override
        public void onClick(View v){
          log("clickAd:" + adName);
          adAdapter.trackEvent(adName, "NoAdPos");
          activity.openMarketPage(adName);
          if (dialog != null){
            dialog.dismiss();
          }
        }
      }, new Runnable(){
        public void run(){
          dialog = null;
          recycle();
          onClosed.run();
        }
      });
  }

  void destroy(){
    if (dialog != null){
      dialog.setOnDismissListener(null);
      dialog.dismiss();
      dialog = null;
    }
    recycle();
  }

  private void recycle(){
    if (bitmap != null && !bitmap.isRecycled()){
      bitmap.recycle();
    }
    bitmap = null;
  }

  /**
   * Shows a house ad image full screen with a close button; onClick handles a tap on the image, onDismissed runs
   * when the dialog goes (close button, back key or dismiss()).
   */
  private static Dialog showHouseDialog(Activity activity, Bitmap bitmap, View.OnClickListener onClick, final Runnable onDismissed){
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
    System.out.println(logTag + ":" + s);
  }

}
