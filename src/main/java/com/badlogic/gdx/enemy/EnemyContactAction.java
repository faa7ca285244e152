/*
 * Routes monster-to-monster contacts to the owner's onHitEnemy hook, then disables the contact so
 * the pair overlaps instead of colliding; the cast to EnemyMonster relies on registerContacts
 * registering it only for that category.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class EnemyContactAction extends CollisionDispatcher {
    final EnemyMonster enemy;

    EnemyContactAction(EnemyMonster enemy2, ElementType... types) {
        super(types);
        this.enemy = enemy2;
    }

    @Override
    public void preSolve(Collidable source, Collidable target, Contact contact, Manifold oldManifold) {
        this.enemy.onHitEnemy((EnemyMonster) target);
        contact.setEnabled(false);
    }
}
