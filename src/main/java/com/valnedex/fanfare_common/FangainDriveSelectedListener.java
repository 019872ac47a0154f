package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

/**
 * Recalculates fan gain when the drive type changes.
 */
final class FangainDriveSelectedListener implements AdapterView.OnItemSelectedListener {
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this listener.

    FangainDriveSelectedListener(FangainFragment fangainFragment) {
        this.fangainFragment = fangainFragment;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        //Method when nothing is selected - not used.
    }

    /**
     * Also runs for the selection made from FF.ductMatFlag during setup, not just for user picks.
     */
    @Override
    public final void onItemSelected(AdapterView parent,View view,int pos,long id) {
        //Method for when user selects a different item in the drive type spinner.
        //Refresh the fan calculations.
        Fanfare_fangain.calculateFanGain();
    }

}
