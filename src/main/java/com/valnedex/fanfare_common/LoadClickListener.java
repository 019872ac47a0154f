/*
 * Click listener that hands the activity of the LoadFragment it was built with to
 * Fanfare_calculate_flowrate_rev.openAirConditions.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class LoadClickListener implements View.OnClickListener
{
	final LoadFragment owner;
	
	LoadClickListener( LoadFragment loadFragment )
	{
		owner = loadFragment;
	}

	@Override
	public final void onClick( View v )
	{
		// Forwards owner.getActivity() to openAirConditions on every click.
		Fanfare_calculate_flowrate_rev.openAirConditions( owner.getActivity() );
	}
}
