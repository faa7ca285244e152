package com.badlogic.gdx.level2.types;

/** Collision category of a {@link com.badlogic.gdx.level2.Collidable}: the dispatchers and contact filters compare it. */
public enum ElementType {
	Player,
	StagePhysic,
	StageAirLandPhysic,
	StageWater,
	StageSlowDownZone,
	EnemyMonster,
	EnemyMonsterTurnBackSign,
	OnLandCheckSession,
	Bonus,
	EnemyBullet,
	FinishFlag,
	HintSign,
	ActiveElem
}
