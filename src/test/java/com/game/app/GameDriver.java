package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.u.a.b_2;
import com.badlogic.gdx.u.a.e_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user would, for the tests: launches the launcher Activity, runs frames on the main looper,
 * taps actors through the game View's touch events and presses the back key. */
public class GameDriver {

	public ActivityController<MainActivity> controller;
	public MainActivity activity;

	/** Launches the launcher Activity in a fresh process, answers a consent dialog if one is asked, and waits for the
	 * home screen. */
	public static GameDriver launch () {
		freshProcess();
		GameDriver driver = new GameDriver();
		driver.controller = Robolectric.buildActivity(MainActivity.class).setup();
		driver.activity = driver.controller.get();
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		if (consent != null && consent.isShowing()) {
			consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		driver.until(() -> driver.screen() instanceof com.badlogic.gdx.game.level.StartScreen, 10);
		driver.frames(1);
		return driver;
	}

	/** Closes the app (the Activity stops; the process ends) and launches it again. */
	public GameDriver restart () {
		controller.pause().stop();
		return launch();
	}

	/** Forgets what the game keeps in static state, as a new process would: the managers' singletons, the per-frame
	 * callbacks, the save data read from the save file, the house-ad settings read from the preferences and the count
	 * of collected items still flying to the hero (it delays the next ones). */
	static void freshProcess () {
		ResourceManager.dispose();
		DialogManager.dispose();
		SoundManager.dispose();
		com.badlogic.gdx.v.Display.frameActors.clear();
		com.badlogic.gdx.v.Display.frameCallbacks.clear();
		forget(SaveManager.class, "b_4");
		forget(com.badlogic.gdx.ads3.AdLoader.class, "settings");
		forget(com.badlogic.gdx.enemy.BonusItem.class, "activeCount");
	}

	private static void forget (Class<?> type, String staticField) {
		try {
			java.lang.reflect.Field field = type.getDeclaredField(staticField);
			field.setAccessible(true);
			field.set(null, field.getType() == int.class ? (Object)0 : null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public void frames (float seconds) {
		for (int i = 0; i < seconds * 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Runs frames until the condition holds; fails after maxSeconds. */
	public void until (BooleanSupplier condition, float maxSeconds) {
		for (int i = 0; i < maxSeconds * 60; i++) {
			if (condition.getAsBoolean()) return;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		if (!condition.getAsBoolean()) throw new AssertionError("condition not met in " + maxSeconds + " s");
	}

	/** The screen on top of the screen stack. */
	public BaseScreen screen () {
		return DialogManager.peek();
	}

	/** The game's View: the first child of the layout BillingGameActivity sets as its content. */
	View gameView () {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ViewGroup)content.getChildAt(0)).getChildAt(0);
	}

	/** Touches the screen at a point of the stage (1280x720, y up) and lets go, a frame later. */
	public void tapStage (float stageX, float stageY) {
		touch(MotionEvent.ACTION_DOWN, stageX, stageY);
		frames(0.02f);
		touch(MotionEvent.ACTION_UP, stageX, stageY);
		frames(0.02f);
	}

	/** Sends one touch event to the game View at a point of the stage. */
	public void touch (int action, float stageX, float stageY) {
		View view = gameView();
		float scale = Math.min(view.getWidth() / 1280f, view.getHeight() / 720f);
		float x = (view.getWidth() - 1280 * scale) / 2 + stageX * scale;
		float y = view.getHeight() - ((view.getHeight() - 720 * scale) / 2 + stageY * scale);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps the middle of an actor. */
	public void tap (b_2 actor) {
		Vector2 center = new Vector2(actor.getWidth() / 2, actor.getHeight() / 2);
		actor.localToStageCoordinates(center);
		tapStage(center.x, center.y);
	}

	/** Presses and releases the back key. */
	public void back () {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.05f);
	}

	/** The visible images on screen that show the given art, topmost last. */
	public List<b_2> images (String path) {
		Texture texture = ResourceManager.getRegion(path).getTexture();
		List<b_2> found = new ArrayList<b_2>();
		collect(DialogManager.getContainer(), texture, found);
		return found;
	}

	/** The topmost visible image showing the given art. */
	public b_2 image (String path) {
		List<b_2> found = images(path);
		if (found.isEmpty()) throw new AssertionError("no image of " + path + " on screen");
		return found.get(found.size() - 1);
	}

	private static void collect (b_2 actor, Texture texture, List<b_2> found) {
		if (!actor.isVisible()) return;
		if (actor instanceof com.badlogic.gdx.u.a.b.b_2) {
			Object drawable = ((com.badlogic.gdx.u.a.b.b_2)actor).getDrawable();
			if (drawable instanceof com.badlogic.gdx.u.a.c.i && ((com.badlogic.gdx.u.a.c.i)drawable).getRegion().getTexture() == texture) {
				found.add(actor);
			}
		}
		if (actor instanceof e_2) {
			for (Actor child : ((e_2)actor).getChildren()) collect(child, texture, found);
		}
	}

	/** The texts of the visible labels on the whole stage, what lies over the screens included. */
	public List<String> texts () {
		List<com.badlogic.gdx.u.a.b.c_2> labels = new ArrayList<com.badlogic.gdx.u.a.b.c_2>();
		collect(DialogManager.getContainer().getParent(), com.badlogic.gdx.u.a.b.c_2.class, labels);
		List<String> texts = new ArrayList<String>();
		try {
			java.lang.reflect.Field text = com.badlogic.gdx.u.a.b.c_2.class.getDeclaredField("text");
			text.setAccessible(true);
			for (com.badlogic.gdx.u.a.b.c_2 label : labels) texts.add((String)text.get(label));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return texts;
	}

	/** Closes the full-screen house ad showing (an Android dialog) by its close button, as a user does. */
	public void closeAd () {
		android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (ad == null || !ad.isShowing()) throw new AssertionError("no ad showing");
		ViewGroup frame = (ViewGroup)((ViewGroup)ad.findViewById(android.R.id.content)).getChildAt(0);
		frame.getChildAt(frame.getChildCount() - 1).performClick();
		frames(0.1f);
	}

	/** The visible actors of a class on screen. */
	public <T> List<T> actors (Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(DialogManager.getContainer(), type, found);
		return found;
	}

	private static <T> void collect (b_2 actor, Class<T> type, List<T> found) {
		if (!actor.isVisible()) return;
		if (type.isInstance(actor)) found.add(type.cast(actor));
		if (actor instanceof e_2) {
			for (Actor child : ((e_2)actor).getChildren()) collect(child, type, found);
		}
	}
}
