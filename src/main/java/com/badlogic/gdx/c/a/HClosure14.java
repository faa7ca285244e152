package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure14
extends com.badlogic.gdx.u.a.a_2 {
    final h this$0;
    final com.badlogic.gdx.u.a.b.b_2 val$b;
    int a;

    HClosure14(h hero, com.badlogic.gdx.u.a.b.b_2 target) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
        this.val$b = target;
        this.a = this.this$0.o;
    }

    @Override
    public boolean a(float f) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.a != this.this$0.o) {
            this.a = this.this$0.o;
            float x = this.val$b.af();
            float y = this.val$b.ag();
            this.val$b.a(com.badlogic.gdx.u.a.a.a_2.a(4,
                    com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.a(x - 8.0f, y),
                    com.badlogic.gdx.u.a.a.a_2.a(x, y))));
        }
        return false;
    }
}
