package com.valnedex.fanfare_common;

import android.support.design.widget.bu;
import android.support.design.widget.bz;

final class TabSelectedListener implements bu
{
	final Fanfare_calculate_flowrate_rev owner;

	TabSelectedListener( Fanfare_calculate_flowrate_rev fanfare )
	{
		owner = fanfare;
	}

	@Override
	public final void a( bz tab)
	{
		// The pager is moved from the tab before the owner's static step runs, so that step sees
		// the new page.
		owner.viewPager.a( tab.c() );
		Fanfare_calculate_flowrate_rev.access$1500( owner );
	}
}
