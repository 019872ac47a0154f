/*
 * Dialog button handler that does nothing when pressed. An AlertDialog still dismisses itself
 * after the click.
 */
package com.valnedex.fanfare_common;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
  private final Fanfare_list activity;

  NoOpDialogClickListener(final Fanfare_list activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // No-op
  }
}
