package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class HClosure22
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final h this$0;

    HClosure22(h hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.this$0.h_4.j()) {
            this.this$0.b(other);
        }
    }

    @Override
    public void endContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.c(other);
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.this$0.af.a(other, true)) {
            contact.setEnabled(false);
        } else if (manifold.a().a() == 1.0f && manifold.a().e == 0.0f) {
            contact.setEnabled(false);
        } else if (this.this$0.ag > 0) {
            this.this$0.ag = 0;
            this.this$0.b(other);
        }
    }
}
