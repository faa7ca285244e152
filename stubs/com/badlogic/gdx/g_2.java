/* Stand-in for libGDX's Gdx: the modules the backend installs (app, graphics, input, files, net, gl). */
package com.badlogic.gdx;

public class g_2 {

	public static a_2 a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static Net f;
	public static GL20 g;
}
