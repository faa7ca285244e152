/* Stand-in for GDPRDialog's GDPRDefinitions: the services the consent is asked for, typed for GDPRSetup. */
package com.badlogic.gdx.gdpr;

public final class ConsentNetworks {
	public static final Network PRIMARY_NETWORK = new Network("AdMob (Google)");
	public static final Network SECOND_NETWORK = new Network("Umeng Analytics");
	public static final Network THIRD_NETWORK = new Network("Google Play Services");

	private ConsentNetworks () {
	}

	/** A service that uses personal data, named in the consent dialog. */
	public static final class Network {
		final String name;

		Network (String name) {
			this.name = name;
		}
	}
}
