package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class FanmotorSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final FanmotorFragment fragment;

	FanmotorSpinnerListener(final FanmotorFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

    /**
     * Also runs once for the initial selection the spinner reports on its first layout after the
     * adapter is set.
     */
    @Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id)
	{
    	// The last entry shows the custom field. With 5 entries, position 4 gives 4 + 1 == 5. An
    	// empty spinner reports -1, and -1 + 1 == 0 also shows it. INVISIBLE keeps the layout from
    	// shifting.
    	if(Fanfare_fanmotor.fanTypeSpinner.getSelectedItemPosition() + 1 == Fanfare_fanmotor.fanTypeSpinner.getCount())
    		Fanfare_fanmotor.fanEfficiencyInput.setVisibility(View.VISIBLE);			  	 //Show extra field when the last entry is selected
    	else Fanfare_fanmotor.fanEfficiencyInput.setVisibility(View.INVISIBLE);
    	// valid is read by readInputs and handed to showResults, so keep
    	// this order.
    	final boolean valid = Fanfare_fanmotor.readInputs(fragment.getActivity());
    	Fanfare_fanmotor.showResults(valid);
	}
	
    @Override
	public final void onNothingSelected(final AdapterView<?> parent) {}
}
