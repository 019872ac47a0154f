package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

/**
 * Recalculates fan gain when the fan type changes.
 */
final class FangainTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this listener.

    FangainTypeSelectedListener(FangainFragment fangainFragment) {
        this.fangainFragment = fangainFragment;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        //Method when nothing selected - not used.
    }

    /**
     * Any selection triggers a recalculation, including one set from FF.fanEffCatFlag while the
     * page is built.
     */
    @Override
    public final void onItemSelected(AdapterView parent,View view,int pos,long id) {
        //Method for when user selects a different item in the fan type spinner.
        //Refresh the fan calculations.
        Fanfare_fangain.calculateFanGain();
    }

}
