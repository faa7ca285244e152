/* Stand-in for libGDX's scene2d Label under its real name; all its members live in the obfuscated base u.a.b.c_2. */
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends com.badlogic.gdx.u.a.b.c_2 {

	public Label (CharSequence text, com.badlogic.gdx.u.a.b.c_2.LabelStyle style) {
		super(text, style);
	}
}
