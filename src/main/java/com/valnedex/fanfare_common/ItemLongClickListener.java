package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
  private final ItemListFragment fragment;

  ItemLongClickListener(final ItemListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onItemLongClick(final AdapterView<?> adapter, final View selectedItemView, final int position, final long id) {
    // The row is removed at the pressed position.
    Fanfare_list.showDuctInfo(position + 0, fragment.getContext());
    return false;
  }
}
