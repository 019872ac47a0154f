/*
 * Text watcher whose only action is calling Fanfare_calculate_flowrate.recalculate on each text
 * change of any field it is attached to; the changed text itself is never read.
 */
package com.valnedex.fanfare_common;

import android.text.Editable;
import android.text.TextWatcher;

final class FlowrateTextWatcher implements TextWatcher
{
	final FlowrateDetailsFragment owner;
	
	FlowrateTextWatcher( FlowrateDetailsFragment flowrateDetailsFragment )
	{
		owner = flowrateDetailsFragment;
	}
	
	public final void afterTextChanged( Editable s ) {}
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Fanfare_calculate_flowrate.recalculate();
	}
}
