/*
 * Supplies the three pages of the sizing screen to a view pager. Position 0 is input, 1 is ducts,
 * and any other position is options. Each getItem call builds a new fragment, and getPageTitle
 * names its tab to match.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;

public final class FanfarePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final Fanfare_size
		fanfareSize;

	public FanfarePagerAdapter(
		final Fanfare_size fanfareSize2,
		final android.support.v4.app.FragmentManager fm
	) {
		super(fm);
		this.fanfareSize = fanfareSize2;
	}
	
	@Override
	public final int getCount() {
		// Must stay in step with the cases in the two switches below.
		return 3;
	}
	
	@Override
	public final Fragment getItem(final int position) {
		final Fragment result;
		switch(position) {
		case 0:
			result = new InputFragment2();
			break;
		case 1:
			result = new DuctsFragment();
			break;
		default:
			result = new OptionsFragment();
			break;
		}
		return result;
	}
	
	@Override
	public final CharSequence getPageTitle(final int position) {
		final String result;
		switch(position) {
		case 0:
			result = "Input";
			break;
		case 1:
			result = "Ducts";
			break;
		default:
			result = "Options";
			break;
		}
		return result;
	}
}
