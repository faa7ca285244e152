/*
 * Declares the ad data source that BannerAdController depends on: picking the next ad, resolving
 * its image path and store link, tracking events, layout params, enabling, status and reload.
 */
package com.badlogic.gdx.ads;

import android.widget.RelativeLayout;

public interface AdAdapter{

  /**
   * BannerAdController passes true here when it picks the next house banner.
   */
  public String getNextAdName(boolean isFull);
  public void storeAdValue(String key, String value);
  
  public String getAdLink(String adName);
  
  public String[] getAdLinks();
  
  public String[] getAdNames();
  
  public String getAdPath(String adName);
  
  public void trackEvent(String eventName, String attributeName);
  
  public RelativeLayout.LayoutParams getLayoutParams();
  public RelativeLayout.LayoutParams getHouseLayoutParams();
  
  public void setEnabled(boolean enabled);
  
  public String getAdStatus(boolean isFullAd);
  
  public void reload();
}
