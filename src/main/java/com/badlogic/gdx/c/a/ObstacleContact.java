/*
 * Lets an invulnerable hero break obstacles: when a contact with an Obstacle begins while the hero
 * is invulnerable, the obstacle shatters and the contact is disabled. Otherwise the engine handles
 * the collision normally.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import runtime.check.state.Flag;

class ObstacleContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final Hero hero;

    ObstacleContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        if (this.hero.isInvulnerable() && other instanceof com.badlogic.gdx.level.enemy.Obstacle) {
            ((com.badlogic.gdx.level.enemy.Obstacle) other).shatter();
            // There is no preSolve override, so this only disables the contact for the step in
            // which it began.
            contact.setEnabled(false);
        }
    }
}
