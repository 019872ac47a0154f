package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;

/**
 * Two-page adapter. The count in getCount() must agree with the position rules in getItem and
 * getPageTitle.
 */
public final class DuctPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final Fanfare_eqduct duct;

    public DuctPagerAdapter(Fanfare_eqduct duct, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.duct = duct;
    }

    /**
     * A new fragment is created on each call. Any position other than 0 gives Duct2Fragment.
     */
    @Override
    public final Fragment getItem(int pos){//Return the fragment for a page position.
        Fragment rv;

        switch (pos) {
            case 0:
                rv = new EqductFragment();
                break;
            default:
                rv = new Duct2Fragment();
                break;
        }

        return rv;
    }

    @Override
    public final int getCount() {
        return 2;
    }  //Return the item count.

    /**
     * Titles follow the same rule as the fragment switch: anything but 0 is "Duct 2".
     */
    @Override
    public final CharSequence getPageTitle(int pos){//Get page title
        String rv = "";
        switch (pos) {
            case 0:
                rv = "Duct 1";
                break;
            default:
                rv = "Duct 2";
                break;

        }

        return rv;
    }

}
