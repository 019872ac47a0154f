/*
 * Second radio button handler that makes the same readInputs-then-updateLists call as
 * FirstRadioClickListener.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class SecondRadioClickListener implements View.OnClickListener {
  private final ItemInputFragment fragment;

  SecondRadioClickListener(final ItemInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    Fanfare_list.updateLists(Fanfare_list.readInputs(fragment.getActivity()), fragment.getContext());
  }
}
