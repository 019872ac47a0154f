/*
 * Drives Fanfare_default's pager from its tab bar: choosing a tab sets the pager to that tab's
 * position and then hides the keyboard through Fanfare_default; the other two callbacks are empty.
 */
package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

// detect tab selection
final class FlowrateTabSelectedListener
implements TabLayout.OnTabSelectedListener
{
	FlowrateTabSelectedListener(Fanfare_default aActivity)
	{
		activity = aActivity;
	}

	@Override
	public final void onTabSelected(TabLayout.Tab aTab)
	{
		// change current page to selected page
		activity.pager.setCurrentItem(aTab.getPosition());

		Fanfare_default.hideKeyboard(activity);

	}

	@Override
	public final void onTabUnselected(TabLayout.Tab aTab) {}

	@Override
	public final void onTabReselected(TabLayout.Tab aTab) {}

	// calling activity
	final Fanfare_default activity;
}
