/*
 * SimpleAdapter that binds rows with the usual key-to-view mapping. It then sets the text size of
 * the row's six columns, in dip, from SG1.listTextSize.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;
import java.util.Map;

final class NormalSimpleAdapter extends SimpleAdapter {
  NormalSimpleAdapter(final Context context,
                      final List<? extends Map<String, ?>> data,
                      final int resource,
                      final String[] from,
                      final int[] to) {
    super(context, data, resource, from, to);
  }

  @Override
  public final View getView(final int position,
                            final View convertView,
                            final ViewGroup parent) {
    // super.getView binds data into a new or recycled row first. Sizes are set afterwards, on
    // every call, so a recycled row is resized as well.
    final View view = super.getView(position, convertView, parent);
    ((TextView) view.findViewById(ViewIds.rowColumn1)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize);
    ((TextView) view.findViewById(ViewIds.rowColumn2)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize);
    ((TextView) view.findViewById(ViewIds.rowColumn3)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize);
    ((TextView) view.findViewById(ViewIds.rowColumn4)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 1.0f);
    ((TextView) view.findViewById(ViewIds.rowColumn5)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 1.0f);
    ((TextView) view.findViewById(ViewIds.rowColumn6)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize);
    // Columns 4 and 5 are one dip smaller than the others. With listTextSize 14 they show at 13,
    // and columns 1, 2, 3 and 6 show at 14. Every rowColumn id must exist in the row layout, or
    // findViewById returns null and the setTextSize call throws a NullPointerException.
    return view;
  }
}
