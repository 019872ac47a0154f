package com.valnedex.fanfare_common;

import android.view.View;

final class LimitInputClickListener implements View.OnClickListener
{
	final LimitInputFragment fragment;

	LimitInputClickListener(final LimitInputFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

	/**
	 * A click passes fragment.getActivity() to openAirCondition and does nothing else.
	 */
	@Override
	public final void onClick(final View v)
    {
    	Fanfare_limit.openAirCondition(fragment.getActivity());
    }
}
