/* Stand-in for libGDX's scene2d Action under its real name; all its members live in the obfuscated base u.a.a_2. */
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action extends com.badlogic.gdx.u.a.a_2 {
}
