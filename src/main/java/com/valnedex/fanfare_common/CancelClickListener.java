/*
 * Dialog button handler that passes its EditText to Fanfare_list.applyValue with false.
 * ConfirmClickListener makes the same call with true.
 */
package com.valnedex.fanfare_common;

import android.content.DialogInterface;
import android.widget.EditText;

final class CancelClickListener implements DialogInterface.OnClickListener {
  private final Fanfare_list activity;

  private final EditText text;

  CancelClickListener(final Fanfare_list activity, final EditText text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    Fanfare_list.applyValue(text, false);
  }
}
