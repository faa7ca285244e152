/* Stand-in for libGDX's GL20: nothing is drawn, so setting the clear colour and clearing do nothing. */
package com.badlogic.gdx;

public class GL20 {

	public void glClearColor (float red, float green, float blue, float alpha) {
	}

	public void glClear (int mask) {
	}
}
