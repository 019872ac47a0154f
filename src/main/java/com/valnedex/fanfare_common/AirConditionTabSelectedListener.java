package com.valnedex.fanfare_common;

// detect tab selection
final class AirConditionTabSelectedListener
implements android.support.design.widget.bu
{
	AirConditionTabSelectedListener(Fanfare_air_condition aActivity)
	{
		activity = aActivity;
	}

	@Override
	public final void a(android.support.design.widget.bz aTab)
	{
		// change current page to selected page
		activity.pager.a(aTab.c());

		activity.g();

		// Tabs 1 and 2 refresh in the same way, while tab 0 only switches page. The getBaseContext
		// result is discarded.
		switch(aTab.c())
		{
			case 1:
				activity.getBaseContext();
				Fanfare_air_condition.refreshTab(activity);
				break;

			case 2:
				activity.getBaseContext();
				Fanfare_air_condition.refreshTab(activity);
				break;

			default:
				break;
		}

	}

	// calling activity
	final Fanfare_air_condition activity;
}
