/*
 * Contract for objects in physics contacts: each callback receives the other Collidable with the
 * Box2D contact data.
 */
package com.badlogic.gdx.level2;

import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface Collidable {
	public void beginContact(Collidable collidable, Contact contact);
	public void endContact(Collidable collidable, Contact contact);
	public void preSolve(Collidable collidable, Contact contact, Manifold oldManifold);
	public void postSolve(Collidable collidable, Contact contact, ContactImpulse impulse);
	public boolean shouldCollide(Collidable other);
	/** Bounds of the body in pixels. */
	public Rectangle getPosition();
	/**
	 * CollisionDispatcher.contains compares this value by identity against its listened types.
	 */
	public ElementType getCategory();
}
