/*
 * Handles each tap on the volume lock checkbox by reapplying the lock mode and then recomputing
 * the ACR flowrate, both through static calls on Fanfare_calculate_flowrate_standalone.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class AcrCheckBoxClickListener
implements View.OnClickListener
{
	AcrCheckBoxClickListener(AcrFragment aAcrFragment)
	{
		acrFragment = aAcrFragment;
	}

	@Override
	public final void onClick(View arg0)
	{
		Fanfare_calculate_flowrate_standalone.updateLockMode();

		// update ACR flowrate calculation
		Fanfare_calculate_flowrate_standalone.updateAcrFlowrate();

	}

	// owning fragment
	final AcrFragment acrFragment;
}
