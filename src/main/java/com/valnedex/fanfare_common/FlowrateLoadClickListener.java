package com.valnedex.fanfare_common;

import android.view.View;

/**
 * Handles taps on the flowrate field by passing the fragment's getActivity() to openAirCondition.
 */
final class FlowrateLoadClickListener
implements View.OnClickListener
{
	FlowrateLoadClickListener(FlowrateLoadFragment aFlowrateLoadFragment)
	{
		flowrateLoadFragment = aFlowrateLoadFragment;
	}

	@Override
	public final void onClick(View arg0)
	{
		Fanfare_calculate_flowrate_standalone.openAirCondition(flowrateLoadFragment.getActivity());

	}

	// owning fragment
	final FlowrateLoadFragment flowrateLoadFragment;
}
