package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.view.View;

/**
 * Colours the room width field. While it has focus, the text is black on the duct background. On
 * losing focus it becomes white on acrcalculation if enabled, or grey on acr if disabled.
 */
final class AcrFirstFieldFocusListener
implements View.OnFocusChangeListener
{
	AcrFirstFieldFocusListener(AcrFragment aAcrFragment)
	{
		acrFragment = aAcrFragment;
	}

	/**
	 * isEnabled is checked only when focus changes, so enabling or disabling the field later does
	 * not recolour it.
	 */
	@Override
	public final void onFocusChange(View arg0, boolean aHasFocus)
	{
		// set highlight of the room width field
		if (aHasFocus)
		{
			// highlight to show it has focus
			Fanfare_calculate_flowrate_standalone.roomWidthEdit.setTextColor(Color.BLACK);
			Fanfare_calculate_flowrate_standalone.roomWidthEdit.setBackgroundResource(R.drawable.duct);
		}
		else if (Fanfare_calculate_flowrate_standalone.roomWidthEdit.isEnabled())
		{
			// highlight of an enabled field
			Fanfare_calculate_flowrate_standalone.roomWidthEdit.setTextColor(Color.WHITE);
			Fanfare_calculate_flowrate_standalone.roomWidthEdit.setBackgroundResource(R.drawable.acrcalculation);
		}
		else
		{
			// highlight of a disabled field
			Fanfare_calculate_flowrate_standalone.roomWidthEdit.setTextColor(Color.GRAY);
			Fanfare_calculate_flowrate_standalone.roomWidthEdit.setBackgroundResource(R.drawable.acr);
		}

	}

	// owning fragment
	final AcrFragment acrFragment;
}
