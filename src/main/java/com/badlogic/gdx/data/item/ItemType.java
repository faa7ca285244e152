package com.badlogic.gdx.data.item;

/** Shop items: the banana wallet and the four skills bought with bananas. */
public enum ItemType {
	Magnet(2, "dialog/citie.png"),
	Shield(3, "dialog/hudun.png"),
	Double(4, "dialog/shuangbei.png"),
	ColorBanana(5, "dialog/colorbanana.png"),
	Banana(1, "dialog/xiangjiao.png");

	private final int id;
	private final String iconPath;

	ItemType(int id, String iconPath) {
		this.id = id;
		this.iconPath = iconPath;
	}

	/** Icon of the item. */
	public String getIconPath() {
		return iconPath;
	}

	/** Item id: the key of its counter in the save (1 is the banana wallet) and the id logged on use. */
	public int getId() {
		return id;
	}
}
