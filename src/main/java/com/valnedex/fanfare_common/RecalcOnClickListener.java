package com.valnedex.fanfare_common;

import android.view.View;

final class RecalcOnClickListener implements View.OnClickListener {
  private final LimitInputFragment fragment;

  RecalcOnClickListener(final LimitInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    // The same two steps as RefreshOnClickListener, in the same order.
    final boolean isValid = Fanfare_limit.readInputs(fragment.getActivity());
    Fanfare_limit.updateDisplay(isValid);
  }
}
