/*
 * Selecting any shape in the spinner revalidates the sizing inputs and passes the outcome to
 * showResult. The chosen position and id are not read here.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class InputFirstSpinnerListener implements AdapterView.OnItemSelectedListener {
	final InputFragment2
		fragment;
	
	InputFirstSpinnerListener(final InputFragment2 fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void onItemSelected(
		final AdapterView<?> parent,
		final View view,
		final int position,
		final long id
	) {
		final boolean inputsAreValid;
		inputsAreValid = Fanfare_size.validateInputs(
			this.fragment.getActivity());
		Fanfare_size.showResult(inputsAreValid);
	}
	
	/**
	 * Clearing the selection leaves the result as it is.
	 */
	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
	}
}
