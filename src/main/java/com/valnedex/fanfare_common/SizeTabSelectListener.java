package com.valnedex.fanfare_common;

import android.support.design.widget.bu;
import android.support.design.widget.bz;

final class SizeTabSelectListener implements bu {
  private final Fanfare_size activity;

  SizeTabSelectListener(final Fanfare_size activity) {
    this.activity = activity;
  }

  @Override
  public final void a(final bz tab) {
    activity.tabLayout.a(tab.c());
    // refreshLayout runs before showAdvanced changes, so it sees the previous tab's value.
    Fanfare_size.refreshLayout(activity);
    switch (tab.c()) {
      case 0:
        Fanfare_size.showAdvanced = true;
        break;
      case 1:
        Fanfare_size.showAdvanced = false;
        break;
      case 2:
        Fanfare_size.showAdvanced = false;
        // Tab 2 also resets the sizes after advanced mode is turned off.
        Fanfare_size.resetSizes();
        break;
      default:
        break;
    }
    activity.invalidateOptionsMenu();
  }
}
