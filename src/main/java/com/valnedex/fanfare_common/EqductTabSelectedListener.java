/*
 * Keeps Fanfare_eqduct's view pager in step with its tab bar: selecting a tab moves the pager to
 * the tab's position and then calls Fanfare_eqduct.hideKeyboard, while unselect and reselect do
 * nothing.
 */
package com.valnedex.fanfare_common;

// detect tab selection
final class EqductTabSelectedListener
implements android.support.design.widget.TabLayout.OnTabSelectedListener
{
	EqductTabSelectedListener(Fanfare_eqduct aActivity)
	{
		activity = aActivity;
	}

	@Override
	public final void onTabSelected(android.support.design.widget.TabLayout.Tab aTab)
	{
		// change current page to selected page
		activity.viewPager.setCurrentItem(aTab.getPosition());

		Fanfare_eqduct.hideKeyboard(activity);

	}

	@Override
	public final void onTabUnselected(android.support.design.widget.TabLayout.Tab aTab)
	{
	}

	@Override
	public final void onTabReselected(android.support.design.widget.TabLayout.Tab aTab)
	{
	}

	// calling activity
	final Fanfare_eqduct activity;
}
