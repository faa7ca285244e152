package com.badlogic.gdx.v;

/** Display globals, set by the application listener p.d_2. */
public class f {
	/** The stage. */
	public static com.badlogic.gdx.u.a.h a;
	/** Nanoseconds the last frame spent acting (b_4) and drawing (c). */
	public static long b_4, c;
	/** Virtual screen width and height. */
	public static int d = 1280, e = 720;
	/** Log sink. */
	public static com.badlogic.gdx.f.f f;
	/** Actors acted every frame, dropped once they have no more actions. */
	public static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.u.a.b_2> g = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.u.a.b_2>();
	/** Callbacks told the frame delta every frame. */
	public static com.badlogic.gdx.utils.a_2<com.badlogic.gdx.o.ProgressCallback> h = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.o.ProgressCallback>();
}
