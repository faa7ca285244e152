/* Stand-in for GDPRDialog's GDPRSetup: the settings of the consent dialog. The location check and the AdMob
 * network list are kept but never fetched (no network calls). */
package com.badlogic.gdx.gdpr;

public class GDPRSetup {
	final ConsentNetworks.Network[] networks;
	String privacyPolicy;
	boolean allowNoConsent;
	String[] adMobPublisherIds = new String[0];
	boolean explicitAgeConfirmation;
	boolean checkRequestLocation;
	boolean useLocationFallback;
	int connectTimeout;
	int readTimeout;

	public GDPRSetup (ConsentNetworks.Network... networks) {
		this.networks = networks;
	}

	public GDPRSetup withPrivacyPolicy (String url) {
		privacyPolicy = url;
		return this;
	}

	public GDPRSetup withAllowNoConsent (boolean allow) {
		allowNoConsent = allow;
		return this;
	}

	public GDPRSetup withLoadAdMobNetworks (String... publisherIds) {
		adMobPublisherIds = publisherIds;
		return this;
	}

	public GDPRSetup withExplicitAgeConfirmation (boolean explicit) {
		explicitAgeConfirmation = explicit;
		return this;
	}

	public GDPRSetup withCheckRequestLocation (boolean check, boolean fallback) {
		checkRequestLocation = check;
		useLocationFallback = fallback;
		return this;
	}

	public GDPRSetup withCheckRequestLocationTimeouts (int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		return this;
	}
}
