package com.valnedex.fanfare_common;

// detect tab selection
final class EqductTabSelectedListener
implements android.support.design.widget.bu
{
	EqductTabSelectedListener(Fanfare_eqduct aActivity)
	{
		activity = aActivity;
	}

	@Override
	public final void a(android.support.design.widget.bz aTab)
	{
		// change current page to selected page
		activity.pager.a(aTab.c());

		// Runs after the pager moves to the tab's index, which assumes tab and page indexes match.
		Fanfare_eqduct.access$2000(activity);

	}

	// calling activity
	final Fanfare_eqduct activity;
}
