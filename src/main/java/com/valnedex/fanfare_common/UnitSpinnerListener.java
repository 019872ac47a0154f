/*
 * Shape selection handler for the limit input page. It looks up the chosen shape's flag, shows or
 * hides the height field and its label, and relabels the first dimension. It then reruns
 * validation and refreshes the display.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

import com.valnedex.common.sg1.SG1;

final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
  private final LimitInputFragment fragment;

  UnitSpinnerListener(final LimitInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    // As in FormulaSelectListener, it reads the spinner's own position and indexes one past it, so
    // position 2 reads shapeIndexList[3]. The result is not stored in FF here.
    final int newShape = FF.shapeIndexList[Fanfare_limit.shapeSpinner.getSelectedItemPosition() + 1];
    // Flag 1 hides the second dimension and labels the first one as a diameter
    switch (FF.ductFlags[newShape]) {
      case 1:
        Fanfare_limit.heightInput.setVisibility(View.INVISIBLE);
        // INVISIBLE, unlike GONE, keeps the field's space, so the layout does not shift.
        Fanfare_limit.heightInput.refreshDrawableState();
        Fanfare_limit.heightLabel.setVisibility(View.INVISIBLE);
        // The unit suffix is FF.lengthUnits indexed by SG1.units, so both labels follow the
        // current unit choice.
        Fanfare_limit.diameterLabel.setText("Diameter (" + FF.lengthUnits[SG1.units] + ")");
        break;
      default:
        Fanfare_limit.heightInput.setVisibility(View.VISIBLE);
        Fanfare_limit.heightInput.refreshDrawableState();
        Fanfare_limit.heightLabel.setVisibility(View.VISIBLE);
        Fanfare_limit.diameterLabel.setText("Width (" + FF.lengthUnits[SG1.units] + ")");
        break;
    }
    // Validation is captured, and updateDisplay receives the result.
    final boolean isValid = Fanfare_limit.readInputs(fragment.getActivity());
    Fanfare_limit.updateDisplay(isValid);
  }

  @Override
  public final void onNothingSelected(final AdapterView<?> parent) {
  }
}
