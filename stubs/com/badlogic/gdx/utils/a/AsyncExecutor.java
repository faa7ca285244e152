/* Stand-in for libGDX's AsyncExecutor: nothing submits tasks to it, so it starts no threads and
 * holds nothing. */
package com.badlogic.gdx.utils.a;

public class AsyncExecutor {

	public AsyncExecutor (int maxConcurrent) {
	}
}
