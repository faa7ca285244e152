package com.badlogic.gdx.level.actor.ground;

import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

/** A hazard of the ground: a fixed round sensor that only the hero meets, and that hurts him when he touches it. */
abstract class Hazard extends PhysicsElement {

	Hazard(World world) {
		super(world);
		category = ElementType.ActiveElem;
	}

	@Override
	public void createBody() {
		super.createBody();
		body.setType(BodyDef.BodyType.StaticBody);
		fixture.setSensor(true);
	}

	@Override
	public boolean shouldCollide(Collidable other) {
		return other.getCategory() == ElementType.Player;
	}

	@Override
	protected void registerContacts() {
		dispatchers.add(new CollisionDispatcher(ElementType.Player) {
			@Override
			public void beginContact(Collidable self, Collidable other, Contact contact) {
				((com.badlogic.gdx.c.a.Hero) other).takeHit();
			}

			@Override
			public void preSolve(Collidable self, Collidable other, Contact contact, Manifold oldManifold) {
				contact.setEnabled(false);
			}
		});
	}
}
