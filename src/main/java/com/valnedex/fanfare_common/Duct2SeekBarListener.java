package com.valnedex.fanfare_common;

import android.widget.EditText;
import android.widget.SeekBar;

import com.valnedex.common.sg1.SG1;

/**
 * Turns seek bar movement into a stepped flow value in the flow field.
 */
final class Duct2SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Duct2Fragment duct2Fragment;  //Reference to Duct2Fragment that created this listener.

    Duct2SeekBarListener(Duct2Fragment duct2Fragment) {
        this.duct2Fragment = duct2Fragment;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        //Method when user's finger stops touching the SeekBar - not used.
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        //Method when user's finger starts touching the SeekBar - not used.
    }

    /**
     * Runs for every progress change, whether or not it came from the user. The progress argument
     * is not used; the value is read from the shared seek bar.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar,int progress,
                                        boolean fromUser){

        //Method when the SeekBar progress changes.

        double spinFactor = 2;  //Initialize output scale factor.
        // Step size. Unit system 0 uses 50, or 25 for flat oval (position 2) with range button 2
        // checked. Other unit systems use 2, or 1 in that same case.
        if (SG1.units == 0) {
            spinFactor = 50;
            if (Fanfare_eqduct.duct2ShapeSpinner.getSelectedItemPosition() == 2 && Fanfare_eqduct.duct2RangeButton2.isChecked())
                spinFactor = 25;
        }  //SeekBar sends integers from 0 to 100, and the result is rounded down to a multiple of the factor.
        else {
            if (Fanfare_eqduct.duct2ShapeSpinner.getSelectedItemPosition() == 2 && Fanfare_eqduct.duct2RangeButton2.isChecked())
                spinFactor = 1;
        }
        // Truncation to whole steps: progress 73 with step 50 gives 1; with step 2 it gives 36.
        int scaleProgress = (int) (((double) Fanfare_eqduct.duct2FlowSeekBar.getProgress()) * (1.0 / (Fanfare_eqduct.duct2FlowSeekBar.getMax() - 0.0)) * ((double) Fanfare_eqduct.duct2FlowSeekBar.getMax()) / spinFactor);
        // Back to flow: 1 × 50 = 50 and 36 × 2 = 72. Setting the text fires Duct2TextWatcher,
        // which recalculates.
        double newFlow = spinFactor * ((double) scaleProgress);
        Fanfare_eqduct.duct2FlowEdit.setText(SG1.formatValue(newFlow,0));

    }

}
