/*
 * Builds the input page of the flow rate screen. It inflates and scales the layout, stores its two
 * labels and four fields in static fields of Fanfare_calculate_flowrate, attaches one shared
 * watcher to three of those fields, and finally fills the page through refreshLoadFields using the
 * hosting activity.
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

public final class FlowrateInputFragment extends Fragment {
	@Override
	public final View onCreateView(
		final LayoutInflater inflater2,
		final ViewGroup container
		, final Bundle savedInstanceState
	) {
		final ScrollView scroller;
		final RelativeLayout layout;
		final View view2;
		final TextWatcher flowrateInputWatcher;
		view2 = inflater2.inflate(Layouts.flowrateInput, container, false);
		scroller = (ScrollView)view2.findViewById(Ids.flowrateInputScroll);
		layout = (RelativeLayout)
			view2.findViewById(Ids.flowrateInputLayout);
		SG1.scaleLayout(
			scroller,
			layout,
			this.getContext(),
			0.0f
		);
		Fanfare_calculate_flowrate.sensibleLoadLabel = (TextView)
			view2.findViewById(Ids.flowrateLabel1);
		Fanfare_calculate_flowrate.tempDiffLabel = (TextView)
			view2.findViewById(Ids.flowrateLabel2);
		Fanfare_calculate_flowrate.sensibleLoadInput = (EditText)
			view2.findViewById(Ids.flowrateInput1);
		Fanfare_calculate_flowrate.tempDiffInput = (EditText)
			view2.findViewById(Ids.flowrateInput2);
		// The air volume field gets no watcher below, unlike the other three fields.
		Fanfare_calculate_flowrate.airVolumeOutput = (EditText)
			view2.findViewById(Ids.flowrateInput3);
		Fanfare_calculate_flowrate.volumeInput = (EditText)
			view2.findViewById(Ids.flowrateInput4);
		// The flag is raised before the watchers are attached and before refreshLoadFields fills the
		// fields. This method does not lower it again.
		Fanfare_calculate_flowrate.updatingFields = true;
		flowrateInputWatcher = new FlowrateInputTextWatcher(this);
		Fanfare_calculate_flowrate.sensibleLoadInput.addTextChangedListener(flowrateInputWatcher);
		Fanfare_calculate_flowrate.tempDiffInput.addTextChangedListener(flowrateInputWatcher);
		Fanfare_calculate_flowrate.volumeInput.addTextChangedListener(flowrateInputWatcher);
		// Runs after the watchers are attached, so any text this call sets in the watched fields
		// passes through them.
		Fanfare_calculate_flowrate.refreshLoadFields(
			this.getActivity());
		return view2;
	}
}
