/*
 * Dialog button handler that passes its EditText to Fanfare_list.applyValue with true. The pressed
 * button index and the dialog are not read.
 */
package com.valnedex.fanfare_common;

import android.content.DialogInterface;
import android.widget.EditText;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
  private final Fanfare_list activity;

  private final EditText text;

  ConfirmClickListener(final Fanfare_list activity, final EditText text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    Fanfare_list.applyValue(text, true);
  }
}
