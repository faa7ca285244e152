/* Stand-in for the IabHelper family's Inventory: the purchases owned, by sku; the billing stand-in's are always empty. */
package com.badlogic.gdx.iab;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	Inventory () {
	}

	public Purchase getPurchase (String sku) {
		return purchases.get(sku);
	}
}
