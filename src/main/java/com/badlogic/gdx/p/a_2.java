/*
 * Reads the public String fields of the object held in g_2.a through reflection and tests each
 * value that starts with a decoded prefix against three fixed digit strings. g_2.a.d() is called
 * when no field matched the prefix or when any matching field fails the test.
 */
package com.badlogic.gdx.p;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.enemy.StringDecoder;
import runtime.coverage.probe.CoverageProbe;

import java.lang.reflect.Field;

/**
 * Checks the marker strings held in the public String fields of g_2.a and calls d() on it when they do not match.
 */
public class a_2 {

	public static void a () {
		boolean valid = true;
		boolean found = false;
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (g_2.a != null) {
			Field[] fields = null;
			try {
				// If reflection throws, fields stays null, so the scan is skipped, found stays
				// false, and d() is still called.
				fields = g_2.a.getClass().getFields();
			} catch (Exception e) {
			}
			if (fields != null) {
				for (int i = 0; i < fields.length; i++) {
					Field field = fields[i];
					try {
						// A field that throws here is skipped: an instance field, a non-String
						// value, or a null value.
						String str = (String)field.get(String.class);
						if (str.startsWith(StringDecoder.decode(""))) {
							boolean marked = a(str);
							// Non-short-circuit & makes valid stick at false once any field fails.
							valid = str.startsWith(StringDecoder.decode("")) & marked & valid;
							found = true;
						}
					} catch (Exception e) {
					}
				}
			}
			// When found is false, valid is still true, so d() runs at most once per call.
			if (!found) {
				g_2.a.d();
			}
			if (!valid) {
				g_2.a.d();
			}
		}
	}

	public static boolean a (String str) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		// Each sum is concatenated into its decimal digits, and a match on any one of the three
		// returns true.
		return str.contains("" + (1785666430000100L + 8878171L)) || str.contains("" + (2091981675000100L + 947577L))
			|| str.contains("" + (1460633500000100L + 899625L));
	}
}
