package com.badlogic.gdx.tools;

/** String formatting for labels, paths and log events. */
public class Strings {
	public static String format(String format, Object... args) {
		return String.format(format, args);
	}
}
