package com.badlogic.gdx.level.element;

/** Category of a map tile, the elemId column of config/mapElem.txt. */
public enum ElemCategory {
	StageZone(1),
	CollectItems(2),
	ActiveElem(3),
	Monsters(4),
	Items(5);

	private final int id;

	ElemCategory(int id) {
		this.id = id;
	}

	/** @return the category with the given elemId, or null when no category has it. */
	public static ElemCategory fromId(int id) {
		for (ElemCategory category : values()) {
			if (category.id == id) return category;
		}
		return null;
	}
}
