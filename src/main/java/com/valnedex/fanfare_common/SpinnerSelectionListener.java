/*
 * Shows the reference unit spinner while the unit system spinner is at position 0 and makes it
 * invisible at any other position.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener
implements AdapterView.OnItemSelectedListener
{
	SpinnerSelectionListener(SettingsFragment aSettingsFragment)
	{
		settingsFragment = aSettingsFragment;
	}

	/**
	 * Reads the position from Fanfare_default.unitsSpinner, not from the position argument;
	 * INVISIBLE keeps the space the spinner takes in the layout.
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// show the reference spinner if
		// using SI else hide it
		switch (Fanfare_default.unitsSpinner.getSelectedItemPosition())
		{
			case 0:
				Fanfare_default.referenceSpinner.setVisibility(View.VISIBLE);
				break;

			default:
				Fanfare_default.referenceSpinner.setVisibility(View.INVISIBLE);
				break;
		}

	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
		// do nothing

	}

	// owning fragment
	final SettingsFragment settingsFragment;
}
