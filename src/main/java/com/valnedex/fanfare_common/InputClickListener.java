package com.valnedex.fanfare_common;

import android.view.View;

/**
 * Opens the air condition screen on every click of the view it is set on.
 */
final class InputClickListener implements View.OnClickListener {
	final InputFragment2
		fragment;
	
	InputClickListener(final InputFragment2 fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void onClick(final View view) {
		Fanfare_size.openAirCondition(this.fragment.getActivity());
	}
}
