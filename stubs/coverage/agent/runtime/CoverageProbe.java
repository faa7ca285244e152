/* Stand-in for the coverage-probe runtime that instruments this source: counts hits while enabled (-Dcoverage.probe=true). */
package coverage.agent.runtime;

public final class CoverageProbe {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");
	private static long hits;

	private CoverageProbe () {
	}

	public static boolean isActive () {
		return ENABLED;
	}

	public static boolean isEnabled () {
		return ENABLED;
	}

	public static void hit (int hit) {
		if (ENABLED) {
			hits += hit;
		}
	}

	public static void record (int hit) {
		if (ENABLED) {
			hits += hit;
		}
	}
}
