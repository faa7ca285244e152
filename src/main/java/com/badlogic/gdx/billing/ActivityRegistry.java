package com.badlogic.gdx.billing;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the Activity the game currently runs in (weakly, so a finished Activity can go).
 */
public final class ActivityRegistry {

    private static WeakReference<Activity> current = new WeakReference<Activity>(null);

    private ActivityRegistry() {
    }

    public static void register(Activity activity) {
        current = new WeakReference<Activity>(activity);
    }
}
