/*
 * Any choice in the step size spinner reruns Fanfare_size.refreshOptions, and no position or id is
 * passed to it.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class OptionsSpinnerListener implements AdapterView.OnItemSelectedListener {
	final OptionsFragment
		fragment;
	
	OptionsSpinnerListener(final OptionsFragment fragment2) {
		super();
		this.fragment = fragment2;
	}

	@Override
	public final void onItemSelected(
		final AdapterView<?> parent,
		final View view,
		final int position,
		final long id
	) {
		Fanfare_size.refreshOptions();
	}

	/**
	 * Clearing the selection leaves the options as they are.
	 */
	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
	}
}
