/*
 * A click on the area check box refreshes the flow rate fields first and only then recalculates.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class FlowrateCheckBoxListener implements View.OnClickListener {
	final FlowrateDetailsFragment
		fragment;
	
	FlowrateCheckBoxListener(final FlowrateDetailsFragment fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void onClick(final View view) {
		Fanfare_calculate_flowrate.refreshFields();
		Fanfare_calculate_flowrate.recalculate();
	}
}
