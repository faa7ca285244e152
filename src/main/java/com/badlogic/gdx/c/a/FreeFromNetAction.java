/*
 * Callable action that, when invoked, calls freeFromNet on the hero it was built with.
 */
package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class FreeFromNetAction
extends com.badlogic.gdx.actions.CallAction {
    final Hero hero;

    FreeFromNetAction(Hero hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void invoke() {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero.freeFromNet();
    }
}
