/*
 * Long-press handler for the item list that passes the pressed row's position and the fragment's
 * context to Fanfare_list.showDuctInfo.
 */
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
    // A long press shows the pressed row's duct details.
    Fanfare_list.showDuctInfo(position, fragment.getContext());
    // Returning false leaves the long press unconsumed, so the list may still run its default
    // long-click handling, such as a context menu.
    return false;
  }
}
