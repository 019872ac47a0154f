/*
 * Sends each text change in the flow rate input fields to Fanfare_calculate_flowrate.applyInputs,
 * together with the activity of the fragment this watcher was built for.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;

final class FlowrateInputTextWatcher implements TextWatcher {
	final FlowrateInputFragment
		fragment;
	
	FlowrateInputTextWatcher(final FlowrateInputFragment fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void afterTextChanged(final Editable s) {
	}
	
	@Override
	public final void beforeTextChanged(
		final CharSequence s,
		final int start,
		final int count,
		final int after
	) {
	}
	
	/**
	 * An edit in input 1, 2 or 4 runs applyInputs. There is no per-field handling.
	 */
	@Override
	public final void onTextChanged(
		final CharSequence s,
		final int start,
		final int before,
		final int count
	) {
		final FragmentActivity activity;
		// The activity is fetched anew on each change. If the fragment is not attached at that
		// moment, getActivity returns null and applyInputs receives null.
		activity = this.fragment.getActivity();
		Fanfare_calculate_flowrate.applyInputs(activity);
	}
}
