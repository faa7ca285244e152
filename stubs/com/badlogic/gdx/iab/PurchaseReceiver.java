/* Stand-in for the IabHelper family's IabBroadcastReceiver: tells its callback when the Play Store broadcasts
 * com.android.vending.billing.PURCHASES_UPDATED. */
package com.badlogic.gdx.iab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchaseReceiver extends BroadcastReceiver {
	private final Callback callback;

	public PurchaseReceiver (Callback callback) {
		this.callback = callback;
	}

	public void onReceive (Context context, Intent intent) {
		if (callback != null) callback.onPurchasesUpdated();
	}

	public interface Callback {
		void onPurchasesUpdated ();
	}
}
