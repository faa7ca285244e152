package com.badlogic.gdx.p;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import runtime.coverage.probe.CoverageProbe;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseGame implements com.badlogic.gdx.b_2 {

	public static BaseGame instance;
	protected com.badlogic.gdx.u.a.Stage stage;
	protected com.badlogic.gdx.utils.d.Viewport viewport;
	protected com.badlogic.gdx.graphics.g2d.Batch batch;
	protected boolean ownsBatch;
	protected boolean running;
	float delta;
	private long frameStart;
	protected Map<Object, Object> g_3;

	public BaseGame () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		g_3 = new HashMap<>();
	}

	@Override
	public void a () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		instance = this;
		running = true;
		g_2.g.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		g_2.d.a(true);
		prepare();
		initManagers();
		createStage();
		showFirstScreen();
	}

	protected void createStage () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.Display.width < 1) {
			com.badlogic.gdx.v.Display.width = 1280;
		}
		if (com.badlogic.gdx.v.Display.height < 1) {
			com.badlogic.gdx.v.Display.height = 720;
		}
		if (viewport == null) {
			viewport = new com.badlogic.gdx.utils.d.FitViewport(com.badlogic.gdx.v.Display.width, com.badlogic.gdx.v.Display.height);
		}
		if (batch == null) {
			batch = new SpriteBatch();
		}
		ownsBatch = true;
		if (stage == null) {
			stage = new com.badlogic.gdx.u.a.Stage(viewport, batch);
		}
		g_2.d.a(stage);
		stage.b(DialogManager.getContainer());
		stage.a(DialogManager.getEscapeListener());
		com.badlogic.gdx.v.Display.stage = stage;
	}

	protected void initManagers () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.Display.logger == null) {
			com.badlogic.gdx.v.Display.logger = new com.badlogic.gdx.f.Logger() {
				{
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
				}

				@Override
				public void debug (String tag, String message) {
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
					CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
					System.out.println(message);
				}

				@Override
				public void error (String tag, String message) {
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

	protected void disposeManagers () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		ResourceManager.dispose();
		SoundManager.dispose();
		DialogManager.dispose();
	}

	@Override
	public void e () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		onDispose();
		if (batch != null && ownsBatch) {
			batch.v_();
			batch = null;
		}
		if (stage != null) {
			stage.v_();
			stage = null;
		}
		disposeManagers();
		g_3.clear();
		instance = null;
	}

	@Override
	public void c () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		running = false;
	}

	@Override
	public void b () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.Display.stage == null) {
			com.badlogic.gdx.v.Display.stage = stage;
		}
		if (instance == null) {
			instance = this;
		}
		g_2.g.glClear(16384);
		frameStart = System.nanoTime();
		delta = g_2.b.e();
		if (running) {
			runFrameUpdates(delta);
			stage.a(delta);
		}
		com.badlogic.gdx.v.Display.actNanos = System.nanoTime() - frameStart;
		stage.b();
		com.badlogic.gdx.v.Display.drawNanos = System.nanoTime() - frameStart - com.badlogic.gdx.v.Display.actNanos;
	}

	private void runFrameUpdates (float delta) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (com.badlogic.gdx.v.Display.frameCallbacks.b_4 > 0) {
			for (int i = 0; i < com.badlogic.gdx.v.Display.frameCallbacks.b_4; i++) {
				try {
					com.badlogic.gdx.v.Display.frameCallbacks.a(i).a(delta);
				} catch (Exception e) {
				}
			}
		}
		if (com.badlogic.gdx.v.Display.frameActors.b_4 > 0) {
			for (int i = 0; i < com.badlogic.gdx.v.Display.frameActors.b_4; i++) {
				com.badlogic.gdx.v.Display.frameActors.a(i).a(delta);
			}
			// drop the entries whose W() returns false
			for (int i = 0; i < com.badlogic.gdx.v.Display.frameActors.b_4; i++) {
				if (!com.badlogic.gdx.v.Display.frameActors.a(i).W()) {
					com.badlogic.gdx.v.Display.frameActors.b(i);
					i--;
				}
			}
		}
	}

	@Override
	public void a (int width, int height) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		viewport.a(width, height);
	}

	@Override
	public void d () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		running = true;
	}

	public abstract void onDispose ();

	public abstract void prepare ();

	public abstract void showFirstScreen ();
}
