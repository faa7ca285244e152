/* Stand-in for the coverage-probe runtime that instruments this source: counts hits while enabled (-Dcoverage.probe=true). */
package guard.runtime.check;

public final class Probe {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");
	private static long hits;

	private Probe () {
	}

	public static boolean active () {
		return ENABLED;
	}

	public static void touch (int hit) {
		if (ENABLED) {
			hits += hit;
		}
	}
}
