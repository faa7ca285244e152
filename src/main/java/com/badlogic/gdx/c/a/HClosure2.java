package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.v.k;
import runtime.check.state.Flag;

class HClosure2
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final h this$0;

    HClosure2(h hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0.a(h.b_2.deadAnimation);
        this.this$0.W = true;
        this.this$0.u.a(true);
        this.this$0.h_4.b(this.this$0.h_4.i());
        this.this$0.h_4.n();
        this.this$0.m = true;
        this.this$0.e(0);
        com.badlogic.gdx.u.a.e_2 stage = this.this$0.ab();
        com.badlogic.gdx.level.AnimationActor splash = k.a("gfx/shuihua_%d.png", 1, 8, 0.08f);
        stage.a(splash);
        splash.d(4);
        splash.a(this.this$0.af() + this.this$0.ah() / 2.0f, other.getPosition().y + other.getPosition().height, 4);
        splash.c(false);
        splash.a(true);
        com.badlogic.gdx.config.SoundManager.playSound("mfx/splash.mp3");
    }
}
