/* Stand-in for Google Mobile Ads' NativeExpressAdView: a BaseAdView, a plain View that never shows an ad. */
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {

	public NativeExpressAdView (Context context) {
		super(context);
	}
}
