// Stand-in for the in-app billing helper, which cannot be had here: setup succeeds, the inventory
// never holds a purchase and a purchase attempt always fails, so the app stays the Lite version.
package com.valnedex.billing.util;

public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
