/*
 * Forwards each text change in the fields it watches to Fanfare_air_condition.applyInputs,
 * together with the owning fragment's activity. The before and after callbacks do nothing, so only
 * onTextChanged reacts.
 */
package com.valnedex.fanfare_common;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;

final class AirConditionTextWatcher implements TextWatcher
{
	final AirConditionFragment fragment;

	AirConditionTextWatcher(final AirConditionFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

    @Override
	public final void afterTextChanged(final Editable s) {}
    @Override
	public final void beforeTextChanged(final CharSequence s,final int start,final int count,final int after) {}
    /**
     * Runs on every keystroke, and applyInputs receives the fragment's activity.
     */
    @Override
	public final void onTextChanged(final CharSequence s,final int start,final int before, final int count)
	{
		// getActivity returns null while the fragment is not attached, and that null would be
		// passed to applyInputs unchanged.
		final FragmentActivity activity = fragment.getActivity();
		Fanfare_air_condition.applyInputs(activity);
	}
}
