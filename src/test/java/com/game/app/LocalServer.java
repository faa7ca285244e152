package com.game.app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A small HTTP server on this machine for the tests: answers every request with one body and keeps each request's
 * path and query. */
public class LocalServer implements AutoCloseable {
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	public final String url;
	private final HttpServer server;

	public LocalServer (String body) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Runs frames while real time passes (the app asks this server from its own threads) until the condition holds;
	 * fails after 5 s. */
	public void await (GameDriver driver, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			driver.frames(0.02f);
		}
		if (!condition.getAsBoolean()) throw new AssertionError("no answer from the app in 5 s");
	}

	@Override
	public void close () {
		server.stop(0);
	}
}
