/*
 * Forwards every text change in the values fields to Fanfare_default.updateUserValues; only
 * onTextChanged does anything, and it ignores the changed text and positions.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class ValuesTextWatcher
implements TextWatcher
{
	ValuesTextWatcher(ValuesFragment aValuesFragment)
	{
		valuesFragment = aValuesFragment;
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
	 * Fires during the edit, so empty or partial numbers reach updateUserValues.
	 */
	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
		// update user values from UI
		Fanfare_default.updateUserValues();

	}

	// owning fragment
	final ValuesFragment valuesFragment;
}
