package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * One shared instance watches both the velocity and flow fields.
 */
final class Duct2TextWatcher implements TextWatcher {  //Class that watches velocity and flow rate text.
    final Duct2Fragment duct2Fragment;    //Reference to Duct2Fragment that created this watcher.

    Duct2TextWatcher(Duct2Fragment duct2Fragment) {
        this.duct2Fragment = duct2Fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        //Method after text changed - not used.
    }

    @Override
    public final void beforeTextChanged(CharSequence s,int start,int count,int after){
        //Method before text changed - not used.
    }

    /**
     * Runs on every text change, including the setText calls from Duct2SeekBarListener, so moving
     * the seek bar reruns the calculation at each step.
     */
    @Override
    public final void onTextChanged(CharSequence s,int start,int before,int count) {
        //Do the duct calculations because one of the values has changed.
        Fanfare_eqduct.calculateDuct2();
    }
}
