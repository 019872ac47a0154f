/*
 * Keeps the flow rate screen's view pager in step with its tab bar. Selecting a tab moves the
 * pager to the same position; unselecting or reselecting a tab does nothing.
 */
package com.valnedex.fanfare_common;

final class FlowrateTabListener implements android.support.design.widget.TabLayout.OnTabSelectedListener {
	final Fanfare_calculate_flowrate
		flowrate;

	FlowrateTabListener(final Fanfare_calculate_flowrate flowrate2) {
		this.flowrate = flowrate2;
	}
	
	/**
	 * The pager is updated first, and hideKeyboard runs after it.
	 */
	@Override
	public final void onTabSelected(
		final android.support.design.widget.TabLayout.Tab tab
	) {
		// The tab position is used directly as the page index, so the order of tabs and pages must
		// match.
		this.flowrate.viewPager.setCurrentItem(tab.getPosition());
		this.flowrate.hideKeyboard();
	}

	@Override
	public final void onTabUnselected(final android.support.design.widget.TabLayout.Tab tab) {
	}

	@Override
	public final void onTabReselected(final android.support.design.widget.TabLayout.Tab tab) {
	}
}
