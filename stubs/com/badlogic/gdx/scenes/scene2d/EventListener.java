/* Stand-in for libGDX's scene2d EventListener: what actors and the stage hold as listeners (InputListener and
 * its subclasses). */
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {

	/** True if the event was handled. */
	boolean handle (com.badlogic.gdx.u.a.f event);
}
