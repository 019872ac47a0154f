/*
 * Tab handler for the list screen. It moves the pager, hides the keyboard, sets Fanfare_list's
 * display flags and the action bar title for the chosen tab, then rebuilds the options menu.
 */
package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

final class TabSelectListener implements TabLayout.OnTabSelectedListener {
  private final Fanfare_list activity;

  TabSelectListener(final Fanfare_list activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabSelected(final TabLayout.Tab tab) {
    activity.viewPager.setCurrentItem(tab.getPosition());
    activity.hideKeyboard();
    switch (tab.getPosition()) {
      case 0:
        Fanfare_list.showDimensions = false;
        Fanfare_list.showFlowrateActions = true;
        activity.getSupportActionBar().setTitle("Select from List");
        activity.getSupportActionBar().setSubtitle("");
        break;
      case 1:
        // FF.handlePreferences(1, ...) is skipped while Fanfare_list.hasError is set.
        if (!Fanfare_list.hasError)
          FF.handlePreferences(1, activity.getBaseContext());
        // Dimensions are shown for every duct shape flag except 1, the flag UnitSpinnerListener
        // treats as a single diameter.
        Fanfare_list.showDimensions = FF.ductShape != 1;
        Fanfare_list.showFlowrateActions = false;
        // FF supplies the title and subtitle only when spareIntQ is above 490. At 490 or below,
        // both are cleared, so a title from an earlier visit does not remain.
        if (FF.spareIntQ > 490) {
          activity.getSupportActionBar().setTitle(FF.summaryTitle);
          activity.getSupportActionBar().setSubtitle(FF.summarySubtitle);
        } else {
          activity.getSupportActionBar().setTitle("");
          activity.getSupportActionBar().setSubtitle("");
        }
        break;
      default:
        break;
    }
    activity.invalidateOptionsMenu();
  }

  @Override
  public final void onTabUnselected(final TabLayout.Tab tab) {
  }

  @Override
  public final void onTabReselected(final TabLayout.Tab tab) {
  }
}
