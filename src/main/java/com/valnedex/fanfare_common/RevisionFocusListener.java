/*
 * Restyles the static heightInput of Fanfare_calculate_flowrate_rev on focus changes: black text
 * on the focused background while focused, otherwise white on the enabled background or gray on
 * the disabled background.
 */
package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.view.View;

final class RevisionFocusListener implements View.OnFocusChangeListener
{
	final RevisionFragment owner;
	
	RevisionFocusListener( RevisionFragment revisionFragment )
	{
		owner = revisionFragment;
	}

	@Override
	public final void onFocusChange( View v, boolean hasFocus )
	{
		// Only hasFocus picks the style; the view v passed in is never read, so the static field
		// is styled whatever view this is attached to.
		if( hasFocus )
		{
			Fanfare_calculate_flowrate_rev.heightInput.setTextColor( Color.BLACK );
			Fanfare_calculate_flowrate_rev.heightInput.setBackgroundResource( DrawableIds.inputFocused );
		}
		else
		{
			// isEnabled is read when focus leaves, so a field disabled while focused turns gray on
			// blur.
			if( Fanfare_calculate_flowrate_rev.heightInput.isEnabled() )
			{
				Fanfare_calculate_flowrate_rev.heightInput.setTextColor( Color.WHITE );
				Fanfare_calculate_flowrate_rev.heightInput.setBackgroundResource( DrawableIds.inputEnabled );
			}
			else
			{
				Fanfare_calculate_flowrate_rev.heightInput.setTextColor( Color.GRAY );
				Fanfare_calculate_flowrate_rev.heightInput.setBackgroundResource( DrawableIds.inputDisabled );
			}
		}
	}
}
