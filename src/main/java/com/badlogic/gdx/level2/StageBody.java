package com.badlogic.gdx.level2;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.level.element.ElementType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public class StageBody implements Collidable {

	public ElementType type;
	
	public Vector2 position;
	
	public StageBody(ElementType type, Vector2 pos) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		this.type = type;
		this.position = pos;
	}
	
	@Override
	public Vector2 getPosition() {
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
