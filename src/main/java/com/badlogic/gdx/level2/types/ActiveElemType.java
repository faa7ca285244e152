package com.badlogic.gdx.level2.types;

/** Kind of an ActiveElem tile: param1 of config/mapElem.txt, 1-based in this order. */
public enum ActiveElemType {
	BounceFlower,
	BattleBlock,
	EdgeSensor,
	FallingPlatform,
	FallingPlatform2,
	ReleaseBlock,
	RidingPlatform,
	TrunkReady,
	SpawnTrigger,
	SwingBall,
	UnderWater,
	MovePlatform,
	MovePlatform2
}
