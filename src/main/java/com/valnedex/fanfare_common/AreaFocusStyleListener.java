/*
 * Styles the static Fanfare_calculate_flowrate_rev.areaInput field on each focus change. Focus
 * gives black text on the focused drawable. Losing focus gives white on the enabled drawable, or
 * grey on the disabled one, depending on whether the field is enabled.
 */
package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.view.View;

/**
 * Restyles the area field (areaInput) when focus changes, as RevisionFocusListener does for heightInput.
 */
final class AreaFocusStyleListener implements View.OnFocusChangeListener
{
	final RevisionFragment owner;

	AreaFocusStyleListener( RevisionFragment revisionFragment )
	{
		owner = revisionFragment;
	}

	@Override
	public final void onFocusChange( View v, boolean hasFocus )
	{
		// The view passed in is not read, so this listener only styles the field that areaInput
		// points at when the event fires.
		if( hasFocus )
		{
			Fanfare_calculate_flowrate_rev.areaInput.setTextColor( Color.BLACK );
			Fanfare_calculate_flowrate_rev.areaInput.setBackgroundResource( DrawableIds.inputFocused );
		}
		else if( Fanfare_calculate_flowrate_rev.areaInput.isEnabled() )
		{
			Fanfare_calculate_flowrate_rev.areaInput.setTextColor( Color.WHITE );
			Fanfare_calculate_flowrate_rev.areaInput.setBackgroundResource( DrawableIds.inputEnabled );
		}
		else
		{
			Fanfare_calculate_flowrate_rev.areaInput.setTextColor( Color.GRAY );
			Fanfare_calculate_flowrate_rev.areaInput.setBackgroundResource( DrawableIds.inputDisabled );
		}
	}
}
