/* Stand-in for libGDX's Interpolation: the curves the game passes to actions. */
package com.badlogic.gdx.math;

public abstract class Interpolation {

	/** Ease-in (pow2In): starts slowly and speeds up, as an item flying to the hero. */
	public static final Interpolation l = new Interpolation() {
		@Override
		public float a (float a) {
			return a * a;
		}
	};

	/** Maps progress 0..1 to the eased progress. */
	public abstract float a (float a);
}
