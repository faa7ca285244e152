/* Stand-in for the coverage-probe runtime that instruments this source: tells whether probing is enabled
 * (-Dcoverage.probe=true); recording a hit keeps nothing. */
package instrument.coverage.probe;

public final class CoverageProbe {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");

	private CoverageProbe () {
	}

	public static boolean check () {
		return ENABLED;
	}

	public static void record (int hit) {
	}
}
