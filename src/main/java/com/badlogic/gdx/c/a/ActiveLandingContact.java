/*
 * Collision handler tied to one hero: when a contact of its registered element types ends, it
 * passes the hero's gravity scale to the body, and during solving it switches a descending hero to
 * running.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class ActiveLandingContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final Hero hero;

    ActiveLandingContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void endContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero.body.b(this.hero.gravityScale);
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        // Checked on every pre-solve step, so a hero still rising keeps its state and lands as
        // running only once it comes down.
        if (this.hero.isComingDown()) {
            this.hero.setState(Hero.PlayerState.runing);
        }
    }
}
