package com.badlogic.gdx.n.b;

import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.u.a.f;
import com.badlogic.gdx.u.a.g;

class A2Closure14 extends g {
	final a_2 outer;
	n offset = new n();

	A2Closure14 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.u.a.g#a(com.badlogic.gdx.u.a.f, float, float, int, int)
	 */
	@Override
	public boolean a (f event, float x, float y, int pointer, int button) {
		a_2.access$3600(outer);
		a_2.access$2300(outer, true);
		a_2.access$1500(outer, 0.0F);
		a_2.access$1800(outer, x);
		a_2.access$2100(outer, y);
		return true;
	}
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.u.a.g#a(com.badlogic.gdx.u.a.f, float, float, int)
	 */
	@Override
	public void a (f event, float x, float y, int pointer) {
		if(a_2.access$3700(outer) < 0.5F) {
			offset.b(x - a_2.access$3800(outer), a_2.access$3900(outer) - y);
			// an upward drag of at least 150 units restarts the gesture from here
			if(a_2.access$3900(outer) - y >= 150.0F) {
				a_2.access$1500(outer, 0.0F);
				a_2.access$1800(outer, x);
				a_2.access$2100(outer, y);
				a_2.access$4000(outer);
			}
		} else {
			a_2.access$1500(outer, 0.0F);
			a_2.access$1800(outer, x);
			a_2.access$2100(outer, y);
		}
	}
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.u.a.g#b(com.badlogic.gdx.u.a.f, float, float, int, int)
	 */
	@Override
	public void b (f event, float x, float y, int pointer, int button) {
		a_2.access$2300(outer, false);
		if(a_2.access$2200(outer).getState() == Hero.PlayerState.gliding) {
			a_2.access$2200(outer).setState(Hero.PlayerState.falling);
		}
		a_2.access$1500(outer, -1.0F);
	}
}
