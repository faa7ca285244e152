package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.game.BaseScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start command's host, not a test: Robolectric stands in for Android and launches the launcher Activity,
 * answers the consent dialog, runs the frame loop for the seconds given on the command line (default 10), pauses and
 * resumes the Activity, then launches it a second time. It prints the game's log and each screen shown. */
public class GameHost {

	static int seconds = Integer.getInteger("gamehost.seconds", 10);

	public static void main (String[] args) {
		if (args.length > 0) System.setProperty("gamehost.seconds", args[0]); // Run lives in the sandbox's own copy of this class
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(Run.class);
		result.getFailures().forEach(failure -> failure.getException().printStackTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {

		BaseScreen shown;

		@Test
		public void run () {
			ShadowLog.stream = System.out;
			System.out.println("== first launch");
			ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
			answerConsent();
			frames(seconds);
			System.out.println("== pause");
			launch.pause();
			frames(1);
			System.out.println("== resume");
			launch.resume();
			frames(1);
			System.out.println("== second launch");
			Robolectric.buildActivity(MainActivity.class).setup();
			answerConsent();
			frames(2);
		}

		void answerConsent () {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("consent asked: " + shadowOf(dialog).getTitle());
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			} else {
				System.out.println("consent not asked");
			}
		}

		void frames (float duration) {
			for (int i = 1; i <= duration * 60; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				BaseScreen top = DialogManager.peek();
				if (top != shown && top != null) System.out.println("screen shown: " + top.getClass().getSimpleName());
				shown = top;
				if (i % 30 == 0) {
					System.out.println(String.format("frames rendered: %d, last frame %.3f s, assets loaded: %.0f%%", g_2.b.frameId,
						g_2.b.e(), ResourceManager.getAssetManager().getProgress() * 100));
				}
			}
		}
	}
}
