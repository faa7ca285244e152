package com.badlogic.gdx.enemy;

import trace.runtime.probe.CoverageProbe;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.World;

public class StaticPlatform extends PhysicsElement {
	protected TextureRegion region;
	protected float initialX, initialY;
	/** Start position kept by the subclasses (Boulder, ElevatorPlatform) for their own reset. */
	protected float a, b_6;

	public StaticPlatform(World world, TextureRegion region) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		this.region = region;
		category=ElementType.ActiveElem;
	}

	@Override
	public void q_() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Records where the body was built before building it.
		initialX = af();
		initialY = ag();
		a(af(), ag(), ah(), ai());
		// A static body, so the physics step does not move the platform.
		body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody);
	}

	/** moves the platform back to where its body was first created and rebuilds the body
	 */
	public void reset() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Restores the stored location first so the new body is built there.
		c(locationX, locationY);
		createBody();
	}

}
