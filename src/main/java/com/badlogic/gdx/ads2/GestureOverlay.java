/*
 * Watches touches near the stage's corners and calls AdManager.buildOverlay once a fixed sequence
 * of corner touches is finished. showOverlay keeps one instance under a name in ResourceManager
 * and hands its listener to Display.stage. Both overrides of a in the listener share one step
 * counter that runs from 0 to 6: the five-argument one starts a sequence and the four-argument one
 * advances it by corner.
 */
package com.badlogic.gdx.ads2;

import com.badlogic.gdx.config.ResourceManager;
import coverage.agent.runtime.CoverageProbe;

public class GestureOverlay implements com.badlogic.gdx.utils.f {
    // Touching the four screen corners in sequence opens the overlay
    com.badlogic.gdx.u.a.g cornerListener = new com.badlogic.gdx.u.a.g() {
        // Counts the corners matched so far; only an accepted press resets it to 1, and a wrong
        // corner leaves it unchanged.
        int step = 0;

        {
            CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        }

        @Override
        public boolean a(com.badlogic.gdx.u.a.f event, float x, float y, int pointer, int button) {
            CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
            // A press counts only when x < left and y > top; any other press goes to the base
            // handler and leaves step as it was.
            if (x >= GestureOverlay.this.left || y <= GestureOverlay.this.top) {
                return super.a(event, x, y, pointer, button);
            }
            event.a(true);
            this.step = 1;
            return true;
        }

        @Override
        public void a(com.badlogic.gdx.u.a.f event, float x, float y, int pointer) {
            CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
            // Zones by field: x > right and y > top moves 1 to 2 and 4 to 5; x > right and y <
            // bottom moves 2 to 3 and 5 to 6; x < left and y < bottom moves 3 to 4; x < left and y
            // > top at step 6 calls buildOverlay. The full order is therefore the press zone, then
            // right-top, right-bottom, left-bottom, right-top, right-bottom and left-top.
            if (x >= GestureOverlay.this.left || y <= GestureOverlay.this.top) {
                if (x <= GestureOverlay.this.right || y <= GestureOverlay.this.top) {
                    if (x > GestureOverlay.this.right && y < GestureOverlay.this.bottom) {
                        if (this.step == 2) {
                            this.step = 3;
                        } else if (this.step == 5) {
                            this.step = 6;
                        }
                    } else if (x < GestureOverlay.this.left && y < GestureOverlay.this.bottom) {
                        if (this.step == 3) {
                            this.step = 4;
                        }
                    }
                } else if (this.step == 1) {
                    this.step = 2;
                } else if (this.step == 4) {
                    this.step = 5;
                }
            } else if (this.step == 6) {
                // step is not reset here, so every further event in this zone calls buildOverlay
                // again until a new accepted press sets step to 1.
                AdManager.buildOverlay();
            }
        }
    };
    /**
     * Margin of 50, read once at construction: right and top are measured in from the stage's h()
     * and i(), and bottom equals left. left must stay declared before the fields that read it.
     */
    float left = 50.0f;
    float right = (com.badlogic.gdx.v.Display.stage.h() - this.left);
    float top = (com.badlogic.gdx.v.Display.stage.i() - this.left);
    float bottom = this.left;

    public GestureOverlay() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
    }

    public static void showOverlay() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // One overlay per name, so repeated calls reuse the same listener and its step count.
        GestureOverlay overlay = (GestureOverlay) ResourceManager.getNamedDisposable("VVM1120");
        if (overlay == null) {
            overlay = new GestureOverlay();
            ResourceManager.addNamedDisposable("VVM1120", overlay);
        }
        // Runs on every call, including when the overlay already existed.
        com.badlogic.gdx.v.Display.stage.a(overlay.cornerListener);
    }

    @Override
    public void v_() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
    }
}
