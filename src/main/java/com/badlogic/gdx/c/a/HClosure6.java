package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import runtime.check.state.Flag;

class HClosure6
extends com.badlogic.gdx.j.c_2 {
    final h this$0;

    HClosure6(h hero, com.badlogic.gdx.j.c.a_2 ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void a(com.badlogic.gdx.j.b_2 self, com.badlogic.gdx.j.b_2 other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.this$0.D()) {
            ((e_2) other).c();
            contact.setEnabled(false);
        }
    }
}
