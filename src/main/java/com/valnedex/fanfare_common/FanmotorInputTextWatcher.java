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
	 * repeats the access$1200, fragment.g(), access$1700 sequence.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
		final boolean hasFocus = Fanfare_fanmotor.readInputs(fragment.getActivity());
		fragment.getContext();
		Fanfare_fanmotor.showResults(hasFocus);
	}
}
