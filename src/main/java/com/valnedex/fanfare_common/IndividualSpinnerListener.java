/*
 * Adjusts the duct inputs to the selected shape. It hides the height field for a round duct,
 * relabels the width field, then reads the inputs again and shows the results.
 */
package com.valnedex.fanfare_common;

import android.view.View;
import android.widget.AdapterView;

import com.valnedex.common.sg1.SG1;

final class IndividualSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final IndividualInputFragment fragment;

	IndividualSpinnerListener(final IndividualInputFragment fragmentArg)
	{
		fragment = fragmentArg;
	}

    @Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id)
	{
    	// The spinner position is offset by one into shapeIndexList, so position 0 reads entry 1
    	// and position 2 reads entry 3. The value found then indexes ductFlags.
    	final int ductShape = FF.shapeIndexList[Fanfare_individual.shapeSpinner.getSelectedItemPosition() + 1];
    	switch (FF.ductFlags[ductShape])
    	{
    	case 1: //round
    		// INVISIBLE rather than GONE keeps the height row's space, so the layout does not
    		// shift when the shape changes.
    		Fanfare_individual.heightField.setVisibility(View.INVISIBLE);
    		Fanfare_individual.heightField.refreshDrawableState();
    		Fanfare_individual.heightLabel.setVisibility(View.INVISIBLE);
    		// With lengthUnits[SG1.units] equal to "mm", the label reads "Diameter (mm)".
    		Fanfare_individual.widthLabel.setText("Diameter (" + FF.lengthUnits[SG1.units] + ")");
    		break;
    	default:
        	Fanfare_individual.heightField.setVisibility(View.VISIBLE);
        	Fanfare_individual.heightField.refreshDrawableState();
        	Fanfare_individual.heightLabel.setVisibility(View.VISIBLE);
        	Fanfare_individual.widthLabel.setText("Width (" + FF.lengthUnits[SG1.units] + ")");
        	break;					  	 //Show second field if not round duct
    	}
    	// The inputs are read only after visibility and labels match the new shape.
    	final boolean valid = Fanfare_individual.readInputs(fragment.getActivity());
    	Fanfare_individual.showResults(valid);
	}
	
    @Override
	public final void onNothingSelected(final AdapterView<?> parent) {}
}
