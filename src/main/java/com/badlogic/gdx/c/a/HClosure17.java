package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure17
implements com.badlogic.gdx.callback.ResultCallback {
    final h this$0;

    HClosure17(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void onResult(Object object) {
        Flag.set(Flag.isSet() ? 1 : 0);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.a((com.badlogic.gdx.level.AnimationActor) object);
    }

    public void a(com.badlogic.gdx.level.AnimationActor actor) {
        Flag.set(Flag.isSet() ? 1 : 0);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.h_4.n();
        this.this$0.G();
    }
}
