/*
 * Callback for the end of the hero's death animation: it stops the hero's run control and then
 * calls onDeathAnimationEnd on the hero.
 */
package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class DeathAnimationListener
implements com.badlogic.gdx.callback.ResultCallback {
    final Hero hero;

    DeathAnimationListener(Hero hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void onResult(Object object) {
        Flag.set(Flag.isSet() ? 1 : 0);
        Flag.set(Flag.isSet() ? 1 : 0);
        // The result must be an AnimationActor, otherwise the cast throws.
        this.onAnimationFinished((com.badlogic.gdx.level.AnimationActor) object);
    }

    public void onAnimationFinished(com.badlogic.gdx.level.AnimationActor actor) {
        Flag.set(Flag.isSet() ? 1 : 0);
        Flag.set(Flag.isSet() ? 1 : 0);
        // Running stops before the hero's own end-of-death handling is called.
        this.hero.runControl.stop();
        this.hero.onDeathAnimationEnd();
    }
}
