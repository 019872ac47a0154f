package com.valnedex.fanfare_common;

import android.view.View;

/**
 * Handles clicks on the second range radio button.
 */
final class Duct2RadioTwoClickListener implements View.OnClickListener {
    final Duct2Fragment duct2Fragment;  //Reference to Duct2Fragment that created this listener.

    Duct2RadioTwoClickListener(Duct2Fragment duct2Fragment) {
        this.duct2Fragment = duct2Fragment;
    }

    /**
     * Same refresh as the first button. The checked state of this button is read later by
     * Duct2SeekBarListener.
     */
    @Override
    public final void onClick(View v) {
        //Method when user hits the second radio button.
        //Refresh for the current shape and range.
        Fanfare_eqduct.refreshDuct2Shape();
    }
}
