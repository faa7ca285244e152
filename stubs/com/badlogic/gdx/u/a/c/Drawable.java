/* Stand-in for libGDX's scene2d Drawable: something an Image shows; only its size matters here. */
package com.badlogic.gdx.u.a.c;

public interface Drawable {

	float getMinWidth ();

	float getMinHeight ();
}
