/*
 * Recolors Fanfare_calculate_flowrate_rev's static lengthInput on each focus change: black text on
 * the focused background while it has focus, otherwise white when enabled or gray when disabled.
 */
package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.view.View;

/**
 * Restyles the room width field (lengthInput) when focus changes, as RevisionFocusListener does for heightInput.
 */
final class FlowrateFocusStyleListener implements View.OnFocusChangeListener
{
	final RevisionFragment owner;

	FlowrateFocusStyleListener( RevisionFragment revisionFragment )
	{
		owner = revisionFragment;
	}

	@Override
	public final void onFocusChange( View v, boolean hasFocus )
	{
		// Focus takes precedence over the enabled state; isEnabled only picks between the white
		// and gray styles once focus is lost. The static field is styled, not v.
		if( hasFocus )
		{
			Fanfare_calculate_flowrate_rev.lengthInput.setTextColor( Color.BLACK );
			Fanfare_calculate_flowrate_rev.lengthInput.setBackgroundResource( DrawableIds.inputFocused );
		}
		else if( Fanfare_calculate_flowrate_rev.lengthInput.isEnabled() )
		{
			Fanfare_calculate_flowrate_rev.lengthInput.setTextColor( Color.WHITE );
			Fanfare_calculate_flowrate_rev.lengthInput.setBackgroundResource( DrawableIds.inputEnabled );
		}
		else
		{
			Fanfare_calculate_flowrate_rev.lengthInput.setTextColor( Color.GRAY );
			Fanfare_calculate_flowrate_rev.lengthInput.setBackgroundResource( DrawableIds.inputDisabled );
		}
	}
}
