/*
 * Supplies a two-page pager: position 0 is titled "Load" and built as a FlowrateInputFragment, and
 * any other position is titled "ACR" and built as a FlowrateDetailsFragment.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;

public final class CalculateFlowratePagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
	final Fanfare_calculate_flowrate flowrate;
	
	public CalculateFlowratePagerAdapter( Fanfare_calculate_flowrate flowrate, android.support.v4.app.FragmentManager fm )
	{
		super( fm );
		this.flowrate = flowrate;
	}

	@Override
	public final int getCount() {return( 2 );}

	@Override
	public final CharSequence getPageTitle( int position )
	{
		String retval;
		
		switch( position )
		{
			case 0:
				retval = "Load";
				break;

			default:
				retval = "ACR";
				break;
		}

		return retval;
	}

	@Override
	public final Fragment getItem( int i )
	{
		Fragment retval;
		
		switch( i )
		{
			case 0:
				retval = new FlowrateInputFragment();
				break;

			default:
				retval = new FlowrateDetailsFragment();
				break;
		}
		
		return retval;
	}
}
