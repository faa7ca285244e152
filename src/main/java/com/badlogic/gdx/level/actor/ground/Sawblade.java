package com.badlogic.gdx.level.actor.ground;

import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** A spinning saw blade (GroundElemType.SawBlade): a fixed round blade that hurts the hero touching it. */
public class Sawblade extends PhysicsElement {
	/** Seconds per turn. */
	static final float TURN_TIME = 0.6f;

	Image image;

	public Sawblade(World world, TextureRegion region) {
		super(world);
		category = ElementType.ActiveElem;
		image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		image.setOrigin(1);
		image.addAction(Actions.repeat(-1, Actions.rotateBy(-360, TURN_TIME)));
	}

	@Override
	public void createBody() {
		super.createBody();
		body.setType(BodyDef.BodyType.StaticBody);
		fixture.setSensor(true);
	}

	/** A round body, a little smaller than the picture (its teeth). */
	@Override
	public void q_() {
		createCircleBody(getX() + getWidth() / 2, getY() + getHeight() / 2, Math.min(getWidth(), getHeight()) * 0.4f);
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
				((com.badlogic.gdx.c.a.h) other).takeHit();
			}

			@Override
			public void preSolve(Collidable self, Collidable other, Contact contact, Manifold oldManifold) {
				contact.setEnabled(false);
			}
		});
	}
}
