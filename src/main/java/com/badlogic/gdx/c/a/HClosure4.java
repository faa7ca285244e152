package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class HClosure4
extends com.badlogic.gdx.j.c_2 {
    final h this$0;

    HClosure4(h hero, com.badlogic.gdx.j.c.a_2 ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void a(com.badlogic.gdx.j.b_2 self, com.badlogic.gdx.j.b_2 other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (other instanceof b_2) {
            ((b_2) other).d();
            contact.setEnabled(false);
        }
    }

    @Override
    public void a(com.badlogic.gdx.j.b_2 self, com.badlogic.gdx.j.b_2 other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        contact.setEnabled(false);
    }
}
