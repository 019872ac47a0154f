/*
 * Builds each page on request: a new LoadFragment at position 0 and a new RevisionFragment at any
 * other position.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// Pages of the Capacity, Air Change Rate screen: "Load", then "ACR".
final class CalculateTabsAdapter extends FragmentPagerAdapter
{
	/**
	 * The activity argument is not kept; only the fragment manager reaches the base adapter.
	 */
	CalculateTabsAdapter( Fanfare_calculate_flowrate_rev fanfare, FragmentManager fragmentManager )
	{
		super( fragmentManager );
	}

	@Override
	public final Fragment getItem( int position )
	{
		return position == 0 ? new LoadFragment() : new RevisionFragment();
	}

	@Override
	public final int getCount()
	{
		return 2;
	}

	@Override
	public final CharSequence getPageTitle( int position )
	{
		// Every position but 0 is titled ACR, so titles and pages only match while getCount stays
		// 2.
		return position == 0 ? "Load" : "ACR";
	}
}
