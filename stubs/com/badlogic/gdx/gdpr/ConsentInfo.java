/* Stand-in for GDPRDialog's GDPRConsentState: the consent stored for this app. */
package com.badlogic.gdx.gdpr;

public class ConsentInfo {
	private final ConsentStatus status;

	ConsentInfo (ConsentStatus status) {
		this.status = status;
	}

	public ConsentStatus getConsentStatus () {
		return status;
	}
}
