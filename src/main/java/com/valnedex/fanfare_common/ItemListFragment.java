/*
 * Inflates the list page and stores its header and item ListViews in static fields of
 * Fanfare_list. It hands both views to SG1.setupListViews and adds a long-press handler to the
 * item list.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnedex.common.sg1.SG1;

public final class ItemListFragment extends Fragment {
  public ItemListFragment() {
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View viewLayout = inflater.inflate(LayoutIds.listFragment, container, false);
    // Each inflate replaces the previous references, so Fanfare_list reaches the lists of the
    // newest page.
    Fanfare_list.summaryListView = (ListView) viewLayout.findViewById(ViewIds.listHeaderView);
    Fanfare_list.resultListView = (ListView) viewLayout.findViewById(ViewIds.listItemsView);
    SG1.setupListViews(Fanfare_list.summaryListView, Fanfare_list.resultListView, this.getContext(), false);
    final AdapterView.OnItemLongClickListener longClickListener = new ItemLongClickListener(this);
    // The long-press details are attached only to the item list. The header list has no listener.
    Fanfare_list.resultListView.setOnItemLongClickListener(longClickListener);
    return viewLayout;
  }
}
