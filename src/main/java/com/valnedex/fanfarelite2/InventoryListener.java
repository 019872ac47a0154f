/*
 * Receives the result of the inventory query started by SetupListener. When the upgrade product is
 * owned, it marks the app as the full version through the activity.
 */
package com.valnedex.fanfarelite2;

import com.valnedex.billing.util.BillingResult;
import com.valnedex.billing.util.Inventory;
import com.valnedex.billing.util.QueryInventoryFinishedListener;
import com.valnedex.common.sg1.SG1;

final class InventoryListener implements QueryInventoryFinishedListener {
	// Listener for inventory query (called from in-app billing).
	
	final Fanfare_main main;
	
	InventoryListener(Fanfare_main main) {
		this.main = main;
	}
	
	@Override
	public final void onQueryInventoryFinished(BillingResult result,
			Inventory inventory) {
		if (result.isFailure()) {
			// Handle failure.
			main.showBillingMessage("There has been an error acquiring available upgrades (error: "+result.toString()+")");
		} else {
			// The assignment stores the ownership result in SG1.fullVersion whether it is true or
			// false. onUpgradeComplete runs only when it is true.
			if (SG1.fullVersion = inventory
					.hasPurchase("fanfare_lite_upgrade")) {
				main.onUpgradeComplete();
			}
		}
	}
}
