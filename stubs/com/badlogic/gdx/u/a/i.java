/* Stand-in for libGDX's scene2d Touchable (obfuscated name): whether an actor can be hit by touches. */
package com.badlogic.gdx.u.a;

public enum i {
	enabled, disabled
}
