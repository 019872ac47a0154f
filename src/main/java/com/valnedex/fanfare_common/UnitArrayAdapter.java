/*
 * Array adapter for the material spinner on the list input page. It sets each closed row's text to
 * SG1.textSize.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class UnitArrayAdapter extends ArrayAdapter<CharSequence> {
  private final ItemInputFragment fragment;

  UnitArrayAdapter(final ItemInputFragment fragment,
                   final Context paramContext,
                   final int paramInt,
                   final List<CharSequence> paramList) {
    super(paramContext, paramInt, paramList);
    this.fragment = fragment;
  }

  @Override
  public final View getView(final int pos, final View convertView, final ViewGroup parent) {
    // The size is set on every call, so recycled rows keep it. The cast needs a TextView root, and
    // drop-down rows are not resized here.
    final View tempView = super.getView(pos, convertView, parent);
    ((TextView) tempView).setTextSize(SG1.textSize);
    return tempView;
  }
}
