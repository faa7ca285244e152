package com.badlogic.gdx.c.a;

import runtime.check.state.Flag;

class HClosure16
extends com.badlogic.gdx.u.a.a_2 {
    final h this$0;
    final com.badlogic.gdx.u.a.b.c_2 val$a;

    HClosure16(h hero, com.badlogic.gdx.u.a.b.c_2 label) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
        this.val$a = label;
    }

    @Override
    public boolean a(float f) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.this$0.I()) {
            this.val$a.l(-1.0f);
        } else {
            this.val$a.l(1.0f);
        }
        this.val$a.e(this.val$a.ab().aA().b_4);
        if (this.this$0.ag > 0) {
            this.val$a.a(com.badlogic.gdx.graphics.b_2.z);
            this.val$a.a("igCount:" + this.this$0.ag);
        } else {
            this.val$a.a(com.badlogic.gdx.graphics.b_2.n);
            this.val$a.a("igCount:" + this.this$0.ag);
        }
        return false;
    }
}
