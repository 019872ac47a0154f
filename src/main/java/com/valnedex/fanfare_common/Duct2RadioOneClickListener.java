package com.valnedex.fanfare_common;

import android.view.View;

/**
 * Handles clicks on the first range radio button.
 */
final class Duct2RadioOneClickListener implements View.OnClickListener {
    final Duct2Fragment duct2Fragment;  //Reference to Duct2Fragment that created this listener.

    Duct2RadioOneClickListener(Duct2Fragment duct2Fragment) {
        this.duct2Fragment = duct2Fragment;
    }

    /**
     * Only refreshes the shape setup. No calculation runs here, even though the range choice
     * changes the seek bar step.
     */
    @Override
    public final void onClick(View v) {
        //Method when user hits the first radio button.
        //Refresh for the current shape and range.
        Fanfare_eqduct.refreshDuct2Shape();
    }
}
