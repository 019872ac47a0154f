/*
 * Supplies the two pages of the flowrate screen to a view pager: position 0 is the load page,
 * titled Load, and any other position is the ACR page, titled ACR. Because getCount returns 2, a
 * pager asks only for positions 0 and 1.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// adapter class to allow user to swipe
// between load and acr flowrate screens
public final class FlowratePagerAdapter extends FragmentPagerAdapter
{
	public FlowratePagerAdapter(Fanfare_calculate_flowrate_standalone aActivity1, FragmentManager aFragmentManager)
	{
		super(aFragmentManager);
		activity = aActivity1;
	}

	/**
	 * A new fragment instance is made on each call, and the default branch is what serves position
	 * 1.
	 */
	@Override
	public final Fragment getItem(int aPosition)
	{
		Fragment localFragment;

		switch(aPosition)
		{
			case 0:
				localFragment = new FlowrateLoadFragment();
				break;

			default:
				localFragment = new AcrFragment();
				break;
		}
		return localFragment;
	}

	@Override
	public final int getCount()
	{
		return 2;
	}

	@Override
	public final CharSequence getPageTitle(int aPosition)
	{
		CharSequence localPageTitle;

		switch(aPosition)
		{
			case 0:
				localPageTitle = "Load";
				break;

			default:
				localPageTitle = "ACR";
				break;
		}
		return localPageTitle;
	}

	// parent activity
	final Fanfare_calculate_flowrate_standalone activity;
}
