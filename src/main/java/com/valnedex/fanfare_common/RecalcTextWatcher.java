/*
 * Text watcher that reruns readInputs and then updateLists on each text change in the fields it is
 * attached to.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class RecalcTextWatcher implements TextWatcher {
  private final ItemInputFragment fragment;

  RecalcTextWatcher(final ItemInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(final Editable arg1) {
  }

  @Override
  public final void beforeTextChanged(final CharSequence arg1, final int arg2, final int arg3, final int arg4) {
  }

  @Override
  public final void onTextChanged(final CharSequence arg1, final int arg2, final int arg3, final int arg4) {
    // This runs in onTextChanged, so it fires on each keystroke and on each setText. The other two
    // callbacks are empty.
    Fanfare_list.updateLists(Fanfare_list.readInputs(fragment.getActivity()), fragment.getContext());
  }
}
