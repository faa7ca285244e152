package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure11
extends com.badlogic.gdx.actions.CallAction {
    final h this$0;

    HClosure11(h hero) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void a() {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.l.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.b(120.0f, 0.8f), new com.badlogic.gdx.actions.CallAction() {
            {
                Flag.set(Flag.isSet() ? 1 : 0);
            }

            @Override
            public void a() {
                Flag.set(Flag.isSet() ? 1 : 0);
                HClosure11.this.this$0.a(h.b_2.falling);
                HClosure11.this.this$0.g();
            }
        }));
    }
}
