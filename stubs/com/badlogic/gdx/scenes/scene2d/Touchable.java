/* Stand-in for libGDX's scene2d Touchable under its real name; Actor.setTouchable maps it onto u.a.i by name. */
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
	enabled, disabled
}
