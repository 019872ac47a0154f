/*
 * Continues the billing setup started by Fanfare_main.initBilling. A failure is recorded in
 * billingError, which makes the upgrade menu show that error. Success clears it and queries owned
 * purchases for InventoryListener.
 */
package com.valnedex.fanfarelite2;

import android.content.Context;

import com.valnedex.billing.util.BillingResult;
import com.valnedex.billing.util.SetupFinishedListener;
import com.valnedex.common.sg1.SG1;

final class SetupListener implements SetupFinishedListener {
	
	final Fanfare_main main;
	final Context context;
	
	SetupListener(Fanfare_main main, Context context) {
		this.main = main;
		this.context = context;
	}
	
	@Override
	public final void onSetupFinished(BillingResult result) {
		
		// Called when setup complete.
		if (!result.isSuccess()) {
			// Handle failure.
			main.billingError = result.toString();
		} else {
			// Initially, no errors: so arm button
			main.billingError = "";
			
			// Whether the query asks for details comes from an SG1 setting, read with the context
			// that was passed to initBilling.
			boolean queryDetails = SG1.getInventoryQueryFlag(context);
			main.billingHelper.queryInventoryAsync(
					queryDetails, main.inventoryListener);
		}
	}
}
