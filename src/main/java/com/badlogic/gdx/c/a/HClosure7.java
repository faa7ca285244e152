package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class HClosure7
extends com.badlogic.gdx.level2.CollisionDispatcher {
    com.badlogic.gdx.utils.a_2<com.badlogic.gdx.level2.Collidable> a;
    final h this$0;

    HClosure7(h hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.this$0 = hero;
        this.a = new com.badlogic.gdx.utils.a_2<>();
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        com.badlogic.gdx.enemy.EnemyMonster enemyMonster = (com.badlogic.gdx.enemy.EnemyMonster) other;
        if (!enemyMonster.c() && enemyMonster.m()) {
            if (this.this$0.D()) {
                enemyMonster.i();
                this.this$0.r();
            } else if (this.this$0.a(enemyMonster)) {
                this.this$0.b(800.0f);
                enemyMonster.h();
                this.a.a(other);
            } else {
                enemyMonster.l();
            }
        }
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        contact.setEnabled(false);
    }
}
