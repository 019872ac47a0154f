/*
 * Supplies the main screen's pager with one page, a MainListFragment. FragmentPagerAdapter calls
 * getItem only when the fragment manager does not already hold that page.
 */
package com.valnedex.fanfarelite2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class MainPagerAdapter extends FragmentPagerAdapter {
	final Fanfare_main main;
	
    public MainPagerAdapter(Fanfare_main main, FragmentManager fm) {
    	super(fm);
    	this.main = main;
    }
   
    @Override
    public final Fragment getItem(int position) {
  		return new MainListFragment();
    }
 
    @Override
    public final int getCount() {
        return 1;
    }
    
}
