package com.badlogic.gdx.level2.type;

/**
 * Per-level counters (GameState.levelCounts is indexed by the ordinal). The level targets of config/levelConfig.txt
 * name them 1-based in this order.
 */
public enum ItemType {
	Banana,
	CavemanKill,
	JumpFlower,
	Leaf,
	Vine,
	WoodBox,
	WoodBucker,
	JumpWater
}
