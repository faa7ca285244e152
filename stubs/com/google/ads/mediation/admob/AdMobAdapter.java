/* Stand-in for AdMob's mediation adapter class: only names the network whose extras (e.g. npa) an AdRequest carries. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

	private AdMobAdapter () {
	}
}
