package com.badlogic.gdx.v;

/** Image tables of the shop. */
public class ShopImages {
	/** Icons of the four banana packs; the first is also the coin shown beside skill prices. */
	public static String[] bananaPackIcons = { "dialog/xiangjiao1.png", "dialog/xiangjiao2.png", "dialog/xiangjiao3.png", "dialog/xiangjiao4.png" };
	/** Discount badges of the second to fourth pack. */
	public static String[] discountBadges = { "dialog/youhui1.png", "dialog/youhui2.png", "dialog/youhui3.png" };
}
