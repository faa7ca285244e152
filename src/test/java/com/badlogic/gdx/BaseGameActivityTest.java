package com.badlogic.gdx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseGameActivityTest {

	/** The README's subclass: signs in on start. */
	public static class SignInActivity extends BaseGameActivity {
		int failures;

		public SignInActivity () {
			autoSignIn = true;
		}

		@Override
		public void onSignInFailed () {
			failures++;
		}
	}

	@Test
	public void theGameHelperSignsInOnStartAndGivesUpOnStop () {
		ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, controller.get().failures);

		controller.pause().stop().restart().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, controller.get().failures);
	}
}
