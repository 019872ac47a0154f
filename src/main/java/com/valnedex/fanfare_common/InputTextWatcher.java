/*
 * Revalidates the sizing inputs on every text change in the fields it watches and passes the
 * outcome to showResult. InputFragment2 attaches one instance to all three of its input fields.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
	final InputFragment2
		fragment;
	
	InputTextWatcher(final InputFragment2 fragment2) {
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
	 * Runs during each change, for typed edits and for text set in code alike. The before and
	 * after hooks do nothing.
	 */
	@Override
	public final void onTextChanged(
		final CharSequence s,
		final int start,
		final int before,
		final int count
	) {
		final boolean inputsAreValid;
		inputsAreValid = Fanfare_size.validateInputs(
			this.fragment.getActivity());
		Fanfare_size.showResult(inputsAreValid);
	}
}
