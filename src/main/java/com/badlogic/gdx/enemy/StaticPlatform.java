package com.badlogic.gdx.enemy;

import trace.runtime.probe.CoverageProbe;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.World;

public class StaticPlatform extends PhysicsElement {
	protected n region;
	protected float initialX, initialY;

	public StaticPlatform(World world, n region) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		this.region = region;
		elementType=ElementType.ActiveElem;
	}

	@Override
	public void createBody() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		initialX = af();
		initialY = ag();
		a(af(), ag(), ah(), ai());
		body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody);
	}

	/** moves the platform back to where its body was first created and rebuilds the body
	 */
	public void reset() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		c(initialX, initialY);
		createBody();
	}
}
