/* Stand-in for the coverage-probe runtime that instruments this source: tells whether probing is enabled
 * (-Dcoverage.probe=true); recording a hit keeps nothing. */
package guard.runtime.check;

public final class Probe {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");

	private Probe () {
	}

	public static boolean active () {
		return ENABLED;
	}

	public static void touch (int hit) {
	}
}
