package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure13
extends com.badlogic.gdx.u.a.a_2 {
    final h this$0;

    HClosure13(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public boolean a(float f) {
        Flag.set(Flag.isSet() ? 1 : 0);
        return this.this$0.a != h.b_2.stopedBySpiderNet;
    }
}
