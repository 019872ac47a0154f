package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class FanmotorInputTextWatcher implements TextWatcher
{
	final FanmotorFragment fragment;

	FanmotorInputTextWatcher(final FanmotorFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

	@Override
	public final void afterTextChanged(final Editable s) {}
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
	/**
	 * Runs on every change to any watched field, including text set by code, so each keystroke
	 * repeats the readInputs, showResults sequence.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
		final boolean valid = Fanfare_fanmotor.readInputs(fragment.getActivity());
		Fanfare_fanmotor.showResults(valid);
	}
}
