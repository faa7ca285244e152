package com.badlogic.gdx.level2;

import com.badlogic.gdx.level.config.ElementType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface Collidable {
	public void beginContact(Collidable collidable, Contact contact);
	public void endContact(Collidable collidable, Contact contact);
	public void preSolve(Collidable collidable, Contact contact, Manifold oldManifold);
	public void postSolve(Collidable collidable, Contact contact, ContactImpulse impulse);
	public boolean shouldCollide(Collidable other);
	public Vector2 getPosition();
	public ElementType getCategory();
}
