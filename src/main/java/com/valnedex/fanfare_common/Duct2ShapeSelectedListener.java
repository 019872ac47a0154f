package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles duct shape spinner changes for the second duct page.
 */
final class Duct2ShapeSelectedListener implements AdapterView.OnItemSelectedListener {
    final Duct2Fragment duct2Fragment;  //Reference to Duct2Fragment that created this listener.

    Duct2ShapeSelectedListener(Duct2Fragment duct2Fragment) {
        this.duct2Fragment = duct2Fragment;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        //Method when nothing is selected - not used.
    }

    /**
     * Both refreshes run before calculateDuct2, so the calculation starts from the setup for the
     * new shape. Android can also call this for the spinner's first selection.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view,int pos, long id) {
        //Refresh for the selected shape.
        Fanfare_eqduct.refreshDuct2Shape();
        Fanfare_eqduct.refreshDuct2Text();
        //Do the duct calculations with the selected shape.
        Fanfare_eqduct.calculateDuct2();
    }

}
