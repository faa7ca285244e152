/* Stand-in for the coverage-probe runtime that instruments this source: counts hits while enabled (-Dcoverage.probe=true). */
package guard.flow.core;

public final class FlowGuard {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");
	private static long hits;

	private FlowGuard () {
	}

	public static boolean isEnabled () {
		return ENABLED;
	}

	public static void record (int hit) {
		if (ENABLED) {
			hits += hit;
		}
	}
}
