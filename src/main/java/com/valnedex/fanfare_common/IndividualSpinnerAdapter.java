/*
 * Adapts a char sequence list for a spinner and enlarges or shrinks each closed spinner item to
 * the common SG1.textSize.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class IndividualSpinnerAdapter extends ArrayAdapter //Applies the common text size to the spinner items
{
	final IndividualInputFragment fragment;

	IndividualSpinnerAdapter(final IndividualInputFragment fragmentArg, final Context context,
			final int rowId, final List<CharSequence> sequences)
	{
		super(context, rowId, sequences);
		fragment = fragmentArg;
	}

    @Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
    	// The result of super.getView is cast to TextView, so Layouts.spinnerItem must have a
    	// TextView root. Only the closed item's size is changed here.
    	final View view = super.getView(position, convertView, parent);
		((TextView)view).setTextSize(SG1.textSize);
		return view;
	}
}
