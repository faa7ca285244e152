/* Stand-in for the desugar runtime (ThrowableExtension): prints the stack trace, through its obfuscated twin. */
package com.google.devtools.build.android.desugar.runtime;

public class ThrowableExtension extends com.google.a.a.a.a.a.a_2 {

	public static void printStackTrace (Throwable t) {
		a(t);
	}
}
