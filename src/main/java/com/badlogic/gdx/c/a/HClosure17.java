package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure17
implements com.badlogic.gdx.f.b_2 {
    final h this$0;

    HClosure17(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void a(Object object) {
        Flag.set(Flag.isSet() ? 1 : 0);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.a((com.badlogic.gdx.c.b_2) object);
    }

    public void a(com.badlogic.gdx.c.b_2 actor) {
        Flag.set(Flag.isSet() ? 1 : 0);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.h_4.n();
        this.this$0.G();
    }
}
