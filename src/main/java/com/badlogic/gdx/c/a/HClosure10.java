package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure10
extends com.badlogic.gdx.actions.CallAction {
    final h this$0;

    HClosure10(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void a() {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.u();
    }
}
