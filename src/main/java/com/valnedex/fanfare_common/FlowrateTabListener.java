package com.valnedex.fanfare_common;

final class FlowrateTabListener implements android.support.design.widget.bu {
	final Fanfare_calculate_flowrate
		flowrate;

	FlowrateTabListener(final Fanfare_calculate_flowrate flowrate2) {
		this.flowrate = flowrate2;
	}
	
	/**
	 * The pager is updated first, and refresh runs after it.
	 */
	@Override
	public final void a(
		final android.support.design.widget.bz tab
	) {
		this.flowrate.pager.a(tab.c());
		this.flowrate.refresh();
	}
}
