/*
 * Supplies the three pages of the air condition screen to a support-library view pager. Each
 * getItem call builds a new fragment for its position, and getPageTitle names the matching tab: 0
 * is conditions, 1 is properties, and any other position is ratios.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;

public final class AirConditionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final Fanfare_air_condition
		airCondition;

	public AirConditionPagerAdapter(
		final Fanfare_air_condition airCondition2,
		final android.support.v4.app.FragmentManager fm
	) {
		super(fm);
		this.airCondition = airCondition2;
	}
	
	@Override
	public final int getCount() {
		// The count must match the cases in both switches below, because every position past 1
		// falls through to the ratios page.
		return 3;
	}
	
	@Override
	public final Fragment getItem(final int position) {
		final Fragment result;
		switch(position) {
		case 0:
			result = new AirConditionFragment();
			break;
		case 1:
			result = new AirConditionPropertiesFragment();
			break;
		default:
			result = new AirConditionRatiosFragment();
			break;
		}
		return result;
	}
	
	@Override
	public final CharSequence getPageTitle(final int position) {
		final String result;
		switch(position) {
		case 0:
			result = "Conditions";
			break;
		case 1:
			result = "Properties";
			break;
		default:
			result = "Ratios";
			break;
		}
		return result;
	}
}
