/* Stand-in for libGDX's GL20: nothing is drawn; the clear colour is kept. */
package com.badlogic.gdx;

public class GL20 {

	private final float[] clearColor = new float[4];

	public void glClearColor (float red, float green, float blue, float alpha) {
		clearColor[0] = red;
		clearColor[1] = green;
		clearColor[2] = blue;
		clearColor[3] = alpha;
	}

	public void glClear (int mask) {
	}
}
