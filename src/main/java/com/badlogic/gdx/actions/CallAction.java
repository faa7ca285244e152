/*
 * Action that finishes in a single step: its first act call runs invoke and returns true.
 * Subclasses put their work in invoke and may use target.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

import coverage.probe.runtime.CoverageProbe;

public class CallAction extends Action {

    public Object target;

    public CallAction() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    public CallAction(Object target) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        this.target = target;
    }

    @Override
    public boolean act(float delta) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        invoke();
        // Returning true at once makes this a one-shot action.
        return true;
    }

    // Hook for subclasses; does nothing by default.
    public void invoke() {
    }

    @Override
    public String toString() {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        // The text names the actor's class, or shows Null while the action is not attached to an
        // actor.
        if (getActor() != null) {
            return "CallAction[" + getActor().getClass().getSimpleName()
                    + "]";
        }
        return "CallAction[Null]";
    }
}
