/*
 * Handles the Cancel button of the upgrade confirmation dialog by clearing the shared purchase
 * flag, so the upgrade menu item responds to taps again.
 */
package com.valnedex.fanfarelite2;

import android.content.DialogInterface;

final class CancelUpgradeListener implements DialogInterface.OnClickListener {
	final Fanfare_main main;
	
	CancelUpgradeListener(Fanfare_main main) {
		this.main = main;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// Purchase no longer in progress.
		main.purchaseInProgress = false;
	}
}
