/*
 * Action whose a(float) returns true once the hero's state is no longer stopedBySpiderNet, and
 * false while the hero stays in that state.
 */
package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class WaitUntilFreedAction
extends com.badlogic.gdx.u.a.a_2 {
    final Hero hero;

    WaitUntilFreedAction(Hero hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public boolean a(float f) {
        Flag.set(Flag.isSet() ? 1 : 0);
        return this.hero.state != Hero.PlayerState.stopedBySpiderNet;
    }
}
