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
	 * A click passes fragment.h() to access$1200 only. Unlike the watcher, it does not call
	 * fragment.g().
	 */
	@Override
	public final void onClick(final View v)
	{
		Fanfare_individual.openAirCondition(fragment.getActivity());
	}
}
