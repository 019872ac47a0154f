package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class IndividualInputTextWatcher implements TextWatcher
{
	final IndividualInputFragment fragment;

	IndividualInputTextWatcher(final IndividualInputFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

	@Override
	public final void afterTextChanged(final Editable s) {}
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
	/**
	 * hasFocus is captured before fragment.g() and passed to access$2100 after it. Both Individual
	 * spinner listeners use the same order.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
		final boolean hasFocus = Fanfare_individual.readInputs(fragment.getActivity());
		Fanfare_individual.showResults(hasFocus);
	}
}
