package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class DebugLabelAction
extends com.badlogic.gdx.u.a.a_2 {
    final Hero hero;
    final com.badlogic.gdx.u.a.b.c_2 label;

    DebugLabelAction(Hero hero, com.badlogic.gdx.u.a.b.c_2 label) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
        this.label = label;
    }

    @Override
    public boolean a(float f) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.hero.isMovingLeft()) {
            this.label.l(-1.0f);
        } else {
            this.label.l(1.0f);
        }
        this.label.e(this.label.ab().aA().b_4);
        if (this.hero.ignoreCount > 0) {
            this.label.a(com.badlogic.gdx.graphics.Color.RED);
            this.label.a("igCount:" + this.hero.ignoreCount);
        } else {
            this.label.a(com.badlogic.gdx.graphics.Color.GREEN);
            this.label.a("igCount:" + this.hero.ignoreCount);
        }
        return false;
    }
}
