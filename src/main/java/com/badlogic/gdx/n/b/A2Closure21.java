package com.badlogic.gdx.n.b;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.d_2;
import com.badlogic.gdx.physics.box2d.e_2;

class A2Closure21 implements e_2
 {
	final a_2 outer;

	A2Closure21 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.physics.box2d.e_2#a(com.badlogic.gdx.physics.box2d.Contact, com.badlogic.gdx.physics.box2d.Manifold)
	 */
	@Override
	public void a (Contact contact, Manifold oldManifold) {
		com.badlogic.gdx.j.b_2 ca = (com.badlogic.gdx.j.b_2)contact.b().e();
		com.badlogic.gdx.j.b_2 cb = (com.badlogic.gdx.j.b_2)contact.c().e();
		ca.a(cb, contact, oldManifold);
		cb.a(ca, contact, oldManifold);
	}
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.physics.box2d.e_2#a(com.badlogic.gdx.physics.box2d.Contact, com.badlogic.gdx.physics.box2d.d_2)
	 */
	@Override
	public void a (Contact contact, d_2 impulse) {
		com.badlogic.gdx.j.b_2 ca = (com.badlogic.gdx.j.b_2)contact.b().e();
		com.badlogic.gdx.j.b_2 cb = (com.badlogic.gdx.j.b_2)contact.c().e();
		ca.a(cb, contact, impulse);
		cb.a(ca, contact, impulse);
	}
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.physics.box2d.e_2#a(com.badlogic.gdx.physics.box2d.Contact)
	 */
	@Override
	public void a (Contact contact) {
		com.badlogic.gdx.j.b_2 ca = (com.badlogic.gdx.j.b_2)contact.b().e();
		com.badlogic.gdx.j.b_2 cb = (com.badlogic.gdx.j.b_2)contact.c().e();
		ca.a(cb, contact);
		cb.a(ca, contact);
	}
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.physics.box2d.e_2#b(com.badlogic.gdx.physics.box2d.Contact)
	 */
	@Override
	public void b (Contact contact) {
		com.badlogic.gdx.j.b_2 ca = (com.badlogic.gdx.j.b_2)contact.b().e();
		com.badlogic.gdx.j.b_2 cb = (com.badlogic.gdx.j.b_2)contact.c().e();
		ca.b(cb, contact);
		cb.b(ca, contact);
	}
}
