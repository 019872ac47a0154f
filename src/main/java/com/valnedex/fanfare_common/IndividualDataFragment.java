/*
 * Builds the view for the data tab of Fanfare_individual and stores its five output fields in that
 * class's static fields, where results can be written. These references are replaced each time the
 * tab's view is recreated.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valnedex.common.sg1.SG1;

// *******************************************************************************************
// *****************STUFF THAT HAPPENS ON EVENT OF INDIVIDUAL DATA TAB OPENING****************
// *******************************************************************************************
public final class IndividualDataFragment extends Fragment
{
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
        // attachToRoot is false; the FragmentManager attaches the returned view to the pager
        // container.
        final View rootView = inflater.inflate(Layouts.individualDataTab, container, false);
        SG1.fitLayout((ScrollView)rootView.findViewById(ViewIds.individualDataScroll), (RelativeLayout)rootView.findViewById(ViewIds.individualDataLayout), getContext(), 0.0F);
        // Each cast throws ClassCastException if the layout has a different widget under that id.
        // Until this runs, the statics do not refer to this tab's fields.
        Fanfare_individual.frictionOutput = (EditText)rootView.findViewById(ViewIds.individualDataFirstField);
        Fanfare_individual.velocityOutput = (EditText)rootView.findViewById(ViewIds.individualDataSecondField);
        Fanfare_individual.diameterOutput = (EditText)rootView.findViewById(ViewIds.individualDataThirdField);
        Fanfare_individual.equivalentVelocityOutput = (EditText)rootView.findViewById(ViewIds.individualDataFourthField);
        Fanfare_individual.velocityPressureOutput = (EditText)rootView.findViewById(ViewIds.individualDataFifthField);
		
		return rootView;
	}
}
