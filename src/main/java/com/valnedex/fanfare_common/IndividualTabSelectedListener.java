package com.valnedex.fanfare_common;

import android.support.design.widget.bu;
import android.support.design.widget.bz;

final class IndividualTabSelectedListener implements bu
{
	final Fanfare_individual activity;

    IndividualTabSelectedListener(final Fanfare_individual activityArg)
    {
        activity = activityArg;
    }

    /**
     * inputTabActive is set true on tab 0 and false on tab 1. Any other index leaves it unchanged.
     */
    @Override
    public final void a(final bz tab)
    {
        activity.pager.a(tab.c());
        activity.refreshTabs();
        switch(tab.c())
        {
        case 0:
        	Fanfare_individual.inputTabActive = true;
        	break;
        case 1:
        	// Runs only while preferencesHandled is false.
        	if(! Fanfare_individual.preferencesHandled) FF.handlePreferences(1, activity.getBaseContext());
        	Fanfare_individual.inputTabActive = false;
        	break;
        default: break;
        }
        // Comes last, so the rebuilt menu sees the updated inputTabActive.
        activity.invalidateOptionsMenu();
    }
}
