package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class LandedCallback
implements com.badlogic.gdx.callback.AssetValue {
    final Hero hero;

    LandedCallback(Hero hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void run() {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (!this.hero.dead) {
            this.hero.timeSinceGroundChange = 0.0f;
            if (this.hero.state != Hero.PlayerState.onBigLeaf) {
                this.hero.setState(Hero.PlayerState.runing);
            }
        }
    }
}
