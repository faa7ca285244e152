/* Stand-in for libGDX's scene2d InputListener under its real name; all its members live in the obfuscated base u.a.g. */
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends com.badlogic.gdx.u.a.g {
}
