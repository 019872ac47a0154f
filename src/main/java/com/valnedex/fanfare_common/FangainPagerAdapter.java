package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;

/**
 * Single-page adapter. getCount() returns 1, and every position gets a new FangainFragment.
 */
public final class FangainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final Fanfare_fangain fangain;

    public FangainPagerAdapter(Fanfare_fangain fangain,android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.fangain = fangain;
    }

    @Override
    public final Fragment getItem(int pos){//Return the fragment for a page position.
      Fragment rv;

      switch (pos) {
      case 0:
    	  rv = new FangainFragment();
      break;
      default:
    	  rv = new FangainFragment();
      break;
      }

      return rv;
    }

    @Override
    public final int getCount() {return 1;}

}
