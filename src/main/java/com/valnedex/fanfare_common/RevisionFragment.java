/*
 * Builds the page holding the width, length, height, depth and area inputs: inflates its layout,
 * stores its labels, inputs, outputs and checkbox in static fields of
 * Fanfare_calculate_flowrate_rev, and wires listeners so edits call updateOutputs, three inputs
 * restyle on focus and the checkbox reacts to clicks. Because these fields are static, each new
 * view creation replaces the references that the other listeners and methods of that class read.
 * The final two calls run only after all fields and listeners are in place.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

public final class RevisionFragment extends Fragment
{
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false; the fragment manager attaches the returned view to the container.
		View revisionLayout = inflater.inflate( LayoutIds.revisionFragment, container, false );

		SG1.scaleLayout
		(
				(ScrollView) revisionLayout.findViewById( ViewIds.revisionScroll ),
				(RelativeLayout) revisionLayout.findViewById( ViewIds.revisionContent ),
				getContext(),
				0.0f
		);

		Fanfare_calculate_flowrate_rev.startUpdating();
		
		//initialize all the input and output text views
		Fanfare_calculate_flowrate_rev.airVolumeLabel = (TextView) revisionLayout.findViewById( ViewIds.revisionResult );
		Fanfare_calculate_flowrate_rev.widthLabel = (TextView) revisionLayout.findViewById( ViewIds.revisionDetail );
		Fanfare_calculate_flowrate_rev.lengthLabel = (TextView) revisionLayout.findViewById( ViewIds.revisionExtra );
		Fanfare_calculate_flowrate_rev.heightLabel = (TextView) revisionLayout.findViewById( ViewIds.revisionNote );
		Fanfare_calculate_flowrate_rev.areaLabel = (TextView) revisionLayout.findViewById( ViewIds.revisionStatus );
		Fanfare_calculate_flowrate_rev.widthInput = (EditText) revisionLayout.findViewById( ViewIds.revisionPrimaryInput );
		// Field names and view ids differ here: lengthInput is the flowrateInput view, and
		// areaInput below is the diameterInput view.
		Fanfare_calculate_flowrate_rev.lengthInput = (EditText) revisionLayout.findViewById( ViewIds.flowrateInput );
		Fanfare_calculate_flowrate_rev.heightInput = (EditText) revisionLayout.findViewById( ViewIds.heightInput );
		Fanfare_calculate_flowrate_rev.depthInput = (EditText) revisionLayout.findViewById( ViewIds.revisionSecondaryInput );
		Fanfare_calculate_flowrate_rev.areaInput = (EditText) revisionLayout.findViewById( ViewIds.diameterInput );
		Fanfare_calculate_flowrate_rev.roomVolumeOutput = (EditText) revisionLayout.findViewById( ViewIds.revisionResultInput );
		Fanfare_calculate_flowrate_rev.volumeOutput = (EditText) revisionLayout.findViewById( ViewIds.revisionTotalInput );

		// One watcher serves all five inputs; it calls updateOutputs no matter which one changed.
		TextWatcher liveDataWatcher = new RevisionTextWatcher( this );
		
		//update the outputs whenever one of these inputs changes
		Fanfare_calculate_flowrate_rev.widthInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.lengthInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.heightInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.depthInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.areaInput.addTextChangedListener( liveDataWatcher );
		
		//set the focus change listeners to highlight the focused input field
		Fanfare_calculate_flowrate_rev.heightInput.setOnFocusChangeListener(   new RevisionFocusListener      ( this ));
		Fanfare_calculate_flowrate_rev.lengthInput.setOnFocusChangeListener(   new FlowrateFocusStyleListener ( this ));
		Fanfare_calculate_flowrate_rev.areaInput.setOnFocusChangeListener( new AreaFocusStyleListener( this ));
		
		Fanfare_calculate_flowrate_rev.areaCheckBox = (CheckBox)revisionLayout.findViewById( ViewIds.calculateCheckBox );
		
		// An OnClickListener fires on user taps or performClick, not when the box is changed
		// through setChecked.
		CalculateClickListener cCL = new CalculateClickListener( this );
		Fanfare_calculate_flowrate_rev.areaCheckBox.setOnClickListener( cCL );
		
		// Because the watchers are attached first, any text these calls set also runs
		// updateOutputs.
		Fanfare_calculate_flowrate_rev.refreshRoomFields();
		Fanfare_calculate_flowrate_rev.updateAreaMode();
		
		return revisionLayout;
	}
}
