package com.valnedex.fanfare_common;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
  private final ItemInputFragment fragment;

  ShowDialogClickListener(final ItemInputFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * ItemInputFragment attaches this to the air condition field. Every tap opens Air Condition.
   */
  @Override
  public final void onClick(final View view) {
    Fanfare_list.openAirCondition(fragment.getActivity());
  }
}
