/*
 * SimpleAdapter for rows whose six columns use the smallRowColumn ids. After the usual binding, it
 * sets every column to three dip below SG1.listTextSize.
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

final class SmallSimpleAdapter extends SimpleAdapter {
  /**
   * The row layout passed as resource must hold the smallRowColumn ids, not the rowColumn ids that
   * NormalSimpleAdapter uses.
   */
  SmallSimpleAdapter(final Context context,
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
    // Sizing follows super.getView on every call, so recycled rows are resized too.
    final View view = super.getView(position, convertView, parent);
    ((TextView) view.findViewById(ViewIds.smallRowColumn1)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 3.0f);
    ((TextView) view.findViewById(ViewIds.smallRowColumn2)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 3.0f);
    ((TextView) view.findViewById(ViewIds.smallRowColumn3)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 3.0f);
    ((TextView) view.findViewById(ViewIds.smallRowColumn4)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 3.0f);
    ((TextView) view.findViewById(ViewIds.smallRowColumn5)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 3.0f);
    ((TextView) view.findViewById(ViewIds.smallRowColumn6)).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            SG1.listTextSize - 3.0f);
    // With listTextSize 14, every column shows at 11 dip, compared with 14 and 13 in
    // NormalSimpleAdapter. A missing column id makes findViewById return null, and the call
    // throws.
    return view;
  }
}
