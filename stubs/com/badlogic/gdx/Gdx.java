/* Stand-in for libGDX's Gdx under its real name: Gdx.app is the same object as g_2.a. */
package com.badlogic.gdx;

public class Gdx extends g_2 {

	public static Application app;
}
