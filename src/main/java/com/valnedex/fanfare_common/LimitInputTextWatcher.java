package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class LimitInputTextWatcher implements TextWatcher
{
	final LimitInputFragment fragment;

	LimitInputTextWatcher(final LimitInputFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

	@Override
	public final void afterTextChanged(final Editable s) {}
	@Override
	public final void beforeTextChanged(final CharSequence s , final int start, final int count, final int after) {}
	/**
	 * valid comes from readInputs and goes to updateDisplay. Runs
	 * on every text change, including changes made by code.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
		final boolean valid = Fanfare_limit.readInputs(fragment.getActivity());
		Fanfare_limit.updateDisplay(valid);
	}
}
