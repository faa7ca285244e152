/*
 * Base activity that owns one lazily created GameHelper, registers itself as its listener, and
 * forwards the start, stop and activity-result events to it. clientMode and autoSignIn are read
 * only once, when the helper is built, so subclasses must set them before that.
 */
package com.badlogic.gdx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.games.GameHelper;

public abstract class BaseGameActivity extends FragmentActivity
    implements GameHelper.Listener {
    protected GameHelper gameHelper;

    protected int clientMode = 1;

    protected boolean autoSignIn = false;

    protected BaseGameActivity() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    public GameHelper getGameHelper() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        // Lazy creation means later calls return the same helper, and later changes to clientMode
        // or autoSignIn have no effect on it.
        if (gameHelper == null) {
            gameHelper = new GameHelper(this, clientMode);
            gameHelper.setAutoSignIn(autoSignIn);
        }
        return gameHelper;
    }

    @Override
    protected void onCreate(Bundle b) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        super.onCreate(b);
        // onCreate makes sure gameHelper is non-null. onStart, onStop and onActivityResult
        // dereference it directly, so they depend on onCreate having run first.
        if (gameHelper == null) {
            getGameHelper();
        }
        gameHelper.setListener(this);
    }

    @Override
    protected void onStart() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        super.onStart();
        gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        super.onStop();
        gameHelper.onStop();
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        super.onActivityResult(request, response, data);
        gameHelper.onActivityResult(request, response, data);
    }
}
