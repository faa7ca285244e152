/*
 * Forwards each contact callback to both Collidable objects involved, so each side is told about
 * the other as its partner. For every event, the objects reached through contact.b().e() and
 * contact.c().e() are cast to Collidable. The first is notified before the second, both with the
 * same contact and, where one is given, the same manifold or impulse. There is no instanceof check
 * here, so a non-Collidable object on either side makes the cast throw ClassCastException.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;

class CollidableContactListener implements ContactListener
 {
	final GameLayer outer;

	CollidableContactListener (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void a (Contact contact, Manifold oldManifold) {
		com.badlogic.gdx.level2.Collidable ca = (com.badlogic.gdx.level2.Collidable)contact.b().e();
		com.badlogic.gdx.level2.Collidable cb = (com.badlogic.gdx.level2.Collidable)contact.c().e();
		// The first object's preSolve runs before the second's, so any change it makes to the
		// shared contact is already visible when the second is called.
		ca.preSolve(cb, contact, oldManifold);
		cb.preSolve(ca, contact, oldManifold);
	}
	@Override
	public void a (Contact contact, ContactImpulse impulse) {
		com.badlogic.gdx.level2.Collidable ca = (com.badlogic.gdx.level2.Collidable)contact.b().e();
		com.badlogic.gdx.level2.Collidable cb = (com.badlogic.gdx.level2.Collidable)contact.c().e();
		ca.postSolve(cb, contact, (com.badlogic.gdx.physics.box2d.ContactImpulse) impulse);
		cb.postSolve(ca, contact, (com.badlogic.gdx.physics.box2d.ContactImpulse) impulse);
	}
	@Override
	public void a (Contact contact) {
		com.badlogic.gdx.level2.Collidable ca = (com.badlogic.gdx.level2.Collidable)contact.b().e();
		com.badlogic.gdx.level2.Collidable cb = (com.badlogic.gdx.level2.Collidable)contact.c().e();
		// beginContact and endContact are delivered in the same first-then-second order, so both
		// sides see matching start and end calls for the same contact.
		ca.beginContact(cb, contact);
		cb.beginContact(ca, contact);
	}
	@Override
	public void b (Contact contact) {
		com.badlogic.gdx.level2.Collidable ca = (com.badlogic.gdx.level2.Collidable)contact.b().e();
		com.badlogic.gdx.level2.Collidable cb = (com.badlogic.gdx.level2.Collidable)contact.c().e();
		ca.endContact(cb, contact);
		cb.endContact(ca, contact);
	}
}
