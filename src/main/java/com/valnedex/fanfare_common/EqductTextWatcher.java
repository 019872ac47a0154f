package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class EqductTextWatcher
implements TextWatcher
{
	EqductTextWatcher(EqductFragment aEqductFragment)
	{
		eqductFragment = aEqductFragment;
	}

	@Override
	public final void afterTextChanged(Editable arg0)
	{
		// do nothing

	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		// do nothing

	}

	/**
	 * Every change in aspect or diameter rereads all inputs and then runs showResults. Partly
	 * typed or empty text reaches readInputs.
	 */
	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		// read the inputs of the activity
		Fanfare_eqduct.readInputs(eqductFragment.getActivity());
		Fanfare_eqduct.showResults();

	}

	// owning fragment
	final EqductFragment eqductFragment;
}
