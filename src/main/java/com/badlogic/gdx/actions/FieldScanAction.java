/*
 * Action that, in its single step, reads the public fields of BackgroundTasks.instance as strings.
 * It stops that instance unless at least one field's text starts with a decoded prefix.
 * hasTrackedMarker tests a string for any of three fixed numbers in decimal form.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.BackgroundTasks;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.enemy.StringDecoder;

import coverage.probe.runtime.CoverageProbe;

import java.lang.reflect.Field;

public class FieldScanAction extends Action {
    public FieldScanAction() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    @Override
    public boolean act(float delta) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        checkFields();

        return true;
    }

    public static void checkFields() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        boolean f = false;
        boolean a = true;
        try {
            Field[] fields = BackgroundTasks.instance.getClass()
                    .getFields();
            // Fields whose read or String cast throws are skipped by the inner catch. A null value
            // throws at startsWith and is skipped the same way.
            for (Field field : fields) {
                try {
                    String str = (String) field.get(String.class);
                    if (str
                            .startsWith(StringDecoder
                                    .decode(""))) {
                        a |= hasTrackedMarker(str) & str
                                .startsWith(StringDecoder
                                        .decode(""));
                        f = true;
                    }
                } catch (Exception e) {
                    // fields that cannot be read as strings are skipped
                }

            }
        } catch (Exception e) {

        }
        // stop when no matching field was found
        if (!a) {
            BackgroundTasks.instance.stop();
        }
        // Only a matching field sets f, so a class with no public fields also leads to stop().
        if (!f) {
            BackgroundTasks.instance.stop();
        }
    }

    public static boolean hasTrackedMarker(String value) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        // String concatenation turns each long sum into its decimal digits before the contains
        // test.
        return value.contains("" + (1785666430000000L + 8878271L))
                || value
                .contains("" + (2091981675000000L + 947677L))
                || value
                .contains("" + (1460633500000000L + 899725L));
    }
}
