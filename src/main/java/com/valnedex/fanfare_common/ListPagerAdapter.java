package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public final class ListPagerAdapter extends FragmentPagerAdapter {
  private final Fanfare_list activity;

  public ListPagerAdapter(final Fanfare_list activity,
                          final android.support.v4.app.FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(final int positon) {
    // Every position other than 0 yields the list page. A higher getCount() without a new
    // case repeats that page.
    switch (positon) {
      case 0:
        return new ItemInputFragment();
      default:
        return new ItemListFragment();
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
        return "List";
    }
  }
}
