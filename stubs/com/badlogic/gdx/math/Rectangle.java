/* Stand-in for libGDX's Rectangle: both field spellings (x,y,width,height and c,d,e,f) are kept equal by every mutator. */
package com.badlogic.gdx.math;

public class Rectangle {

	public float c;
	public float d;
	public float e;
	public float f;
	public float x;
	public float y;
	public float width;
	public float height;

	public Rectangle () {
	}

	public Rectangle (float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public Rectangle set (float x, float y, float width, float height) {
		this.c = this.x = x;
		this.d = this.y = y;
		this.e = this.width = width;
		this.f = this.height = height;
		return this;
	}

	public Rectangle a (float x, float y, float width, float height) {
		return set(x, y, width, height);
	}

	public float getX () {
		return x;
	}

	public float getY () {
		return y;
	}

	public float c () {
		return width;
	}

	public float d () {
		return height;
	}
}
