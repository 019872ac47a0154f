package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Two tabs: Input at index 0 and Data at every other index.
 */
public final class IndividualPagerAdapter  extends FragmentPagerAdapter //Maintains the fragments to the tabs
{
    final Fanfare_individual activity;

    public IndividualPagerAdapter(final Fanfare_individual activityArg, final FragmentManager fm)
    {
        super(fm);
		activity = activityArg;
    }

    @Override
    public final Fragment getItem(final int i)
	{
        // Builds a new fragment on each call.
        switch (i)
        {
        case 0: //Input Tab
        	return new IndividualInputFragment();
        default: //Data Tab
        	return new IndividualDataFragment();
        }
    }

    @Override
    public final int getCount()
	{
        // Must match the cases in getItem and getPageTitle. Raising it without adding cases
        // repeats the Data tab.
        return 2; //get item count - equal to number of tabs   
    }
    
    @Override
    public final CharSequence getPageTitle(final int position)
	{
        switch (position)
        {
        case 0: //Input Tab
        	return "Input";
        default: //Data Tab
        	return "Data";
        }
    }
}
