package com.badlogic.gdx.level2.types;

/** Kind of an Items tile: param1 of config/mapElem.txt, 1-based in this order. */
public enum GroundElemType {
	Boulder,
	CageBall,
	Cannon,
	Flame,
	SawBlade
}
