/*
 * Shape selection handler that maps the chosen spinner position to a duct category and that
 * category's flag, stores both in FF, then recalculates through Fanfare_list.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class FormulaSelectListener implements AdapterView.OnItemSelectedListener {
  private final ItemInputFragment fragment;

  FormulaSelectListener(final ItemInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    // Reads the spinner's current position, not the position argument, and indexes one past it.
    // For example, position 0 reads shapeIndexList[1].
    FF.ductCategory = FF.shapeIndexList[Fanfare_list.shapeSpinner.getSelectedItemPosition() + 1];
    // Must come after ductCategory is set, because ductShape is looked up from it.
    FF.ductShape = FF.ductFlags[FF.ductCategory];
    Fanfare_list.updateLists(Fanfare_list.readInputs(fragment.getActivity()), fragment.getContext());
  }

  @Override
  public final void onNothingSelected(final AdapterView<?> parent) {
  }
}
