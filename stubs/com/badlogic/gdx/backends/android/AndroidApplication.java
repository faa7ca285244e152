/* Stand-in for libGDX's AndroidApplication: an Activity that installs the Gdx modules and drives the game on the
 * main Looper. initializeForView returns the game's View; its first frame runs create then resize, and every frame
 * after renders with the real time since the last one. Touches on the View and the back key reach the input
 * processor; pause and resume follow the Activity; exit() finishes the Activity, as on Android. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.BackgroundTasks;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.g_2;

public class AndroidApplication extends Activity implements Application {

	/** Frame interval of the loop, in milliseconds (60 frames a second). */
	static final long FRAME_MILLIS = 16;
	static final String TAG = "AndroidApplication";

	protected Game listener;
	protected View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Graphics graphics = new Graphics();
	private final Input input = new Input();
	private boolean created;
	private boolean running;
	private long lastFrameTime;
	private int width;
	private int height;

	private final Runnable frame = new Runnable() {
		@Override
		public void run () {
			if (!running) return;
			renderFrame();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public View initializeForView (Game listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		Gdx.app = this;
		BackgroundTasks.instance = this;
		g_2.a = this;
		g_2.b = graphics;
		g_2.d = input;
		g_2.e = new Files(getAssets(), getFilesDir());
		g_2.f = new Net(this);
		g_2.g = new GL20();
		view = new GameView(this);
		startLoop();
		return view;
	}

	private void startLoop () {
		if (running) return;
		running = true;
		lastFrameTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void renderFrame () {
		long now = SystemClock.uptimeMillis();
		graphics.deltaTime = (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		graphics.frameId++;
		if (!created) {
			created = true;
			graphics.deltaTime = 0;
			Log.i(TAG, "game created");
			listener.a();
			resize();
		} else if (width != viewWidth() || height != viewHeight()) {
			resize();
		}
		listener.b();
	}

	private void resize () {
		width = viewWidth();
		height = viewHeight();
		listener.a(width, height);
	}

	private int viewWidth () {
		int w = view.getWidth();
		return w > 0 ? w : getResources().getDisplayMetrics().widthPixels;
	}

	private int viewHeight () {
		int h = view.getHeight();
		return h > 0 ? h : getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	protected void onPause () {
		super.onPause();
		if (running) {
			running = false;
			handler.removeCallbacks(frame);
			if (created) {
				Log.i(TAG, "game paused");
				listener.c();
			}
		}
	}

	@Override
	protected void onResume () {
		super.onResume();
		if (listener != null && !running) {
			if (created) {
				Log.i(TAG, "game resumed");
				listener.d();
			}
			startLoop();
		}
	}

	@Override
	protected void onDestroy () {
		running = false;
		handler.removeCallbacks(frame);
		if (created) listener.e();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		if (input.processor != null) input.processor.keyDown(keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK && input.catchBackKey) return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp (int keyCode, KeyEvent event) {
		if (input.processor != null) input.processor.keyUp(keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK && input.catchBackKey) return true;
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void a (String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public void a (String tag, String message, Throwable exception) {
		Log.i(tag, message, exception);
	}

	@Override
	public a_3 c () {
		return a_3.Android;
	}

	@Override
	public ApplicationType getType () {
		return ApplicationType.Android;
	}

	@Override
	public Preferences getPreferences (String name) {
		return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	@Override
	public void d () {
		Log.i(TAG, "exit requested: finishing the activity");
		handler.post(new Runnable() {
			@Override
			public void run () {
				finish();
			}
		});
	}

	/** The View the game is shown in: its touches go to the input processor. */
	class GameView extends View {
		GameView (Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		public boolean onTouchEvent (MotionEvent event) {
			InputProcessor processor = input.processor;
			if (processor == null) return true;
			int index = event.getActionIndex();
			int pointer = event.getPointerId(index);
			int x = (int)event.getX(index), y = (int)event.getY(index);
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.touchDown(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				processor.touchUp(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++) {
					processor.touchDragged((int)event.getX(i), (int)event.getY(i), event.getPointerId(i));
				}
				break;
			}
			return true;
		}
	}
}
