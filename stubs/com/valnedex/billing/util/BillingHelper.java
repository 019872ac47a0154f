// Stand-in for the in-app billing helper, which cannot be had here: setup succeeds, the inventory
// never holds a purchase and a purchase attempt always fails, so the app stays the Lite version.
package com.valnedex.billing.util;

import android.app.Activity;
import android.content.Context;

public class BillingHelper {

	public BillingHelper(Context context, String base64Key) {
	}

	public void startSetup(SetupFinishedListener listener) {
		listener.onSetupFinished(new BillingResult(0, "Setup successful"));
	}

	public void queryInventoryAsync(boolean querySkuDetails, QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new BillingResult(0, "Inventory loaded"), new Inventory());
	}

	public void launchPurchaseFlow(Activity activity, String sku, PurchaseFinishedListener listener, String extraData) {
		listener.onPurchaseFinished(new BillingResult(3, "Billing is not available"), null);
	}

	public void dispose() {
	}
}
