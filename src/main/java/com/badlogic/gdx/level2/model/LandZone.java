package com.badlogic.gdx.level2.model;

import com.badlogic.gdx.level2.types.StageZoneType;

/** Rectangle of merged terrain tiles (or a turn-back zone, whose stage is null), in pixels. */
public class LandZone {
	public float x, y, width, height;
	public StageZoneType stage;

	@Override
	public String toString() {
		return "LandZone[" + stage + " x=" + x + " y=" + y + " w=" + width + " h=" + height + "]";
	}
}
