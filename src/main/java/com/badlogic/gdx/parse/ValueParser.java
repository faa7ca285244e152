package com.badlogic.gdx.parse;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the cells of the config tables. A list of int arrays is written "a,b;c,d": arrays separated by ';',
 * values by ','.
 */
public class ValueParser {
	/** @return the int in text, or defaultValue when text is empty or not a number. */
	public static int parseInt(String text, int defaultValue) {
		if (text == null) return defaultValue;
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** @return the float in text, or defaultValue when text is empty or not a number. */
	public static float parseFloat(String text, float defaultValue) {
		if (text == null) return defaultValue;
		try {
			return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** @return the ints of text split at separator (a part that is no number reads 0), or null when text is empty. */
	public static int[] parseIntArray(String text, String separator) {
		if (text == null || text.trim().isEmpty()) return null;
		String[] parts = text.trim().split(java.util.regex.Pattern.quote(separator));
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			values[i] = parseInt(parts[i], 0);
		return values;
	}

	/** @return the int arrays of "a,b;c,d"; empty when text is empty. */
	public static List<int[]> parseIntArrays(String text) {
		List<int[]> arrays = new ArrayList<int[]>();
		if (text == null) return arrays;
		for (String part : text.split(";")) {
			int[] values = parseIntArray(part, ",");
			if (values != null) arrays.add(values);
		}
		return arrays;
	}
}
