/*
 * Recalculates the load-based flowrate whenever a watched field changes; FlowrateLoadFragment
 * attaches it to the load, temperature difference, margin and flowrate fields, and only
 * onTextChanged acts.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class FlowrateLoadTextWatcher
implements TextWatcher
{
	FlowrateLoadTextWatcher(FlowrateLoadFragment aFlowrateLoadFragment)
	{
		flowrateLoadFragment = aFlowrateLoadFragment;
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
	 * Fires during each edit, so empty or partial text reaches updateLoadFlowrate.
	 */
	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		// update flowrate calculation
		Fanfare_calculate_flowrate_standalone.updateLoadFlowrate();

	}

	// owning fragment
	final FlowrateLoadFragment flowrateLoadFragment;
}
