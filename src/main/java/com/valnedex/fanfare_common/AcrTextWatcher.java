/*
 * Recomputes the ACR flowrate on every change in the ACR fields it is attached to; of its three
 * callbacks, only onTextChanged does anything.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class AcrTextWatcher
implements TextWatcher
{
	AcrTextWatcher(AcrFragment aAcrFragment)
	{
		acrFragment = aAcrFragment;
	}

	@Override
	public final void afterTextChanged(Editable arg0)
	{
		// do nothing

	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		// do nothing

	}

	/**
	 * This runs during each edit, so empty or partly typed text reaches updateAcrFlowrate.
	 */
	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		// update ACR flowrate calculation
		Fanfare_calculate_flowrate_standalone.updateAcrFlowrate();

	}

	// owning fragment
	final AcrFragment acrFragment;
}
