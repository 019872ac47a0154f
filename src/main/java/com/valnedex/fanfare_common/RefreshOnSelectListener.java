/*
 * Spinner selection handler for the limit input page that reruns readInputs and updateDisplay.
 * Clearing the selection does nothing.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class RefreshOnSelectListener implements AdapterView.OnItemSelectedListener {
  private final LimitInputFragment fragment;

  RefreshOnSelectListener(final LimitInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    // Any selection reruns validation. The position is ignored, and updateDisplay then
    // runs.
    boolean isValid = Fanfare_limit.readInputs(fragment.getActivity());
    // Unlike UnitSpinnerListener, this does not change which dimension fields are visible.
    Fanfare_limit.updateDisplay(isValid);
  }

  @Override
  public final void onNothingSelected(final AdapterView<?> parent) {
  }
}
