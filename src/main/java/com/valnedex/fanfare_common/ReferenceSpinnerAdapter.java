/*
 * Array adapter for the reference unit spinner that sets the text of the closed spinner's row to
 * SG1.textSize; only getView is overridden, so dropdown rows keep their layout's text size.
 */
package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class ReferenceSpinnerAdapter
extends ArrayAdapter<String>
{
	ReferenceSpinnerAdapter(SettingsFragment aSettingsFragment, Context aContext, int aTextViewResourceId, List<String> aObjects)
	{
		super(aContext, aTextViewResourceId, aObjects);
		settingsFragment = aSettingsFragment;
	}

	/**
	 * The cast assumes that the root view of the row layout is a TextView.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// set the font size to the app default
		View currentView = super.getView(position, convertView, parent);
		((TextView) currentView).setTextSize(SG1.textSize);

		return currentView;
	}

	// owning fragment
	final SettingsFragment settingsFragment;
}
