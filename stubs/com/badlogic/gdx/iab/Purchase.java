/* Stand-in for the IabHelper family's Purchase: one purchased sku and its token (state 0 = purchased). */
package com.badlogic.gdx.iab;

public class Purchase {
	/** Purchase state of a bought item. */
	public static final int PURCHASED = 0;

	private final String sku;
	private final String token;
	private final int purchaseState;

	/** A purchased (state {@link #PURCHASED}) item, e.g. for {@link IabHelper#succeedNextPurchase(Purchase)}. */
	public Purchase (String sku, String token) {
		this.sku = sku;
		this.token = token;
		this.purchaseState = PURCHASED;
	}

	public String getSku () {
		return sku;
	}

	public String getToken () {
		return token;
	}

	public int getPurchaseState () {
		return purchaseState;
	}

	public String toString () {
		return "PurchaseInfo(sku:" + sku + ", token:" + token + ", state:" + purchaseState + ")";
	}
}
