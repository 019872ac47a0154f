/*
 * Tab listener that moves owner's viewPager to the selected tab's position and then hides the
 * keyboard through Fanfare_calculate_flowrate_rev.hideKeyboard.
 */
package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

final class TabSelectedListener implements TabLayout.OnTabSelectedListener
{
	final Fanfare_calculate_flowrate_rev owner;

	TabSelectedListener( Fanfare_calculate_flowrate_rev fanfare )
	{
		owner = fanfare;
	}

	@Override
	public final void onTabSelected( TabLayout.Tab tab)
	{
		owner.viewPager.setCurrentItem( tab.getPosition() );
		Fanfare_calculate_flowrate_rev.hideKeyboard( owner );
	}

	@Override
	public final void onTabUnselected( TabLayout.Tab tab) {}

	@Override
	public final void onTabReselected( TabLayout.Tab tab) {}
}
