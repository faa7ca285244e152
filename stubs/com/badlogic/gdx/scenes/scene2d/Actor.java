/* Stand-in for libGDX's scene2d Actor under its real name; all its members live in the obfuscated base u.a.b_2. */
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends com.badlogic.gdx.u.a.b_2 {
}
