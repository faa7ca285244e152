package com.badlogic.gdx.n.b;

import com.badlogic.gdx.physics.box2d.Contact;

class A2Closure24 extends com.badlogic.gdx.j.c_2 {
	final a_2 outer;

	A2Closure24 (a_2 outer, com.badlogic.gdx.j.c.a_2 ... targetTypes) {
		super(targetTypes);
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.j.c_2#a(com.badlogic.gdx.j.b_2, com.badlogic.gdx.j.b_2, com.badlogic.gdx.physics.box2d.Contact)
	 */
	@Override
	public void a (com.badlogic.gdx.j.b_2 hero, com.badlogic.gdx.j.b_2 ct, Contact contact) {
		a_2.access$2600(outer);
	}
}
