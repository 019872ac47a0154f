package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

// detect tab selection
final class AirConditionTabSelectedListener
implements TabLayout.OnTabSelectedListener
{
	AirConditionTabSelectedListener(Fanfare_air_condition aActivity)
	{
		activity = aActivity;
	}

	@Override
	public final void onTabSelected(TabLayout.Tab aTab)
	{
		// change current page to selected page
		activity.viewPager.setCurrentItem(aTab.getPosition());

		activity.hideKeyboard();

		// Tabs 1 and 2 refresh in the same way, while tab 0 only switches page.
		switch(aTab.getPosition())
		{
			case 1:
				Fanfare_air_condition.applyInputs(activity);
				break;

			case 2:
				Fanfare_air_condition.applyInputs(activity);
				break;

			default:
				break;
		}

	}

	@Override
	public final void onTabUnselected(TabLayout.Tab aTab)
	{
	}

	@Override
	public final void onTabReselected(TabLayout.Tab aTab)
	{
	}

	// calling activity
	final Fanfare_air_condition activity;
}
