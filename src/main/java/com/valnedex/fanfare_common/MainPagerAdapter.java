/*
 * Feeds the two pages of Fanfare_default's pager: position 0 creates a new settings page and any
 * other position a values page, with the titles 1 and 2. Because getCount returns 2, the default
 * branches serve position 1.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

// adapter class to allow user to swipe
// between settings and values screens
public final class MainPagerAdapter
extends FragmentPagerAdapter
{
	public MainPagerAdapter(Fanfare_default aActivity1, FragmentManager aFragmentManager)
	{
		super(aFragmentManager);
		activity = aActivity1;
	}

	/**
	 * A fresh fragment is made on each call, and the adapter keeps no reference to it.
	 */
	@Override
	public final Fragment getItem(int aPosition)
	{
		Fragment localFragment;

		switch(aPosition)
		{
			case 0:
				localFragment = new SettingsFragment();
				break;

			default:
				localFragment = new ValuesFragment();
				break;
		}
		return localFragment;
	}

	@Override
	public final int getCount()
	{
		return 2;
	}

	@Override
	public final CharSequence getPageTitle(int aPosition)
	{
		CharSequence localPageTitle;

		switch(aPosition)
		{
			case 0:
				localPageTitle = "1";
				break;

			default:
				localPageTitle = "2";
				break;
		}
		return localPageTitle;
	}

	// parent activity
	final Fanfare_default activity;
}
