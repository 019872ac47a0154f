/*
 * A click on the second duct radio button reruns Fanfare_size.recalculateRadio, and the click does
 * nothing else.
 */
package com.valnedex.fanfare_common;

import android.view.View;

final class DuctsSecondRadioListener implements View.OnClickListener {
	final DuctsFragment
		fragment;
	
	DuctsSecondRadioListener(final DuctsFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onClick(final View view) {
		Fanfare_size.recalculateRadio();
	}
}
