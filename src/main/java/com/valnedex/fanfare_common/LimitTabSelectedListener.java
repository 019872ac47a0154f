package com.valnedex.fanfare_common;

import android.support.design.widget.bu;
import android.support.design.widget.bz;

final class LimitTabSelectedListener implements bu
{
	final Fanfare_limit activity;

	LimitTabSelectedListener(final Fanfare_limit activityArg)
	{
		activity = activityArg;
	}

    /**
     * access$1800 runs for every tab. Only tab 1 adds preference handling, and only while
     * preferencesHandled is false.
     */
    @Override
	public final void a(final bz tab)
    {
        activity.pager.a(tab.c());
        Fanfare_limit.access$1800(activity);
        switch (tab.c())
        {
        case 1:
        	if(! Fanfare_limit.preferencesHandled) FF.handlePreferences(1, activity.getBaseContext());
        	break;
        default: break;
        }
    }
}
