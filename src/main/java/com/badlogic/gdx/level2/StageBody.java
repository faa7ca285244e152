/*
 * Represents a fixed stage shape as a collidable with a set category and rectangle. It agrees to
 * collide with every other collidable, but its contact callbacks leave the contact alone, so any
 * response to touching it rests with the other body's callbacks.
 */
package com.badlogic.gdx.level2;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public class StageBody implements Collidable {

	public ElementType type;
	
	/**
	 * Public and stored as the passed instance, so changes made to this rectangle elsewhere show
	 * through getPosition.
	 */
	public Rectangle position;
	
	public StageBody(ElementType type, Rectangle pos) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		this.type = type;
		this.position = pos;
	}
	
	@Override
	public Rectangle getPosition() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return position;
	}

	@Override
	public ElementType getCategory() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return type;
	}

	@Override
	public boolean shouldCollide(Collidable element) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return true;
	}

	@Override
	public void endContact(Collidable element, Contact contact) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public void beginContact(Collidable element, Contact contact) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public void preSolve(Collidable element, Contact contact, Manifold oldManifold) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public void postSolve(Collidable element, Contact contact, ContactImpulse impulse) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

}
