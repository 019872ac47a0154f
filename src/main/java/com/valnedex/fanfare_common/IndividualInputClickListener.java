package com.valnedex.fanfare_common;

import android.view.View;

final class IndividualInputClickListener implements View.OnClickListener
{
	final IndividualInputFragment fragment;

	IndividualInputClickListener(final IndividualInputFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

	/**
	 * A click passes fragment.getActivity() to openAirCondition and does nothing else.
	 */
	@Override
	public final void onClick(final View v)
	{
		Fanfare_individual.openAirCondition(fragment.getActivity());
	}
}
