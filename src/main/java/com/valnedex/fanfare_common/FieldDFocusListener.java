/*
 * Restyles the static areaInput of Fanfare_calculate_flowrate on focus changes: black text on the
 * focused background while focused, otherwise white on the enabled background or gray on the
 * disabled background.
 */
package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.view.View;

final class FieldDFocusListener implements View.OnFocusChangeListener
{
	final FlowrateDetailsFragment owner;
	
	FieldDFocusListener( FlowrateDetailsFragment flowrateDetailsFragment )
	{
		owner = flowrateDetailsFragment;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		// Only hasFocus picks the style; the view v passed in is never read, so the static field
		// is styled whatever view this is attached to.
		if ( hasFocus )
		{
			Fanfare_calculate_flowrate.areaInput.setTextColor( Color.BLACK );
			Fanfare_calculate_flowrate.areaInput.setBackgroundResource( DrawableIds.inputFocused );
		}
		else
		{
			// isEnabled is checked when focus is lost, so a field disabled while focused turns
			// gray once it blurs.
			if( Fanfare_calculate_flowrate.areaInput.isEnabled() )
			{
				Fanfare_calculate_flowrate.areaInput.setTextColor( Color.WHITE );
				Fanfare_calculate_flowrate.areaInput.setBackgroundResource( DrawableIds.inputEnabled );
			}
			else
			{
				Fanfare_calculate_flowrate.areaInput.setTextColor( Color.GRAY );
				Fanfare_calculate_flowrate.areaInput.setBackgroundResource( DrawableIds.inputDisabled );
			}
		}
	}
}
