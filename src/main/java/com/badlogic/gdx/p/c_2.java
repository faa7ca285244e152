package com.badlogic.gdx.p;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.n;
import com.badlogic.gdx.utils.o;
import com.badlogic.gdx.utils.p;
import runtime.coverage.probe.CoverageProbe;

public class c_2 {

	private static c_2 b_4;
	com.badlogic.gdx.j.d_2 a;

	public c_2 () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
	}

	private static c_2 d () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (b_4 == null) {
			b_4 = new c_2();
		}
		return b_4;
	}

	public static com.badlogic.gdx.j.d_2 a () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return d().e();
	}

	public static com.badlogic.gdx.t.a_2 a (com.badlogic.gdx.j.c.b_2 l) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return d().a(l.b());
	}

	public static com.badlogic.gdx.t.a_2 b () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return d().i();
	}

	private com.badlogic.gdx.j.d_2 e () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (this.a == null) {
			h();
		}
		return this.a;
	}

	private void f () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		String os = a.b().a(p.b_2.json);
		g_2.e.d(g()).a(os, false, "UTF-8");
	}

	/** Path of the save file. */
	private static String g () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return String.format("", g_2.e.b(), "");
	}

	private void h () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (a == null) {
			a = new com.badlogic.gdx.j.d_2();
		}
		com.badlogic.gdx.k.a_2 handle = g_2.e.d(g());
		if (handle.b()) {
			String os = handle.d("UTF-8");
			n JSONParser = new n();
			o object = null;
			try {
				object = JSONParser.a(os);
			} catch (Exception e) {
				com.google.a.a.a.a.a.a_2.a(e);
			}
			a.a(object);
		}
	}

	private com.badlogic.gdx.t.a_2 a (int itemId) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		com.badlogic.gdx.t.a_2 stats = (com.badlogic.gdx.t.a_2)a.a().get(itemId);
		if (stats == null) {
			stats = new com.badlogic.gdx.t.a_2();
			a.a().put(itemId, stats);
		}
		return stats;
	}

	private com.badlogic.gdx.t.a_2 i () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return a(1);
	}

	public static void c () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		d().f();
	}
}
