/* Stand-in for libGDX's JsonWriter (obfuscated name): only its OutputType is used. */
package com.badlogic.gdx.utils;

public class p {

	/** OutputType */
	public enum b_2 {
		json
	}
}
