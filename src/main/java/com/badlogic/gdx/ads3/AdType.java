package com.badlogic.gdx.ads3;

/** Kind of a house ad: it decides the image file name and the version key of the ad. */
public enum AdType {
    iconAd,
    fullAd,
    bannerAd,
    nativeAd
}
