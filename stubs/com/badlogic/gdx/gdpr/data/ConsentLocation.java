/* Stand-in for GDPRDialog's GDPRLocation: where the user is. No location check is made (it would be a network call),
 * so the location is always undefined, which the dialog treats as inside the EEA. */
package com.badlogic.gdx.gdpr.data;

public enum ConsentLocation {
	UNDEFINED
}
