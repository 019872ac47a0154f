package com.valnedex.fanfare_common;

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
	public final View a(LayoutInflater inflater, ViewGroup container)
	{
		View revisionLayout = inflater.inflate( LayoutIds.revisionFragment, container, false );

		// Scales the scroll content to fit before any views are looked up; the final offset is
		// zero.
		SG1.scaleLayout
		(
				(ScrollView) revisionLayout.findViewById( ViewIds.revisionScroll ),
				(RelativeLayout) revisionLayout.findViewById( ViewIds.revisionContent ),
				g(),
				0.0f
		);

		// Runs before the static view fields below are reassigned from this layout.
		Fanfare_calculate_flowrate_rev.access$2000();
		
		//initialize all the input and output text views
		Fanfare_calculate_flowrate_rev.revisionResultView = (TextView) revisionLayout.findViewById( ViewIds.revisionResult );
		Fanfare_calculate_flowrate_rev.revisionDetailView = (TextView) revisionLayout.findViewById( ViewIds.revisionDetail );
		Fanfare_calculate_flowrate_rev.revisionExtraView = (TextView) revisionLayout.findViewById( ViewIds.revisionExtra );
		Fanfare_calculate_flowrate_rev.revisionNoteView = (TextView) revisionLayout.findViewById( ViewIds.revisionNote );
		Fanfare_calculate_flowrate_rev.revisionStatusView = (TextView) revisionLayout.findViewById( ViewIds.revisionStatus );
		Fanfare_calculate_flowrate_rev.revisionPrimaryInput = (EditText) revisionLayout.findViewById( ViewIds.revisionPrimaryInput );
		Fanfare_calculate_flowrate_rev.flowrateInput = (EditText) revisionLayout.findViewById( ViewIds.flowrateInput );
		Fanfare_calculate_flowrate_rev.heightInput = (EditText) revisionLayout.findViewById( ViewIds.heightInput );
		Fanfare_calculate_flowrate_rev.revisionSecondaryInput = (EditText) revisionLayout.findViewById( ViewIds.revisionSecondaryInput );
		Fanfare_calculate_flowrate_rev.diameterInput = (EditText) revisionLayout.findViewById( ViewIds.diameterInput );
		Fanfare_calculate_flowrate_rev.revisionResultInput = (EditText) revisionLayout.findViewById( ViewIds.revisionResultInput );
		Fanfare_calculate_flowrate_rev.revisionTotalInput = (EditText) revisionLayout.findViewById( ViewIds.revisionTotalInput );

		// One watcher is shared by five inputs. revisionResultInput and revisionTotalInput get
		// none, so editing them does not update the outputs.
		TextWatcher liveDataWatcher = new RevisionTextWatcher( this );
		
		//update the outputs whenever one of these inputs changes
		Fanfare_calculate_flowrate_rev.revisionPrimaryInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.flowrateInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.heightInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.revisionSecondaryInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.diameterInput.addTextChangedListener( liveDataWatcher );
		
		//set the focus change listeners to highlight the focused input field
		Fanfare_calculate_flowrate_rev.heightInput.setOnFocusChangeListener(   new RevisionFocusListener      ( this ));
		Fanfare_calculate_flowrate_rev.flowrateInput.setOnFocusChangeListener(   new FlowrateFocusStyleListener ( this ));
		Fanfare_calculate_flowrate_rev.diameterInput.setOnFocusChangeListener( new DiameterFocusStyleListener( this ));
		
		Fanfare_calculate_flowrate_rev.calculateCheckBox = (CheckBox)revisionLayout.findViewById( ViewIds.calculateCheckBox );
		
		CalculateClickListener cCL = new CalculateClickListener( this );
		// A click listener fires only on user clicks, not when code calls setChecked.
		Fanfare_calculate_flowrate_rev.calculateCheckBox.setOnClickListener( cCL );
		
		// Both run after every watcher and listener is attached, so any text they set triggers
		// updateOutputs.
		Fanfare_calculate_flowrate_rev.access$4500();
		Fanfare_calculate_flowrate_rev.access$4300();
		
		return revisionLayout;
	}
}
