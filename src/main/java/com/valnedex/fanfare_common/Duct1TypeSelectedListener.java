package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles duct type spinner changes. All state it touches lives in static fields of Fanfare_eqduct
 * and FF.
 */
final class Duct1TypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final EqductFragment duct1Fragment;  //Reference to EqductFragment that created this listener

    Duct1TypeSelectedListener(EqductFragment duct1Fragment) {
        this.duct1Fragment = duct1Fragment;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        //Method when nothing is selected - not used.
    }

    /**
     * Ignored while restoringState is set, so a selection replayed from saved state keeps the
     * stored values. Spinner positions start at 0 and shapes at 1: position 2 gives shape 3. Only
     * the shape is stored: FF.ductCategory is a section of the duct data, not a shape, and stays
     * as the sizing screens left it. FF is updated before the refresh and calculation calls run.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        //Method for when an item in spinner is selected - this is where duct category can change.
        if (!Fanfare_eqduct.restoringState) {  //If not in the middle of processing SAVED INSTANCE STATE
            //Get duct type from spinner - shape may also change
            Fanfare_eqduct.ductShape = Fanfare_eqduct.inputShapeSpinner.getSelectedItemPosition() + 1;
            //Update FF with the new values
            FF.ductShape = Fanfare_eqduct.ductShape;  //Update duct shape

            //Refresh the duct dimension text.
            Fanfare_eqduct.refreshDimensionText();
            //Show or hide the height.
            Fanfare_eqduct.refreshHeightVisibility(duct1Fragment.getActivity());
            //Refresh the duct calculations because they may have changed.
            Fanfare_eqduct.refreshDuctCalculations();
        }
    }
}
