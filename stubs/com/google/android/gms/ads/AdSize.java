/* Stand-in for Google Mobile Ads' AdSize: the size of an ad view in dp; no ad view here reads it, so it keeps nothing. */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	public AdSize (int width, int height) {
	}
}
