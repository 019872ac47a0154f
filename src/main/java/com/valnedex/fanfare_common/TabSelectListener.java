package com.valnedex.fanfare_common;

import android.support.design.widget.bu;
import android.support.design.widget.bz;

final class TabSelectListener implements bu {
  private final Fanfare_list activity;

  TabSelectListener(final Fanfare_list activity) {
    this.activity = activity;
  }

  @Override
  public final void a(final bz tab) {
    activity.tabLayout.a(tab.c());
    activity.refreshTitles();
    // Only tab indexes 0 and 1 change modes. Other indexes just refresh the titles and menu.
    switch (tab.c()) {
      case 0:
        Fanfare_list.rectangularMode = false;
        Fanfare_list.listMode = true;
        activity.c().a("Select from List");
        activity.c().b("");
        break;
      case 1:
        if (!Fanfare_list.settingsLoaded)
          FF.handlePreferences(1, activity.getBaseContext());
        // Shape 1 is the single-dimension case, so every other shape counts as rectangular.
        Fanfare_list.rectangularMode = FF.ductShape != 1;
        Fanfare_list.listMode = false;
        if (FF.spareIntQ > 490) {
          activity.c().a(FF.summaryTitle);
          activity.c().b(FF.summarySubtitle);
        } else {
          activity.c().a("");
          activity.c().b("");
        }
        break;
      default:
        break;
    }
    // This runs for every tab, so the menu is rebuilt to match the new mode.
    activity.invalidateOptionsMenu();
  }
}
