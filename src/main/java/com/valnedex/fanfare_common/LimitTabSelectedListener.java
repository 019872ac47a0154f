/*
 * Drives Fanfare_limit's pager from the tab bar. Unlike the individual screen's listener, it keeps
 * no input tab flag and does not invalidate the options menu.
 */
package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

final class LimitTabSelectedListener implements TabLayout.OnTabSelectedListener
{
	final Fanfare_limit activity;

	LimitTabSelectedListener(final Fanfare_limit activityArg)
	{
		activity = activityArg;
	}

    /**
     * hideKeyboard runs for every tab. Only tab 1 also saves the preferences, and only while
     * hasError is false.
     */
    @Override
	public final void onTabSelected(final TabLayout.Tab tab)
    {
        // The tab index is used directly as the page index, so the tab order must match the pager
        // adapter's page order.
        activity.viewPager.setCurrentItem(tab.getPosition());
        Fanfare_limit.hideKeyboard(activity);
        switch (tab.getPosition())
        {
        case 1:
        	if(! Fanfare_limit.hasError) FF.handlePreferences(1, activity.getBaseContext());
        	break;
        default: break;
        }
    }

    @Override
	public final void onTabUnselected(final TabLayout.Tab tab) {}

    @Override
	public final void onTabReselected(final TabLayout.Tab tab) {}
}
