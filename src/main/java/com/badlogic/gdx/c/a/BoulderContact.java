/*
 * Decides how the hero meets a Boulder: a spinning or invulnerable hero shatters it and passes
 * through, a dead hero passes through, and otherwise the contact stays enabled so the boulder
 * blocks like any solid body. Contacts with other collidables are left to the engine.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class BoulderContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final Hero hero;

    BoulderContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (other instanceof com.badlogic.gdx.c.a.a.Boulder) {
            com.badlogic.gdx.c.a.a.Boulder platform = (com.badlogic.gdx.c.a.a.Boulder) other;
            if (this.hero.spinning || this.hero.isInvulnerable()) {
                platform.shatter();
                contact.setEnabled(false);
            } else if (this.hero.isDead()) {
                // A dead hero is let through instead of being stopped by the boulder.
                contact.setEnabled(false);
            }
        }
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (other instanceof com.badlogic.gdx.c.a.a.Boulder) {
            // Repeated in pre-solve because a disabled contact stays off only for the current
            // step; this also lets a hero that dies while already touching fall through.
            if (this.hero.isDead()) {
                contact.setEnabled(false);
            }
        }
    }
}
