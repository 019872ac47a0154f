package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Three tabs in a fixed order: Input, Motor, Current.
 */
public final class FanmotorPagerAdapter extends FragmentPagerAdapter //Maintains the fragments to the tabs
{
    final Fanfare_fanmotor activity;

	public FanmotorPagerAdapter(final Fanfare_fanmotor activityArg, final FragmentManager fm)
    {
        super(fm);
		activity = activityArg;
    }

    @Override
    public final Fragment getItem(final int i)
	{
	        // Builds a new fragment on each call. Any index other than 0 and 1 yields the Current
	        // tab.
	        switch (i)
	        {
	        case 0: //Input Tab
	        	return new FanmotorFragment();
	        case 1: //Motor Tab
	        	return new FanmotorMotorFragment();
	        default: //Current Tab
	        	return new FanmotorCurrentFragment();
	        }
    }

    @Override
    public final int getCount()
	{
        // Must match the cases in getItem and getPageTitle. Raising it without adding cases
        // repeats the Current tab.
        return 3; //get item count - equal to number of tabs   
    }
    
    @Override
    public final CharSequence getPageTitle(final int position)
	{
        switch (position)
        {
        case 0: //Input Tab
        	return "Input";
        case 1: //Motor Tab
        	return "Motor";
        default: //Current Tab
        	return "Current";
        }
    }
}
