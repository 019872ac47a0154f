/*
 * Keeps the pager in step with the tab bar and tracks whether the input tab is showing. When the
 * data tab opens, it calls FF.handlePreferences.
 */
package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

final class IndividualTabSelectedListener implements TabLayout.OnTabSelectedListener
{
	final Fanfare_individual activity;

    IndividualTabSelectedListener(final Fanfare_individual activityArg)
    {
        activity = activityArg;
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab)
    {
        activity.viewPager.setCurrentItem(tab.getPosition());
        // The keyboard is hidden on every switch, so one left open for an input field does not
        // stay over the other tab.
        activity.hideKeyboard();
        switch(tab.getPosition())
        {
        case 0:
        	Fanfare_individual.inputTabActive = true;
        	break;
        case 1:
        	// Saves the preferences only while hasError is false.
        	if(! Fanfare_individual.hasError) FF.handlePreferences(1, activity.getBaseContext());
        	Fanfare_individual.inputTabActive = false;
        	break;
        default: break;
        }
        // Called after inputTabActive has its new value, so the rebuilt options menu sees the
        // current tab.
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {}
}
