/*
 * Array adapter for the shape spinner. The closed spinner's view is drawn at SG1's shared text
 * size.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class InputFirstSpinnerAdapter extends ArrayAdapter<String> {
	final InputFragment2
		fragment;

	InputFirstSpinnerAdapter(
		final InputFragment2 fragment2,
		final Context context,
		final int resource,
		final List<String> objects
	) {
		super(
			context,
			resource,
			objects);
		this.fragment = fragment2;
	}
	
	@Override
	public final View getView(
		final int position,
		final View convertView,
		final ViewGroup parent
	) {
		final View result;
		// The base adapter builds or reuses a view from the given resource, and the cast then
		// requires that view to be a TextView, otherwise a ClassCastException is thrown. Only
		// getView is overridden, so dropdown rows keep the text size of their own layout.
		result = super.getView(
			position,
			convertView,
			parent);
		((TextView)result).setTextSize(SG1.textSize);
		return result;
	}
}
