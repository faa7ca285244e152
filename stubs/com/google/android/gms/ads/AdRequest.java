/* Stand-in for Google Mobile Ads' AdRequest: a value holder for the network extras and test devices of one ad request. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
	/** The error every load reports here: the stand-in makes no network calls. */
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	final Map<Class<?>, Bundle> networkExtras;
	final List<String> testDevices;

	AdRequest (Builder builder) {
		networkExtras = new HashMap<Class<?>, Bundle>(builder.networkExtras);
		testDevices = new ArrayList<String>(builder.testDevices);
	}

	public static class Builder {
		final Map<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();
		final List<String> testDevices = new ArrayList<String>();

		public Builder addNetworkExtrasBundle (Class<?> adapterClass, Bundle extras) {
			networkExtras.put(adapterClass, extras);
			return this;
		}

		public Builder addTestDevice (String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build () {
			return new AdRequest(this);
		}
	}
}
