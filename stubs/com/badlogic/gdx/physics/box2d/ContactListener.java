/* Stand-in for libGDX's Box2D ContactListener; the World calls it during step. */
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {

	/** beginContact */
	void a (Contact contact);

	/** endContact */
	void b (Contact contact);

	/** preSolve: every step while two solid fixtures touch; contact.setEnabled(false) lets them pass for this step. */
	void a (Contact contact, Manifold oldManifold);

	/** postSolve */
	void a (Contact contact, ContactImpulse impulse);
}
