/* Stand-in for libGDX's Scaling under its real name; Image.setScaling maps it onto utils.ac by name. */
package com.badlogic.gdx.utils;

public enum Scaling {
	fit, fill
}
