/* Stand-in for the IabHelper family's IabHelper (Google's TrivialDrive in-app billing helper): there is no billing
 * service, so setup reports BILLING_UNAVAILABLE at once, inventories are empty and a purchase flow reports failure,
 * unless a test called succeedNextPurchase or ownAtNextSetup. No service binding, no network calls. */
package com.badlogic.gdx.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	private static Purchase nextPurchase;
	private static Purchase ownedAtSetup;

	private final List<Purchase> owned = new ArrayList<Purchase>();
	private boolean debugLogging;
	private boolean disposed;
	private boolean setUp;

	public IabHelper (Context context, String base64PublicKey) {
	}

	/** Test hook: the next purchase flow (of any helper) succeeds with this purchase instead of failing; it is used once.
	 * Pass null to take it back. */
	public static void succeedNextPurchase (Purchase purchase) {
		nextPurchase = purchase;
	}

	/** Test hook: the next setup (of any helper) succeeds, and that helper owns this purchase, not yet consumed, as a
	 * purchase left over from an earlier run; it is used once. Pass null to take it back. */
	public static void ownAtNextSetup (Purchase purchase) {
		ownedAtSetup = purchase;
	}

	public void enableDebugLogging (boolean enable) {
		debugLogging = enable;
	}

	public void startSetup (OnIabSetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		Purchase purchase = ownedAtSetup;
		ownedAtSetup = null;
		setUp = purchase != null;
		if (setUp) owned.add(purchase);
		if (listener != null) listener.onIabSetupFinished(setUp ? ok("Setup successful.") : unavailable());
	}

	public void queryInventoryAsync (QueryInventoryFinishedListener listener) {
		if (listener != null) listener.onQueryInventoryFinished(setUp ? ok("Inventory refresh successful.") : unavailable(),
			new Inventory(setUp ? owned : new ArrayList<Purchase>()));
	}

	public void launchPurchaseFlow (Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		Purchase purchase = disposed ? null : nextPurchase;
		nextPurchase = null;
		if (purchase != null) {
			logDebug("Purchase flow of " + sku + " succeeds (test).");
			owned.add(purchase);
			if (listener != null) listener.onIabPurchaseFinished(ok("Success"), purchase);
			return;
		}
		logDebug("Purchase flow of " + sku + " fails: billing unavailable.");
		if (listener != null) listener.onIabPurchaseFinished(unavailable(), null);
	}

	/** Consumes a purchase this helper delivered; anything else fails as billing is unavailable. */
	public void consumeAsync (Purchase purchase, OnConsumeFinishedListener listener) {
		IabResult result = owned.remove(purchase) ? ok("Successful consume of sku " + purchase.getSku()) : unavailable();
		if (listener != null) listener.onConsumeFinished(purchase, result);
	}

	/** No purchase activity is ever started by this helper, so no activity result is its own. */
	public boolean handleActivityResult (int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose () {
		logDebug("Disposing.");
		disposed = true;
		owned.clear();
	}

	private IabResult ok (String message) {
		return new IabResult(BILLING_RESPONSE_RESULT_OK, message);
	}

	private IabResult unavailable () {
		return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
	}

	private void logDebug (String msg) {
		if (debugLogging) Log.d("IabHelper", msg);
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished (IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished (IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished (IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished (Purchase purchase, IabResult result);
	}
}
