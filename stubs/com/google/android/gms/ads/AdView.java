/* Stand-in for Google Mobile Ads' AdView (banner): a BaseAdView, a plain View that never shows an ad. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

	public AdView (Context context) {
		super(context);
	}
}
