/* Stand-in for libGDX's scene2d Actions under its real name; all the factories live in the obfuscated base u.a.a.a_2. */
package com.badlogic.gdx.scenes.scene2d.actions;

public class Actions extends com.badlogic.gdx.u.a.a.a_2 {
}
