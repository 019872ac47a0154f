/*
 * Array adapter for the limit input page that sets each closed-spinner row to SG1.textSize. Its
 * body matches FormulaArrayAdapter, but it is bound to a LimitInputFragment.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class SmallTextArrayAdapter extends ArrayAdapter<CharSequence> {
  private final LimitInputFragment fragment;

  SmallTextArrayAdapter(final LimitInputFragment fragment,
                        final Context paramContext,
                        final int paramInt,
                        final List<CharSequence> paramList) {
    super(paramContext, paramInt, paramList);
    this.fragment = fragment;
  }

  @Override
  public final View getView(final int pos, final View convertView, final ViewGroup parent) {
    // The cast needs the item layout's root to be a TextView. Drop-down rows come from
    // getDropDownView and are not resized here.
    final View tempView = super.getView(pos, convertView, parent);
    ((TextView) tempView).setTextSize(SG1.textSize);
    return tempView;
  }
}
