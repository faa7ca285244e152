/*
 * Tracks which ground collidables the hero stands on. A beginning contact counts only while the
 * run control is running, while every ending contact is reported. Pre-solve filters contacts:
 * collidables matched by ignoredPlatforms and manifolds of one fixed shape pass through, and a
 * positive ignoreCount makes the next solved contact count as ground.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class GroundContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final Hero hero;

    GroundContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        // Contacts that begin while not running are not reported here; preSolve can still report
        // them if ignoreCount is positive.
        if (this.hero.runControl.isRunning()) {
            this.hero.beginGroundContact(other);
        }
    }

    @Override
    public void endContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero.endGroundContact(other);
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        // Checked on every step, so an ignored platform stays passable for as long as it matches.
        if (this.hero.ignoredPlatforms.a(other, true)) {
            contact.setEnabled(false);
        } else if (manifold.a().a() == 1.0f && manifold.a().e == 0.0f) {
            contact.setEnabled(false);
        } else if (this.hero.ignoreCount > 0) {
            this.hero.ignoreCount = 0;
            this.hero.beginGroundContact(other);
        }
    }
}
