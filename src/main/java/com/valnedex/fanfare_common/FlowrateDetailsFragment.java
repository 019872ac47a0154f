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

public final class FlowrateDetailsFragment extends Fragment {
	@Override
	public final View a(
        final LayoutInflater inflater,
        final ViewGroup container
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
			this.g(),
			0.0f
		);
		Fanfare_calculate_flowrate.flowrateResult1 = (TextView)view2.findViewById(Ids.flowrateResult1);
		Fanfare_calculate_flowrate.flowrateResult2 = (TextView)view2.findViewById(Ids.flowrateResult2);
		Fanfare_calculate_flowrate.flowrateResult3 = (TextView)view2.findViewById(Ids.flowrateResult3);
		Fanfare_calculate_flowrate.flowrateResult4 = (TextView)view2.findViewById(Ids.flowrateResult4);
		Fanfare_calculate_flowrate.flowrateField1 = (EditText)view2.findViewById(Ids.flowrateField1);
		Fanfare_calculate_flowrate.flowrateField2 = (EditText)view2.findViewById(Ids.flowrateField2);
		Fanfare_calculate_flowrate.flowrateField3 = (EditText)view2.findViewById(Ids.flowrateField3);
		Fanfare_calculate_flowrate.flowrateField4 = (EditText)view2.findViewById(Ids.flowrateField4);
		Fanfare_calculate_flowrate.flowrateField5 = (EditText)view2.findViewById(Ids.flowrateField5);
		Fanfare_calculate_flowrate.flowrateField6 = (EditText)view2.findViewById(Ids.flowrateField6);
		Fanfare_calculate_flowrate.flowrateField7 = (EditText)view2.findViewById(Ids.flowrateField7);
		Fanfare_calculate_flowrate.flowrateCheckBox = (CheckBox)
			view2.findViewById(Ids.flowrateCheckBox);
		// The flag stays raised while listeners are attached and while setupFields and
		// refreshFields fill the fields. It is lowered at the end, so writes made during setup are
		// marked as not coming from the user.
		Fanfare_calculate_flowrate.suppressEvents = true;
		checkBoxListener = new FlowrateCheckBoxListener(this);
		Fanfare_calculate_flowrate.flowrateCheckBox.setOnClickListener(
			checkBoxListener);
		flowrateDetailsWatcher = new FlowrateDetailsTextWatcher(this);
		// Fields 6 and 7 get no watcher, so their edits start nothing.
		Fanfare_calculate_flowrate.flowrateField1.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.flowrateField2.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.flowrateField3.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.flowrateField4.addTextChangedListener(flowrateDetailsWatcher);
		Fanfare_calculate_flowrate.flowrateField5.addTextChangedListener(flowrateDetailsWatcher);
		// Focus listeners go on fields 3, 2 and 5 only, each with its own class.
		Fanfare_calculate_flowrate.flowrateField3.setOnFocusChangeListener(
			new FlowrateFocusListener1(this));
		Fanfare_calculate_flowrate.flowrateField2.setOnFocusChangeListener(
			new FlowrateFocusListener2(this));
		Fanfare_calculate_flowrate.flowrateField5.setOnFocusChangeListener(
			new FlowrateFocusListener3(this));
		Fanfare_calculate_flowrate.setupFields();
		Fanfare_calculate_flowrate.refreshFields();
		// This must stay the last step. Returning before it would leave events suppressed.
		Fanfare_calculate_flowrate.suppressEvents = false;
		return view2;
	}
}
