package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class ShieldShakeAction
extends com.badlogic.gdx.u.a.a_2 {
    final Hero hero;
    final com.badlogic.gdx.u.a.b.b_2 shieldGlow;
    int shownHits;

    ShieldShakeAction(Hero hero, com.badlogic.gdx.u.a.b.b_2 target) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
        this.shieldGlow = target;
        this.shownHits = this.hero.shieldHits;
    }

    @Override
    public boolean a(float f) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.shownHits != this.hero.shieldHits) {
            this.shownHits = this.hero.shieldHits;
            float x = this.shieldGlow.af();
            float y = this.shieldGlow.ag();
            this.shieldGlow.a(com.badlogic.gdx.u.a.a.a_2.a(4,
                    com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.a(x - 8.0f, y),
                    com.badlogic.gdx.u.a.a.a_2.a(x, y))));
        }
        return false;
    }
}
