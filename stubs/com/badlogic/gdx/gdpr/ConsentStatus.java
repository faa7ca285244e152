/* Stand-in for GDPRDialog's GDPRConsent: the user's choice. Unknown counts as non-personalised (no consent given). */
package com.badlogic.gdx.gdpr;

public enum ConsentStatus {
	UNKNOWN, NON_PERSONALIZED, PERSONALIZED;

	public boolean isNonPersonalized () {
		return this != PERSONALIZED;
	}
}
