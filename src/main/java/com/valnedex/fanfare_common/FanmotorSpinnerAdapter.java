/*
 * Adapts a char sequence list for a spinner and sets each closed spinner item to the common text
 * size SG1.textSize.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class FanmotorSpinnerAdapter extends ArrayAdapter //Applies the common text size to the spinner items
{
	final FanmotorFragment fragment;

	FanmotorSpinnerAdapter(final FanmotorFragment fragmentArg, final Context context,
			final int rowId, final List<CharSequence> sequences)
	{
		super(context, rowId, sequences);
		fragment = fragmentArg;
	}

    @Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
    	// super.getView inflates or reuses the row. The cast below fails unless the row layout's
    	// root is a TextView. The open dropdown rows are built elsewhere and keep their own size.
    	final View view = super.getView(position, convertView, parent);
    	
    	((TextView)view).setTextSize(SG1.textSize);
		return view;
	}
}
