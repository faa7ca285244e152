package com.badlogic.gdx.level2;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Package-private physics element that passes its world to the parent constructor and always
 * reports the StagePhysic category.
 */
final class StaticTileElement extends PhysicsElement {

	StaticTileElement(World world) {
		super(world);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public ElementType getCategory() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return ElementType.StagePhysic;
	}

}
