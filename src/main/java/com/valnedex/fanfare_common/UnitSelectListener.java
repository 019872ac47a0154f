/*
 * Material selection handler that reruns readInputs and updateLists. Unlike FormulaSelectListener,
 * it leaves FF's duct fields alone. Clearing the selection does nothing.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class UnitSelectListener implements AdapterView.OnItemSelectedListener {
  private final ItemInputFragment fragment;

  UnitSelectListener(final ItemInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    Fanfare_list.updateLists(Fanfare_list.readInputs(fragment.getActivity()), fragment.getContext());
  }

  @Override
  public final void onNothingSelected(final AdapterView<?> parent) {
  }
}
