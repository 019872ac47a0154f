/*
 * Turns a seek bar position into a duct depth rounded down to a whole step, then writes it into
 * the depth field, whose watcher then recalculates the ducts.
 */
package com.valnedex.fanfare_common;

import android.widget.SeekBar;

import com.valnedex.common.sg1.SG1;

final class DuctsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final DuctsFragment
		fragment;
	
	DuctsSeekBarListener(final DuctsFragment fragment2) {
		this.fragment = fragment2;
	}
	
	@Override
	public final void onProgressChanged(
		final SeekBar seekBar,
		final int progress,
		final boolean fromUser
	) {
		double stepMin;
		final double progressPercentage;
		final int intermediateDepth;
		final double value;
		// The depth snaps to whole steps, chosen by unit system and duct setup
		stepMin = 50.0;
		// Any SG1.units other than 0 takes the inch steps.
		if(SG1.units == 0) {
			// With shape 3 and the second duct radio checked, the metric step halves from 50 to
			// 25.
			if((FF.ductShape == 3) && Fanfare_size.ductRadio2.isChecked()) {
				stepMin = 25.0;
			}
		} else {
			stepMin = 2.0;
			if((FF.ductShape == 3) && Fanfare_size.ductRadio2.isChecked()) {
				stepMin = 1.0;
			}
		}
		// This divides progress by max, and the next line multiplies by max again, which gives
		// back the raw progress. Example: max 100, progress 75, inch step 2 gives 0.75 × 100 / 2 =
		// 37.5, cut to 37, so the depth is 74. With max 0 the result is NaN, and the int cast
		// turns it into 0.
		progressPercentage = (1.0 / (Fanfare_size.ductSeekBar.getMax() - 0.0))
		* (double)Fanfare_size.ductSeekBar.getProgress();
		intermediateDepth = (int)(progressPercentage * (double)Fanfare_size.ductSeekBar.getMax() / stepMin);
		value = stepMin * (double)intermediateDepth;
		Fanfare_size.ductDepth.setText(
			SG1.formatNumber(value, 0)
		);
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
	}
}
