package com.badlogic.gdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryViewsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static Bitmap draw (View view) {
		Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Runs frames of 16 ms on the main looper. */
	private static void frames (int count) {
		for (int i = 0; i < count; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	@Test
	public void theRingFromItsLayoutSpinsUntilStopped () {
		ShadowChoreographer.setPaused(true); // one animation frame per frames() step
		ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
		LVCircularRing ring = (LVCircularRing)LayoutInflater.from(activity).inflate(R.layout.lv_circular_ring, content, false);
		content.addView(ring);
		frames(1);
		ring.start();
		Bitmap first = draw(ring);
		frames(15);
		assertFalse(first.sameAs(draw(ring)));

		ring.stop();
		Bitmap stopped = draw(ring);
		frames(15);
		assertTrue(stopped.sameAs(draw(ring)));
	}

	@Test
	public void theBannerImageDarkensWhilePressed () {
		activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.cooyo_banner1, null));
		MaskImageView image = (MaskImageView)activity.findViewById(R.id.cooyo_adImageView);
		image.setImageDrawable(new ColorDrawable(0xffffffff));
		frames(1);

		long now = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(0xff808080, draw(image).getPixel(10, 10));

		image.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
		frames(1);
		assertEquals(0xffffffff, draw(image).getPixel(10, 10));
	}
}
