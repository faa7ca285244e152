/* Stand-in for Google Mobile Ads' AdRequest: one ad request; its network extras and test devices are accepted and
 * dropped, as no ad loads here. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	/** The error every load reports here: the stand-in makes no network calls. */
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	AdRequest () {
	}

	public static class Builder {
		public Builder addNetworkExtrasBundle (Class<?> adapterClass, Bundle extras) {
			return this;
		}

		public Builder addTestDevice (String deviceId) {
			return this;
		}

		public AdRequest build () {
			return new AdRequest();
		}
	}
}
