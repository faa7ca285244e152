/* Stand-in for libGDX's Interpolation (obfuscated name): the curves the game passes to actions. */
package com.badlogic.gdx.math;

public abstract class e_2 {

	/** Ease-in (pow2In): starts slowly and speeds up, as an item flying to the hero. */
	public static final e_2 l = new e_2() {
		@Override
		public float a (float a) {
			return a * a;
		}
	};

	/** Maps progress 0..1 to the eased progress. */
	public abstract float a (float a);
}
