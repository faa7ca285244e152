package com.badlogic.gdx.v;

/** Display globals, set by the application listener BaseGame. */
public class Display {
	/** The stage. */
	public static com.badlogic.gdx.u.a.Stage stage;
	/** Nanoseconds the last frame spent acting and drawing. */
	public static long actNanos, drawNanos;
	/** Virtual screen width and height. */
	public static int width = 1280, height = 720;
	/** Log sink. */
	public static com.badlogic.gdx.f.Logger logger;
	/** Actors acted every frame, dropped once they have no more actions. */
	public static com.badlogic.gdx.utils.Array<com.badlogic.gdx.u.a.b_2> frameActors = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.u.a.b_2>();
	/** Callbacks told the frame delta every frame. */
	public static com.badlogic.gdx.utils.Array<com.badlogic.gdx.o.ProgressCallback> frameCallbacks = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.o.ProgressCallback>();
}
