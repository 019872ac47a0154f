/*
 * A click on the second input radio button validates the sizing inputs against the fragment's
 * activity and passes the true or false outcome to showResult.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class InputSecondRadioListener implements View.OnClickListener {
	final InputFragment2
		fragment;
	
	InputSecondRadioListener(final InputFragment2 fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void onClick(final View view) {
		final boolean inputsAreValid;
		inputsAreValid = Fanfare_size.validateInputs(
			this.fragment.getActivity());
		Fanfare_size.showResult(inputsAreValid);
	}
}
