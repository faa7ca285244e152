/*
 * Base handler for contacts between Collidables. It holds the ElementType values it listens to,
 * and contains tests membership. The four hooks mirror Collidable's callbacks but receive both
 * sides, and they do nothing unless overridden.
 */
package com.badlogic.gdx.level2;

import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import coverage.probe.runtime.CoverageProbe;

public class CollisionDispatcher {
	public Array<ElementType> listeners;

	public CollisionDispatcher(ElementType... items) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// Called with no arguments, items is an empty array. Only an explicit null array skips
		// addAll, and duplicates are kept.
		listeners = new Array<ElementType>();
		if (items != null)
			listeners.addAll(items);
	}

	public boolean contains(ElementType type) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// true selects == comparison rather than equals.
		return listeners.contains(type, true);
	}

	// Contact hooks; no-op by default.
	public void beginContact(Collidable thisCollidable, Collidable otherCollidable, Contact contact) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

	public void endContact(Collidable thisCollidable, Collidable otherCollidable, Contact contact) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

	public void preSolve(Collidable thisCollidable, Collidable otherCollidable, Contact contact, Manifold oldManifold) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

	public void postSolve(Collidable thisCollidable, Collidable otherCollidable, Contact contact, ContactImpulse impulse) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

}
