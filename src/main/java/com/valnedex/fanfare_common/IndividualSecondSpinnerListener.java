package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class IndividualSecondSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final IndividualInputFragment fragment;

	IndividualSecondSpinnerListener(final IndividualInputFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

    /**
     * Every material choice, including the initial one, runs readInputs and then
     * showResults. pos is not used.
     */
    @Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id)
	{
		final boolean valid = Fanfare_individual.readInputs(fragment.getActivity());
		Fanfare_individual.showResults(valid);
	}

    @Override
	public final void onNothingSelected(final AdapterView<?> parent) {}
}
