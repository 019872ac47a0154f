package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class LimitPagerAdapter extends FragmentPagerAdapter {
  private final Fanfare_limit activity;

  public LimitPagerAdapter(final Fanfare_limit activity,
                           final FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(final int positon) {
    // Every position other than 0 yields the data page. A higher getCount() without a new
    // case repeats that page.
    switch (positon) {
      case 0:
        return new LimitInputFragment();
      default:
        return new LimitDataFragment();
    }
  }

  @Override
  public final int getCount() {
    // This count must match the cases handled in getItem and getPageTitle.
    return 2;
  }

  @Override
  public final CharSequence getPageTitle(final int position) {
    switch (position) {
      case 0:
        return "Input";
      default:
        return "Data";
    }
  }
}
