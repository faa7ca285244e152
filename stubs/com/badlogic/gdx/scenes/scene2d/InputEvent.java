/* Stand-in for libGDX's scene2d InputEvent under its real name; all its members live in the obfuscated base u.a.f. */
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.u.a.f {
}
