/*
 * Passes the given element types to the CollisionDispatcher superclass and, on each beginContact
 * it receives, calls finish() on the layer. The two colliding objects and the contact are not
 * used.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.physics.box2d.Contact;

class FinishFlagContact extends com.badlogic.gdx.level2.CollisionDispatcher {
	final GameLayer outer;

	FinishFlagContact (GameLayer outer, com.badlogic.gdx.level2.types.ElementType ... targetTypes) {
		super(targetTypes);
		this.outer = outer;
	}
	
	@Override
	public void beginContact (com.badlogic.gdx.level2.Collidable hero, com.badlogic.gdx.level2.Collidable ct, Contact contact) {
		outer.finish();
	}
}
