/*
 * Click handler for the limit input page that reads the inputs from the fragment's activity and
 * passes the result to Fanfare_limit.updateDisplay.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class RefreshOnClickListener implements View.OnClickListener {
  private final LimitInputFragment fragment;

  RefreshOnClickListener(final LimitInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    // Validation is captured, then passed to updateDisplay.
    final boolean isValid = Fanfare_limit.readInputs(fragment.getActivity());
    Fanfare_limit.updateDisplay(isValid);
  }
}
