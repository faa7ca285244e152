package com.badlogic.gdx.ads;

import android.widget.RelativeLayout;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads3.AdImageLoader;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.ads3.AdType;

/**
 * The house ads for the Android ad views: the banner ads of the ad config, their cached images and click reports.
 * Ad names are the package names of the promoted apps.
 */
public class HouseAdAdapter implements AdAdapter {
  private boolean enabled = true;

  /** The least shown cached banner ad ("" if none); with countShow it counts as shown. */
  @Override
  public String getNextAdName(boolean countShow){
    return enabled ? AdSelector.getBannerAd(countShow) : "";
  }

  @Override
  public void storeAdValue(String key, String value){
    Preferences settings = AdLoader.getSettings();
    settings.putString(key, value);
    settings.flush();
  }

  /** The store page of the ad's app. */
  @Override
  public String getAdLink(String adName){
    return "market://details?id=" + adName;
  }

  @Override
  public String[] getAdLinks(){
    String[] adNames = getAdNames();
    String[] links = new String[adNames.length];
    for (int i = 0; i < adNames.length; i++){
      links[i] = getAdLink(adNames[i]);
    }
    return links;
  }

  /** The banner ads of the ad config (none while disabled). */
  @Override
  public String[] getAdNames(){
    String[] adNames = AdLoader.bannerAdIds;
    return (enabled && adNames != null) ? adNames : new String[0];
  }

  /** The cached banner image of the ad. */
  @Override
  public String getAdPath(String adName){
    return AdImageLoader.a(adName, AdType.bannerAd);
  }

  /** Reports a click on the ad shown at the position. */
  @Override
  public void trackEvent(String adName, String position){
    AdSelector.reportAdClick(adName, AdType.bannerAd, position);
  }

  /** Bottom centre of the game view. */
  @Override
  public RelativeLayout.LayoutParams getLayoutParams(){
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    return params;
  }

  /** Bottom centre of the game view, as the banner. */
  @Override
  public RelativeLayout.LayoutParams getHouseLayoutParams(){
    return getLayoutParams();
  }

  @Override
  public void setEnabled(boolean enabled){
    this.enabled = enabled;
  }

  /** The ad that would be shown next, full or banner, without counting it ("" if none). */
  @Override
  public String getAdStatus(boolean isFullAd){
    if (!enabled){
      return "";
    }
    return isFullAd ? AdSelector.getFullAd(false) : AdSelector.getBannerAd(false);
  }

  /** Reloads the ad lists from the local ad config. */
  @Override
  public void reload(){
    AdLoader.loadAdLists();
  }
}
