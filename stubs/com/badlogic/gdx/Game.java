/* Stand-in for libGDX's ApplicationListener as the Android backend takes it (the obfuscated b_2 extends it):
 * a() create, a(w,h) resize, b() render, c() pause, d() resume, e() dispose. */
package com.badlogic.gdx;

public interface Game {

	void a ();

	void a (int width, int height);

	void b ();

	void c ();

	void d ();

	void e ();
}
