/*
 * Builds the Load page: inflates its layout, publishes its views into static fields of
 * Fanfare_calculate_flowrate_rev, and wires them so any edit calls recalculate. These fields are
 * shared state, so each new view creation overwrites the previous references. The picker input
 * gets a click listener as well as the watcher, and refreshSensibleFields runs only after every
 * field and listener is set.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

public final class LoadFragment extends Fragment
{
	@Override
	public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View loadLayout = inflater.inflate( LayoutIds.loadFragment, container, false );

		SG1.scaleLayout
		(
				(ScrollView) loadLayout.findViewById( ViewIds.loadScroll ),
				(RelativeLayout) loadLayout.findViewById( ViewIds.loadContent ),
				getContext(),
				0.0f
		);

		Fanfare_calculate_flowrate_rev.startUpdating();

		//initialize all the input and output text views
		Fanfare_calculate_flowrate_rev.tempDiffLabel = (TextView) loadLayout.findViewById( ViewIds.loadResult );
		Fanfare_calculate_flowrate_rev.tempDiffLabel2 = (TextView) loadLayout.findViewById( ViewIds.loadDetail );
		// airVolumeLabel2 and loadOutput both refer to the same loadValue view, once typed as a
		// TextView and once as an EditText.
		Fanfare_calculate_flowrate_rev.airVolumeLabel2 = (TextView) loadLayout.findViewById( ViewIds.loadValue );
		Fanfare_calculate_flowrate_rev.loadOutput = (EditText) loadLayout.findViewById( ViewIds.loadValue );
		Fanfare_calculate_flowrate_rev.sensibleInput = (EditText) loadLayout.findViewById( ViewIds.loadPrimaryInput );
		Fanfare_calculate_flowrate_rev.volumeInput = (EditText) loadLayout.findViewById( ViewIds.loadSecondaryInput );
		Fanfare_calculate_flowrate_rev.flowrateInput = (EditText) loadLayout.findViewById( ViewIds.loadPickerInput );
		
		Fanfare_calculate_flowrate_rev.flowrateInput.setOnClickListener( new LoadClickListener( this ));

		// One watcher instance is shared by all three inputs, since it ignores which field
		// changed.
		TextWatcher liveDataWatcher = new LoadTextWatcher( this );

		//recalculate whenever one of these inputs changes
		Fanfare_calculate_flowrate_rev.volumeInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.sensibleInput.addTextChangedListener( liveDataWatcher );
		Fanfare_calculate_flowrate_rev.flowrateInput.addTextChangedListener( liveDataWatcher );
		
		// Runs after the watchers are attached, so any text it sets also triggers recalculate.
		Fanfare_calculate_flowrate_rev.refreshSensibleFields();
		
		return loadLayout;
	}
}
