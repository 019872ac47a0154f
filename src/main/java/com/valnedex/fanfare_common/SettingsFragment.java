/*
 * Builds the settings page: it fills three spinners for the unit system, the reference flow unit
 * and the region, stores each spinner in a static field of Fanfare_default, and then calls
 * showSettings. Only the unit system spinner gets a selection listener, and that listener shows or
 * hides the reference spinner.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.valnedex.common.sg1.SG1;

import java.util.ArrayList;
import java.util.List;

public final class SettingsFragment extends Fragment
{
	@Override
	public final View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState)
	{
		View localView = aInflater.inflate(R.layout.fanfare_settings, aContainer, false);

		// fix screen
		SG1.fixScreen
		(
			(ScrollView)localView.findViewById(R.id.scrSettings),
			(RelativeLayout)localView.findViewById(R.id.rllSettings),
			getContext(),
			0
		);

		// populate spinner with unit system names and set up listener
		Fanfare_default.unitsSpinner = (Spinner)localView.findViewById(R.id.spnUnits);
		// List order fixes the positions: 0 is Metric SI and 1 is Imperial IP, and
		// SpinnerSelectionListener shows the reference spinner only at position 0.
		List<String> localUnitSystems = new ArrayList<String>();
		localUnitSystems.add("Metric SI");
		localUnitSystems.add("Imperial IP");
		ArrayAdapter<String> localUnitAdapter = new UnitSystemSpinnerAdapter(this, getActivity(), R.layout.fanfare_simple_spinner_item, localUnitSystems);
		localUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_default.unitsSpinner.setAdapter(localUnitAdapter);
		Fanfare_default.unitsSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

		// populate spinner with reference units
		Fanfare_default.referenceSpinner = (Spinner)localView.findViewById(R.id.spnReference);
		// Takes the first three entries of FF.flowUnits in order, so that array needs at least
		// three entries or this setup throws.
		List<String> localFlowUnits = new ArrayList<String>();
		localFlowUnits.add(FF.flowUnits[0]);
		localFlowUnits.add(FF.flowUnits[1]);
		localFlowUnits.add(FF.flowUnits[2]);
		ArrayAdapter<String> localUnitsAdapter = new ReferenceSpinnerAdapter(this, getActivity(), R.layout.fanfare_simple_spinner_item, localFlowUnits);
		localUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_default.referenceSpinner.setAdapter(localUnitsAdapter);

		// populate spinner with region codes
		Fanfare_default.regionSpinner = (Spinner)localView.findViewById(R.id.spnRegion);
		// The region positions are 0 for UK/Europe, 1 for USA Current and 2 for USA Traditional.
		List<String> localRegionCodes = new ArrayList<String>();
		localRegionCodes.add("UK/Europe");
		localRegionCodes.add("USA Current");
		localRegionCodes.add("USA Traditional");
		ArrayAdapter<String> localRegionsAdapter = new RegionSpinnerAdapter(this, getActivity(), R.layout.fanfare_simple_spinner_item, localRegionCodes);
		localRegionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_default.regionSpinner.setAdapter(localRegionsAdapter);

		// showSettings runs after all three adapters are set and after the units listener is
		// attached, so that listener is already in place for any selection it makes.
		Fanfare_default.showSettings();

		return localView;
	}
}
