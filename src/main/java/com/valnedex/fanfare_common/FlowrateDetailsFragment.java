/*
 * Builds the details page of the flow rate screen. After inflating and scaling the layout, it
 * stores the page's labels, inputs, outputs and area check box in static fields of
 * Fanfare_calculate_flowrate. It then wires one text watcher to five inputs, focus listeners to
 * three of them and a click listener to the check box. The shared updatingFields flag stays raised
 * for the whole setup and is lowered only after refreshRoomFields and refreshFields have filled
 * the fields.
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

public final class FlowrateDetailsFragment extends Fragment {
	@Override
	public final View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container
        , final Bundle savedInstanceState
	) {
		final ScrollView scroller;
		final RelativeLayout layout;
		final View view2;
		final FlowrateCheckBoxListener checkBoxListener;
		final TextWatcher flowrateDetailsWatcher;
		view2 = inflater.inflate(Layouts.flowrateDetails, container, false);
		scroller = (ScrollView)
			view2.findViewById(Ids.flowrateDetailsScroll);
		layout = (RelativeLayout)
			view2.findViewById(Ids.flowrateDetailsLayout);
		SG1.scaleLayout(
			scroller,
			layout,
			this.getContext(),
			0.0f
		);
		Fanfare_calculate_flowrate.widthLabel = (TextView)view2.findViewById(Ids.flowrateResult1);
		Fanfare_calculate_flowrate.lengthLabel = (TextView)view2.findViewById(Ids.flowrateResult2);
		Fanfare_calculate_flowrate.heightLabel = (TextView)view2.findViewById(Ids.flowrateResult3);
		Fanfare_calculate_flowrate.areaLabel = (TextView)view2.findViewById(Ids.flowrateResult4);
		Fanfare_calculate_flowrate.volumeInput2 = (EditText)view2.findViewById(Ids.flowrateField1);
		Fanfare_calculate_flowrate.lengthInput = (EditText)view2.findViewById(Ids.flowrateField2);
		Fanfare_calculate_flowrate.widthInput = (EditText)view2.findViewById(Ids.flowrateField3);
		Fanfare_calculate_flowrate.heightInput = (EditText)view2.findViewById(Ids.flowrateField4);
		Fanfare_calculate_flowrate.areaInput = (EditText)view2.findViewById(Ids.flowrateField5);
		Fanfare_calculate_flowrate.roomVolumeOutput = (EditText)view2.findViewById(Ids.flowrateField6);
		Fanfare_calculate_flowrate.flowrateOutput2 = (EditText)view2.findViewById(Ids.flowrateField7);
		Fanfare_calculate_flowrate.areaCheckBox = (CheckBox)
			view2.findViewById(Ids.flowrateCheckBox);
		// Raised before any listener is attached, so the flag is already true when the watchers
		// and focus listeners first exist.
		Fanfare_calculate_flowrate.updatingFields = true;
		checkBoxListener = new FlowrateCheckBoxListener(this);
		Fanfare_calculate_flowrate.areaCheckBox.setOnClickListener(
			checkBoxListener);
		flowrateDetailsWatcher = new FlowrateTextWatcher(this);
		// One watcher instance serves all five inputs. The room volume and flow rate outputs are
		// not watched.
		Fanfare_calculate_flowrate.volumeInput2.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.lengthInput.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.widthInput.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.heightInput.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.areaInput.addTextChangedListener(flowrateDetailsWatcher);
		// Width, length and area each get their own focus listener class. Height and the volume
		// input get none.
		Fanfare_calculate_flowrate.widthInput.setOnFocusChangeListener(
			new FieldBFocusListener(this));
		Fanfare_calculate_flowrate.lengthInput.setOnFocusChangeListener(
			new FieldAFocusListener(this));
		Fanfare_calculate_flowrate.areaInput.setOnFocusChangeListener(
			new FieldDFocusListener(this));
		// The room fields are refreshed before the general fields, and both refreshes run while
		// updatingFields is still true.
		Fanfare_calculate_flowrate.refreshRoomFields();
		Fanfare_calculate_flowrate.refreshFields();
		// Lowered last, so any edit made after setup runs with the flag false.
		Fanfare_calculate_flowrate.updatingFields = false;
		return view2;
	}
}
