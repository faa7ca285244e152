package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.e_2;
import com.badlogic.gdx.config.h;

class A2Closure22 implements com.badlogic.gdx.f.b_2<com.badlogic.gdx.c.b.c_2>
 {
	final a_2 outer;

	A2Closure22 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.b_2#a(java.lang.Object)
	 */
	@Override
	public void a (com.badlogic.gdx.c.b.c_2 pd) {
		com.badlogic.gdx.j.c.b_2 type = pd.a();
		
		switch (type) {
		case Double:
			e_2.p = 6f;
			break;
			
		case Magnet:
			a_2.access$2200(outer).k();
			break;

		case ColorBanana:
			e_2.m.a(1);
			h.b("mfx/mushroom_appear.mp3");
			break;
			
		case Shield:
			a_2.access$2200(outer).z();
			h.b("mfx/mushroom_catch.mp3");
			break;
			
		default:
			break;
		}
		
		com.badlogic.gdx.e.d_2.c(type.b());
		
	}
}
