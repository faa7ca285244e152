package com.badlogic.gdx.level2.types;

/** Kind of a CollectItems tile: param1 of config/mapElem.txt, 1-based in this order. */
public enum CollectItemType {
	Banana,
	BananaRow,
	Birdman,
	Brave,
	Cageball,
	Mushroom
}
