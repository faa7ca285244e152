package com.badlogic.gdx.p;

import com.badlogic.gdx.graphics.j;
import runtime.coverage.probe.CoverageProbe;

public class e_2 {

	public static int a;
	public static boolean b_4;
	public static j c;
	public static com.badlogic.gdx.c.a.h d;
	public static boolean g;
	public static String h;
	public static int j;
	public static com.badlogic.gdx.j.c.b_2 l;
	public static int n;
	public static boolean o;
	public static float p;

	static {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
	}

	public static boolean e = false;
	public static boolean f = true;
	public static com.badlogic.gdx.j.g i = new com.badlogic.gdx.j.g(0);
	public static int[] k = new int[com.badlogic.gdx.j.c.c_2.values().length];
	public static com.badlogic.gdx.j.g m = new com.badlogic.gdx.j.g(0);
}
