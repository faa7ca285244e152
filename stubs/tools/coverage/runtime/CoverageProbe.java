/* Stand-in for the coverage-probe runtime that instruments this source: tells whether probing is enabled
 * (-Dcoverage.probe=true); recording a hit keeps nothing. */
package tools.coverage.runtime;

public final class CoverageProbe {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");

	private CoverageProbe () {
	}

	public static boolean isActive () {
		return ENABLED;
	}

	public static void hit (int hit) {
	}
}
