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
	 * valid is captured by readInputs and passed to showResults. Both Individual
	 * spinner listeners use the same order.
	 */
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
		final boolean valid = Fanfare_individual.readInputs(fragment.getActivity());
		Fanfare_individual.showResults(valid);
	}
}
