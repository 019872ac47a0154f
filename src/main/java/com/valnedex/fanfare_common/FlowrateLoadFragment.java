package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

// fragment for calculating flowrate from load temperature difference and margin
public final class FlowrateLoadFragment extends Fragment
{
	/**
	 * Builds the load-mode page. Its widgets go into static fields of
	 * Fanfare_calculate_flowrate_standalone, so each new inflation replaces the earlier
	 * references.
	 */
	@Override
	public final View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState)
	{
		// attachToRoot is false because the returned view is added by the caller, not here.
		View localView = aInflater.inflate(R.layout.fanfare_calculate_flowrate_load, aContainer, false);

		// fix screen
		SG1.fixScreen
		(
			(ScrollView)localView.findViewById(R.id.scrFlowrateLoad),
			(RelativeLayout)localView.findViewById(R.id.rllFlowrateLoad),
			getContext(),
			0
		);

		// identify UI elements
		Fanfare_calculate_flowrate_standalone.loadLabel = (TextView)localView.findViewById(R.id.lblLoadLabel);
		Fanfare_calculate_flowrate_standalone.tempDiffLabel = (TextView)localView.findViewById(R.id.lblTempDiffLabel);
		Fanfare_calculate_flowrate_standalone.loadEdit = (EditText)localView.findViewById(R.id.edtLoadValue);
		Fanfare_calculate_flowrate_standalone.tempDiffEdit = (EditText)localView.findViewById(R.id.edtTempDiffValue);
		Fanfare_calculate_flowrate_standalone.loadMarginEdit = (EditText)localView.findViewById(R.id.edtLoadMargin);
		Fanfare_calculate_flowrate_standalone.airDensityEdit = (EditText)localView.findViewById(R.id.edtAirDensity);
		Fanfare_calculate_flowrate_standalone.specHeatEdit = (EditText)localView.findViewById(R.id.edtSpecHeat);
		Fanfare_calculate_flowrate_standalone.flowrateEdit = (EditText)localView.findViewById(R.id.edtFlowrateValue);

		// set up text change listener
		FlowrateLoadTextWatcher loadWatcher = new FlowrateLoadTextWatcher(this);
		// The fill guard holds off the recalculation until every field is filled.
		Fanfare_calculate_flowrate_standalone.updatingFields = true;
		// Load, temperature difference, margin and flowrate share one watcher, so an edit in any
		// of them runs the same recalculation.
		Fanfare_calculate_flowrate_standalone.loadEdit.addTextChangedListener(loadWatcher);
		Fanfare_calculate_flowrate_standalone.tempDiffEdit.addTextChangedListener(loadWatcher);
		Fanfare_calculate_flowrate_standalone.loadMarginEdit.addTextChangedListener(loadWatcher);
		// The flowrate text is set before its own watcher is attached, so this fill does not
		// trigger a recalculation.
		Fanfare_calculate_flowrate_standalone.flowrateEdit.setText(FF.formatSummary(FF.airStream));
		Fanfare_calculate_flowrate_standalone.flowrateEdit.addTextChangedListener(loadWatcher);

		// set up onClick listener for the flowrate field
		Fanfare_calculate_flowrate_standalone.flowrateEdit.setOnClickListener(new FlowrateLoadClickListener(this));

		// label load and temperature difference
		// with the units of the current unit system
		Fanfare_calculate_flowrate_standalone.loadLabel.setText("Sensible load (" + FF.coolingUnits[SG1.units] + ")");
		// SG1.units indexes the unit name and factor arrays, so each needs an entry for every
		// unit system.
		Fanfare_calculate_flowrate_standalone.tempDiffLabel.setText("Temp. differential (" + FF.tempUnits[SG1.units] + ")");

		// populate edit boxes
		Fanfare_calculate_flowrate_standalone.loadEdit.setText(SG1.formatNumber(FF.loadSa / FF.coolingFactors[SG1.units], 3));
		// The watchers are already attached, but the fill guard keeps the load text above and each
		// setText here from recalculating. Stored values are divided by the unit factor for display; for example, a
		// stored 3000 with a factor of 1000 shows as 3.
		Fanfare_calculate_flowrate_standalone.tempDiffEdit.setText(SG1.formatNumber(FF.stdSa / FF.tempFactors[SG1.units], 1));
		Fanfare_calculate_flowrate_standalone.loadMarginEdit.setText(SG1.formatNumber(FF.marSa, 0));

		// set air mode to load mode
		Fanfare_calculate_flowrate_standalone.acrMode = false;

		// Runs only after every field is filled and acrMode is false.
		Fanfare_calculate_flowrate_standalone.finishLoadRefresh();

		return localView;
	}
}
