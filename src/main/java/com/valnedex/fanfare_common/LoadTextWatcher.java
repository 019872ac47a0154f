/*
 * Text watcher for the Load page that calls Fanfare_calculate_flowrate_rev.recalculate on each
 * text change, however small, without reading the changed text or which field it came from.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class LoadTextWatcher implements TextWatcher
{
	final LoadFragment owner;

	LoadTextWatcher( LoadFragment loadFragment )
	{
		owner = loadFragment;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Fanfare_calculate_flowrate_rev.recalculate();
	}
}
