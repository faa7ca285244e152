package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import runtime.check.state.Flag;

class HClosure3
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final h this$0;

    HClosure3(h hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.h_4.b(this.this$0.j_3 * 0.5f);
    }

    @Override
    public void endContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.h_4.b(this.this$0.j_3);
    }
}
