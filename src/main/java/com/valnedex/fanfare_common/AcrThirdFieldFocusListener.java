package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.view.View;

/**
 * Colours the room volume field. While it has focus, the text is black on the duct background. On
 * losing focus it becomes white on acrcalculation if enabled, or grey on acr if disabled.
 */
final class AcrThirdFieldFocusListener
implements View.OnFocusChangeListener
{
	AcrThirdFieldFocusListener(AcrFragment aAcrFragment)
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
		// set highlight of the room volume field
		if (aHasFocus)
		{
			// highlight to show it has focus
			Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setTextColor(Color.BLACK);
			Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setBackgroundResource(R.drawable.duct);
		}
		else if (Fanfare_calculate_flowrate_standalone.roomVolumeEdit.isEnabled())
		{
			// highlight of an enabled field
			Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setTextColor(Color.WHITE);
			Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setBackgroundResource(R.drawable.acrcalculation);
		}
		else
		{
			// highlight of a disabled field
			Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setTextColor(Color.GRAY);
			Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setBackgroundResource(R.drawable.acr);
		}

	}

	// owning fragment
	final AcrFragment acrFragment;
}
