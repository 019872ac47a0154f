package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

// fragment for calculating flowrate from air change rate and air volume
public final class AcrFragment extends Fragment
{
	/**
	 * Builds the ACR page. Like the load page, it stores its widgets in static fields of
	 * Fanfare_calculate_flowrate_standalone, replacing earlier references.
	 */
	@Override
	public final View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState)
	{
		// create main view to enclose the user interface
		View localView = aInflater.inflate(R.layout.fanfare_calculate_flowrate_acr, aContainer, false);

		// fix screen
		SG1.fixScreen
		(
			(ScrollView)localView.findViewById(R.id.scrFlowrateAcr),
			(RelativeLayout)localView.findViewById(R.id.rllFlowrateAcr),
			getContext(),
			0
		);


		// identify UI elements
		// room
		Fanfare_calculate_flowrate_standalone.acrFlowrateLabel = (TextView)localView.findViewById(R.id.lblAcrFlowrate);
		Fanfare_calculate_flowrate_standalone.roomLengthLabel = (TextView)localView.findViewById(R.id.lblRoomLength);
		Fanfare_calculate_flowrate_standalone.roomWidthLabel = (TextView)localView.findViewById(R.id.lblRoomWidth);
		Fanfare_calculate_flowrate_standalone.roomHeightLabel = (TextView)localView.findViewById(R.id.lblRoomHeight);
		Fanfare_calculate_flowrate_standalone.acrFlowrateEdit = (EditText)localView.findViewById(R.id.edtAcrFlowrate);
		Fanfare_calculate_flowrate_standalone.roomLengthEdit = (EditText)localView.findViewById(R.id.edtRoomLength);
		Fanfare_calculate_flowrate_standalone.roomWidthEdit = (EditText)localView.findViewById(R.id.edtRoomWidth);
		Fanfare_calculate_flowrate_standalone.roomHeightEdit = (EditText)localView.findViewById(R.id.edtRoomHeight);
		Fanfare_calculate_flowrate_standalone.roomVolumeEdit = (EditText)localView.findViewById(R.id.edtRoomVolume);
		Fanfare_calculate_flowrate_standalone.acrDensityEdit = (EditText)localView.findViewById(R.id.edtAcrDensity);
		Fanfare_calculate_flowrate_standalone.acrSpecHeatEdit = (EditText)localView.findViewById(R.id.edtAcrSpecHeat);
		Fanfare_calculate_flowrate_standalone.lockVolumeCheckBox = (CheckBox)localView.findViewById(R.id.chkLockVolume);

		// set air mode to ACR mode
		Fanfare_calculate_flowrate_standalone.acrMode = true;

		// set up listener for checkbox
		AcrCheckBoxClickListener checkBoxClickListener = new AcrCheckBoxClickListener(this);
		// acrMode is already true here, before any listener is attached and before refreshAcrFields and
		// updateLockMode run.
		Fanfare_calculate_flowrate_standalone.lockVolumeCheckBox.setOnClickListener(checkBoxClickListener);

		// set up text change listener
		AcrTextWatcher dimensionWatcher = new AcrTextWatcher(this);
		// Flowrate, the three dimensions and volume share one watcher, and each edit reruns
		// updateAcrFlowrate.
		Fanfare_calculate_flowrate_standalone.acrFlowrateEdit.addTextChangedListener(dimensionWatcher);
		Fanfare_calculate_flowrate_standalone.roomLengthEdit.addTextChangedListener(dimensionWatcher);
		Fanfare_calculate_flowrate_standalone.roomWidthEdit.addTextChangedListener(dimensionWatcher);
		Fanfare_calculate_flowrate_standalone.roomHeightEdit.addTextChangedListener(dimensionWatcher);
		Fanfare_calculate_flowrate_standalone.roomVolumeEdit.addTextChangedListener(dimensionWatcher);

		// set up focus highlighting
		Fanfare_calculate_flowrate_standalone.roomWidthEdit.setOnFocusChangeListener(new AcrFirstFieldFocusListener(this));
		// The listener names do not follow field order: First is width, Second is length, Third is
		// volume. Height and flowrate get no focus colouring.
		Fanfare_calculate_flowrate_standalone.roomLengthEdit.setOnFocusChangeListener(new AcrSecondFieldFocusListener(this));
		Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setOnFocusChangeListener(new AcrThirdFieldFocusListener(this));

		Fanfare_calculate_flowrate_standalone.refreshAcrFields();

		// updateLockMode also runs on every checkbox click, so setup and later clicks share this
		// step.
		Fanfare_calculate_flowrate_standalone.updateLockMode();

		return localView;
	}
}
