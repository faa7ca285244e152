package com.badlogic.gdx.level2.types;

/** Terrain kind of a StageZone tile: param1 of config/mapElem.txt, 1-based in this order. */
public enum StageZoneType {
	BaseStageLand,
	AirStageLand,
	WaterZone,
	SlowDownZone
}
