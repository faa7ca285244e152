/* Stand-in for the IabHelper family's Inventory: the purchases owned, by sku; the billing stand-in's are empty unless a
 * test made a purchase owned at setup. */
package com.badlogic.gdx.iab;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	Inventory (List<Purchase> owned) {
		for (Purchase purchase : owned)
			purchases.put(purchase.getSku(), purchase);
	}

	public Purchase getPurchase (String sku) {
		return purchases.get(sku);
	}
}
