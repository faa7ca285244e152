package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class LeftGroundCallback
implements com.badlogic.gdx.callback.AssetValue {
    final Hero hero;

    LeftGroundCallback(Hero hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void run() {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (!this.hero.dead) {
            this.hero.timeSinceGroundChange = 0.0f;
            if (this.hero.state == Hero.PlayerState.jumping || this.hero.state == Hero.PlayerState.runing) {
                this.hero.setState(Hero.PlayerState.falling);
            }
        }
    }
}
