/*
 * Collision handler that lets the hero pick up bonus items: a BonusItem is collected when a
 * contact begins, and each contact of the registered types is disabled during solving so the hero
 * passes through without a physical response.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class BonusContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final Hero hero;

    BonusContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (other instanceof com.badlogic.gdx.enemy.BonusItem) {
            ((com.badlogic.gdx.enemy.BonusItem) other).collect();
            contact.setEnabled(false);
        }
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        // Repeated in every pre-solve because Box2D re-enables contacts each step; this also
        // covers touches with collidables that are not bonus items.
        contact.setEnabled(false);
    }
}
