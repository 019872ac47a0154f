package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class DuctsTextWatcher implements TextWatcher {
	final DuctsFragment
		fragment;
	
	DuctsTextWatcher(final DuctsFragment fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void afterTextChanged(final Editable s) {
	}
	
	@Override
	public final void beforeTextChanged(
		final CharSequence s,
		final int start,
		final int count,
		final int after
	) {
	}
	
	/**
	 * Runs on every edit, typed or set in code, including when the seek bar listener sets a new
	 * depth.
	 */
	@Override
	public final void onTextChanged(
		final CharSequence s,
		final int start,
		final int before,
		final int count
	) {
		Fanfare_size.recalculateDucts();
	}
}
