/*
 * Handles a drive type selection: it shows the drive losses field or hides it, then reads the
 * inputs and shows the results again.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class FanmotorSecondSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final FanmotorFragment fragment;

	FanmotorSecondSpinnerListener(final FanmotorFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

    @Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id)
	{
    	// Only the last entry shows the field. With 4 entries, position 3 gives 3 + 1 == 4.
    	// INVISIBLE keeps the field's layout space, so nearby views do not move.
    	if(Fanfare_fanmotor.driveTypeSpinner.getSelectedItemPosition() + 1 == Fanfare_fanmotor.driveTypeSpinner.getCount())
    		Fanfare_fanmotor.driveLossesInput.setVisibility(View.VISIBLE);
    	else Fanfare_fanmotor.driveLossesInput.setVisibility(View.INVISIBLE);
    	// valid is read by readInputs and passed to showResults.
    	final boolean valid = Fanfare_fanmotor.readInputs(fragment.getActivity());
    	Fanfare_fanmotor.showResults(valid);
	}
	
    @Override
	public final void onNothingSelected(final AdapterView<?> parent) {}
}
