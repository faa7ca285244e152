/* Stand-in for GDPRDialog's GDPRPreperationData: what the consent check found before asking. */
package com.badlogic.gdx.gdpr.data;

public class ConsentResult {
	private final ConsentLocation location;

	public ConsentResult (ConsentLocation location) {
		this.location = location;
	}

	public ConsentLocation getLocation () {
		return location;
	}
}
