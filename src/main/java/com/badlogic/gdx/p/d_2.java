package com.badlogic.gdx.p;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.l;
import runtime.coverage.probe.CoverageProbe;

import java.util.HashMap;
import java.util.Map;

public abstract class d_2 implements com.badlogic.gdx.b_2 {

	public static d_2 a;
	protected com.badlogic.gdx.u.a.h b_4;
	protected com.badlogic.gdx.utils.d.c_2 c;
	protected com.badlogic.gdx.graphics.g2d.a_2 d;
	protected boolean e;
	protected boolean f_3;
	float h_3;
	private long i;
	protected Map<Object, Object> g_3;

	public d_2 () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		g_3 = new HashMap<>();
	}

	@Override
	public void a () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		a = this;
		f_3 = true;
		g_2.g.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		g_2.d.a(true);
		g();
		j();
		i();
		h();
	}

	protected void i () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.f.d < 1) {
			com.badlogic.gdx.v.f.d = 1280;
		}
		if (com.badlogic.gdx.v.f.e < 1) {
			com.badlogic.gdx.v.f.e = 720;
		}
		if (c == null) {
			c = new com.badlogic.gdx.utils.d.a_2(com.badlogic.gdx.v.f.d, com.badlogic.gdx.v.f.e);
		}
		if (d == null) {
			d = new l();
		}
		e = true;
		if (b_4 == null) {
			b_4 = new com.badlogic.gdx.u.a.h(c, d);
		}
		g_2.d.a(b_4);
		b_4.b(DialogManager.getContainer());
		b_4.a(DialogManager.getEscapeListener());
		com.badlogic.gdx.v.f.a = b_4;
	}

	protected void j () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.f.f == null) {
			com.badlogic.gdx.v.f.f = new com.badlogic.gdx.f.f() {
				{
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
				}

				@Override
				public void a (String tag, String message) {
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
					System.out.println(message);
				}

				@Override
				public void b (String tag, String message) {
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
					System.out.println(message);
				}
			};
		}
		ResourceManager.getInstance();
		SoundManager.init();
		DialogManager.getContainer();
	}

	protected void k () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		ResourceManager.dispose();
		SoundManager.dispose();
		DialogManager.dispose();
	}

	@Override
	public void e () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		f();
		if (d != null && e) {
			d.v_();
			d = null;
		}
		if (b_4 != null) {
			b_4.v_();
			b_4 = null;
		}
		k();
		g_3.clear();
		a = null;
	}

	@Override
	public void c () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		f_3 = false;
	}

	@Override
	public void b () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.f.a == null) {
			com.badlogic.gdx.v.f.a = b_4;
		}
		if (a == null) {
			a = this;
		}
		g_2.g.glClear(16384);
		i = System.nanoTime();
		h_3 = g_2.b.e();
		if (f_3) {
			a(h_3);
			b_4.a(h_3);
		}
		com.badlogic.gdx.v.f.b_4 = System.nanoTime() - i;
		b_4.b();
		com.badlogic.gdx.v.f.c = System.nanoTime() - i - com.badlogic.gdx.v.f.b_4;
	}

	private void a (float delta) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.f.h.b_4 > 0) {
			for (int i = 0; i < com.badlogic.gdx.v.f.h.b_4; i++) {
				try {
					com.badlogic.gdx.v.f.h.a(i).a(delta);
				} catch (Exception e) {
				}
			}
		}
		if (com.badlogic.gdx.v.f.g.b_4 > 0) {
			for (int i = 0; i < com.badlogic.gdx.v.f.g.b_4; i++) {
				com.badlogic.gdx.v.f.g.a(i).a(delta);
			}
			// drop the entries whose W() returns false
			for (int i = 0; i < com.badlogic.gdx.v.f.g.b_4; i++) {
				if (!com.badlogic.gdx.v.f.g.a(i).W()) {
					com.badlogic.gdx.v.f.g.b(i);
					i--;
				}
			}
		}
	}

	@Override
	public void a (int width, int height) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		c.a(width, height);
	}

	@Override
	public void d () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		f_3 = true;
	}

	public abstract void f ();

	public abstract void g ();

	public abstract void h ();
}
