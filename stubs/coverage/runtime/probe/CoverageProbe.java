/* Stand-in for the coverage-probe runtime that instruments this source: tells whether probing is enabled
 * (-Dcoverage.probe=true); recording a hit keeps nothing. */
package coverage.runtime.probe;

public final class CoverageProbe {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");

	private CoverageProbe () {
	}

	public static boolean isEnabled () {
		return ENABLED;
	}

	public static void record (int hit) {
	}
}
