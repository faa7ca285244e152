/* Stand-in for GDPRDialog's GDPRSetup: the settings of the consent dialog that it shows (networks, privacy policy, age
 * confirmation). The other settings (no-consent choice, AdMob network list, location check and its timeouts) are
 * accepted and dropped: no network calls. */
package com.badlogic.gdx.gdpr;

public class GDPRSetup {
	final ConsentNetworks.Network[] networks;
	String privacyPolicy;
	boolean explicitAgeConfirmation;

	public GDPRSetup (ConsentNetworks.Network... networks) {
		this.networks = networks;
	}

	public GDPRSetup withPrivacyPolicy (String url) {
		privacyPolicy = url;
		return this;
	}

	public GDPRSetup withAllowNoConsent (boolean allow) {
		return this;
	}

	public GDPRSetup withLoadAdMobNetworks (String... publisherIds) {
		return this;
	}

	public GDPRSetup withExplicitAgeConfirmation (boolean explicit) {
		explicitAgeConfirmation = explicit;
		return this;
	}

	public GDPRSetup withCheckRequestLocation (boolean check, boolean fallback) {
		return this;
	}

	public GDPRSetup withCheckRequestLocationTimeouts (int connectTimeout, int readTimeout) {
		return this;
	}
}
