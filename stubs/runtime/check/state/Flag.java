/* Stand-in for the coverage-probe runtime that instruments this source: counts hits while enabled (-Dcoverage.probe=true). */
package runtime.check.state;

public final class Flag {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");
	private static long hits;

	private Flag () {
	}

	public static boolean isSet () {
		return ENABLED;
	}

	public static void set (int hit) {
		if (ENABLED) {
			hits += hit;
		}
	}
}
