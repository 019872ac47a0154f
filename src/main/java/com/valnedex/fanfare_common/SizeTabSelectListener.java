/*
 * Tab handler for the size screen. It moves the pager to the chosen tab, hides the keyboard, sets
 * Fanfare_size.showAdvanced for that tab, and rebuilds the options menu.
 */
package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

final class SizeTabSelectListener implements TabLayout.OnTabSelectedListener {
  private final Fanfare_size activity;

  SizeTabSelectListener(final Fanfare_size activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabSelected(final TabLayout.Tab tab) {
    activity.viewPager.setCurrentItem(tab.getPosition());
    Fanfare_size.hideKeyboard(activity);
    // Tab 0 turns showAdvanced on, and tabs 1 and 2 turn it off. Tab 2 also calls resetSizes. Any
    // other position leaves the flag unchanged.
    switch (tab.getPosition()) {
      case 0:
        Fanfare_size.showAdvanced = true;
        break;
      case 1:
        Fanfare_size.showAdvanced = false;
        break;
      case 2:
        Fanfare_size.showAdvanced = false;
        Fanfare_size.resetSizes();
        break;
      default:
        break;
    }
    // Runs after the flag is set, so the rebuilt menu reads the new value.
    activity.invalidateOptionsMenu();
  }

  @Override
  public final void onTabUnselected(final TabLayout.Tab tab) {
  }

  @Override
  public final void onTabReselected(final TabLayout.Tab tab) {
  }
}
