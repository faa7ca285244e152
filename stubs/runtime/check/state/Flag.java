/* Stand-in for the coverage-probe runtime that instruments this source: tells whether probing is enabled
 * (-Dcoverage.probe=true); recording a hit keeps nothing. */
package runtime.check.state;

public final class Flag {

	private static final boolean ENABLED = Boolean.getBoolean("coverage.probe");

	private Flag () {
	}

	public static boolean isSet () {
		return ENABLED;
	}

	public static void set (int hit) {
	}
}
