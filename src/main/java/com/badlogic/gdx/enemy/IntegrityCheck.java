package com.badlogic.gdx.enemy;

import com.badlogic.gdx.BackgroundTasks;

public class IntegrityCheck {
    // shuts down when the reflective lookup does not return the expected value
    public static void verifyIntegrity() {
        try {
            if (!((String) BackgroundTasks.instance.getClass().getMethod(StringDecoder.decode("")).invoke(BackgroundTasks.instance))
                    .equals(StringDecoder.decode(""))) {
                BackgroundTasks.instance.shutdown();
            }
        } catch (Exception e) {
            BackgroundTasks.instance.shutdown();
        }
    }
}
