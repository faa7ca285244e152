/* Stand-in for libGDX's scene2d Group under its real name; all its members live in the obfuscated base u.a.e_2. */
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.u.a.e_2 {
}
