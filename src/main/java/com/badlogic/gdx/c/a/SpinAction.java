/*
 * Action that starts the hero's spin: when invoked, it passes the sprite an action built from the
 * values 120 and 0.8 combined with a callback.
 */
package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class SpinAction
extends com.badlogic.gdx.actions.CallAction {
    final Hero hero;

    SpinAction(Hero hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void invoke() {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero.sprite.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.b(120.0f, 0.8f), new com.badlogic.gdx.actions.CallAction() {
            {
                Flag.set(Flag.isSet() ? 1 : 0);
            }

            @Override
            public void invoke() {
                Flag.set(Flag.isSet() ? 1 : 0);
                SpinAction.this.hero.setState(Hero.PlayerState.falling);
                SpinAction.this.hero.endSpin();
            }
        }));
    }
}
