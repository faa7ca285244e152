package com.badlogic.gdx.level2.types;

/** Kind of a Monsters tile: param1 of config/mapElem.txt, 1-based in this order. */
public enum EnemyType {
	Manbite,
	ScheduleBlock,
	Goblin,
	Bird,
	Caveman,
	CavemanWalker,
	WildBoar,
	/** the spider (HoverEnemy) */
	Spider
}
