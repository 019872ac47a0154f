package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

/**
 * Recalculates fan gain when the motor location changes.
 */
final class FangainAirstreamSelectedListener implements AdapterView.OnItemSelectedListener {
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this listener.

    FangainAirstreamSelectedListener(FangainFragment fangainFragment) {
        this.fangainFragment = fangainFragment;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        //Method when nothing is selected - not used.
    }

    /**
     * Also runs for the selection made from FF.motorLoc during setup, so the calculation can run
     * before the user touches the spinner.
     */
    @Override
    public final void onItemSelected(AdapterView parent,View view,int pos,long id) {
        //Method for when user selects a different item in the motor location spinner.
        //Refresh the fan calculations.
        Fanfare_fangain.calculateFanGain();
    }

}
