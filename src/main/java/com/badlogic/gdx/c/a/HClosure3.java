package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import runtime.check.state.Flag;

class HClosure3
extends com.badlogic.gdx.j.c_2 {
    final h this$0;

    HClosure3(h hero, com.badlogic.gdx.j.c.a_2 ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void a(com.badlogic.gdx.j.b_2 self, com.badlogic.gdx.j.b_2 other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.h_4.b(this.this$0.j_3 * 0.5f);
    }

    @Override
    public void b(com.badlogic.gdx.j.b_2 self, com.badlogic.gdx.j.b_2 other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.h_4.b(this.this$0.j_3);
    }
}
