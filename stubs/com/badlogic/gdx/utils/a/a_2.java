/* Stand-in for libGDX's AsyncExecutor (obfuscated name): runs tasks on a fixed pool of daemon threads. */
package com.badlogic.gdx.utils.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {

	final ExecutorService executor;

	public a_2 (int maxConcurrent) {
		executor = Executors.newFixedThreadPool(maxConcurrent, r -> {
			Thread thread = new Thread(r, "AsyncExecutor-Thread");
			thread.setDaemon(true);
			return thread;
		});
	}
}
