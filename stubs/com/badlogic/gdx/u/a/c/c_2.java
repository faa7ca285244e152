/* Stand-in for libGDX's scene2d Drawable (obfuscated name): something an Image shows; only its size matters here. */
package com.badlogic.gdx.u.a.c;

public interface c_2 {

	float getMinWidth ();

	float getMinHeight ();
}
