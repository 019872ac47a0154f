/*
 * Receives the outcome of the purchase flow launched by ConfirmUpgradeListener. A failure is
 * reported in a message; a successful purchase of the upgrade product completes the upgrade and
 * thanks the user.
 */
package com.valnedex.fanfarelite2;

import com.valnedex.billing.util.BillingResult;
import com.valnedex.billing.util.Purchase;
import com.valnedex.billing.util.PurchaseFinishedListener;
import com.valnedex.common.sg1.SG1;

final class UpgradeResultListener implements PurchaseFinishedListener {
	// Listener for purchase of upgrade (called from in-app billing).
	final Fanfare_main main;
	
	UpgradeResultListener(Fanfare_main main) {
		this.main = main;
	}
	
	@Override
	public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
		
		// Cleared before the result is checked, so the upgrade menu works again after either
		// success or failure.
		main.purchaseInProgress = false;
		
		if (result.isFailure()) {
			// Handle failure.
			main.showBillingMessage("There has been an error upgrading (error: "+result.toString()+")");
		} else {
			if(purchase.getSku()
					.equals("fanfare_lite_upgrade")) {
				main.onUpgradeComplete();
				main.showBillingMessage("Thankyou for upgrading "+SG1.appName);
			}
		}
	}
}
