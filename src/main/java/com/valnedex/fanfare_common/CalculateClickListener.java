package com.valnedex.fanfare_common;

import android.view.View;

// The area checkbox: switches between width × length and a typed area, then updates the outputs.
final class CalculateClickListener implements View.OnClickListener
{
	final RevisionFragment owner;

	CalculateClickListener( RevisionFragment revisionFragment )
	{
		owner = revisionFragment;
	}

	@Override
	public final void onClick( View v )
	{
		Fanfare_calculate_flowrate_rev.updateAreaMode();
		Fanfare_calculate_flowrate_rev.updateOutputs();
	}
}
