/*
 * Starts the in-app purchase of the upgrade product when OK is pressed in the upgrade confirmation
 * dialog.
 */
package com.valnedex.fanfarelite2;

import android.content.DialogInterface;

final class ConfirmUpgradeListener implements DialogInterface.OnClickListener {
	final Fanfare_main main;
	
	ConfirmUpgradeListener(Fanfare_main main) {
		this.main = main;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {

		// implement purchase of full version, using in-app billing
		main.purchaseInProgress = true;
		// The flag set above makes the upgrade menu item ignore taps until the purchase listener,
		// or a return to the activity, clears it.
		try {
			main.billingHelper.launchPurchaseFlow(main,
					"fanfare_lite_upgrade",
					main.purchaseListener, "");
		} catch(Exception e) {
			;
		}
		
	}
}
