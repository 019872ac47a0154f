package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * One shared instance watches both fan gain input fields.
 */
final class FangainTextWatcher implements TextWatcher {
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this watcher.

    FangainTextWatcher(FangainFragment fangainFragment) {
        this.fangainFragment = fangainFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        //Method after text is done changing - not used.
    }

    @Override
    public final void beforeTextChanged(CharSequence s,int start, int count,int after) {
        //Method before text is changed - not used.
    }
    
     /**
      * Runs on every edit of pressure or flow, and also on the setText calls made while
      * FangainFragment builds its layout.
      */
     @Override
    public final void onTextChanged(CharSequence s,int start,int before,int count) {
        //Method when text is changed - used for the fan pressure and flow fields.
        //Refresh the fan calculations.
        Fanfare_fangain.calculateFanGain();
    }
    
}
