/*
 * Resolves touches between the hero and enemy monsters. Only a live, awake monster reacts: an
 * invulnerable hero kills it and absorbs the hit, a hero that can stomp it bounces and schedules
 * its death, and otherwise the monster hits the player. The physical response is always disabled,
 * so the outcome is decided here and not by the engine.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import runtime.check.state.Flag;

class EnemyContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    /**
     * Receives each monster stomped in beginContact.
     */
    com.badlogic.gdx.utils.Array<com.badlogic.gdx.level2.Collidable> stomped;
    final Hero hero;

    EnemyContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
        this.stomped = new com.badlogic.gdx.utils.Array<>();
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        // Unchecked cast: the handler must only see EnemyMonster collidables, or beginContact
        // throws ClassCastException.
        com.badlogic.gdx.enemy.EnemyMonster enemyMonster = (com.badlogic.gdx.enemy.EnemyMonster) other;
        // Dead or sleeping monsters are ignored, so a monster already scheduled to die cannot hit
        // or be stomped again.
        if (!enemyMonster.isDead() && enemyMonster.isAwake()) {
            if (this.hero.isInvulnerable()) {
                enemyMonster.kill();
                this.hero.absorbHit();
            } else if (this.hero.canStomp(enemyMonster)) {
                this.hero.bounce(800.0f);
                enemyMonster.scheduleDeath();
                this.stomped.a(other);
            } else {
                enemyMonster.hitPlayer();
            }
        }
    }

    @Override
    public void preSolve(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact, Manifold manifold) {
        Flag.set(Flag.isSet() ? 1 : 0);
        // Disabled on every step because Box2D re-enables contacts each step.
        contact.setEnabled(false);
    }
}
