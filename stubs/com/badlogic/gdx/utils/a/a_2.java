/* Stand-in for libGDX's AsyncExecutor (obfuscated name): nothing submits tasks to it, so it starts no threads and
 * holds nothing. */
package com.badlogic.gdx.utils.a;

public class a_2 {

	public a_2 (int maxConcurrent) {
	}
}
