/*
 * Turns touches on the hero into jump and dash gestures, storing the gesture's start in the
 * layer's touching, touchTime, touchX and touchY fields. A press jumps and restarts the gesture. A
 * drag with touchTime under 0.5 dashes once it rises 150 units from the start point. A release
 * clears touching and ends gliding.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.u.a.f;
import com.badlogic.gdx.u.a.g;

class HeroTouchListener extends g {
	final GameLayer outer;
	Vector2 offset = new Vector2();

	HeroTouchListener (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public boolean a (f event, float x, float y, int pointer, int button) {
		outer.jump();
		outer.touching = true;
		outer.touchTime = 0.0F;
		outer.touchX = x;
		outer.touchY = y;
		return true;
	}
	@Override
	public void a (f event, float x, float y, int pointer) {
		// Example: press at y=400, then drag to y=240 while touchTime is still under 0.5;
		// 400-240=160 is at least 150, so the hero dashes and 240 becomes the new start.
		if(outer.touchTime < 0.5F) {
			offset.b(x - outer.touchX, outer.touchY - y);
			// an upward drag of at least 150 units restarts the gesture from here
			if(outer.touchY - y >= 150.0F) {
				outer.touchTime = 0.0F;
				outer.touchX = x;
				outer.touchY = y;
				outer.dash();
			}
		} else {
			// Once touchTime has reached 0.5, the current point becomes the new start, so a later
			// quick drag is measured from here rather than from the press.
			outer.touchTime = 0.0F;
			outer.touchX = x;
			outer.touchY = y;
		}
	}
	@Override
	public void b (f event, float x, float y, int pointer, int button) {
		outer.touching = false;
		// A release while gliding switches the hero to falling; any other state is left as it is.
		if(outer.hero.getState() == Hero.PlayerState.gliding) {
			outer.hero.setState(Hero.PlayerState.falling);
		}
		// Set to -1 on release, unlike the 0 set on press.
		outer.touchTime = -1.0F;
	}
}
