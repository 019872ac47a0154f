/*
 * Builds the options page of the sizing screen. It inflates and scales the layout, then stores six
 * fields, three labels and a spinner in static fields of Fanfare_size. The spinner is filled with
 * three step sizes whose unit follows SG1.units, and picking a step reruns
 * Fanfare_size.refreshOptions.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.ArrayList;
import java.util.List;

public final class OptionsFragment extends Fragment {
	@Override
	public final View onCreateView(
		final LayoutInflater inflater2,
		final ViewGroup container,
		final Bundle savedInstanceState
	) {
		final ScrollView scroller;
		final RelativeLayout layout;
		final View view2;
		final List<String> optionElements;
		final ArrayAdapter<String> adapter;
		view2 = inflater2.inflate(Layouts.sizeOptions, container, false);
		scroller = (ScrollView)view2.findViewById(Ids.sizeOptionsScroll);
		layout = (RelativeLayout)view2.findViewById(Ids.sizeOptionsLayout);
		SG1.scaleLayout(
			scroller,
			layout,
			this.getContext(),
			0.0f
		);
		// No listeners are attached to the option fields or labels here; only the spinner triggers
		// refreshOptions.
		Fanfare_size.optionField1 = (EditText)
			view2.findViewById(Ids.optionField1);
		Fanfare_size.optionField2 = (EditText)
			view2.findViewById(Ids.optionField2);
		Fanfare_size.optionField3 = (EditText)
			view2.findViewById(Ids.optionField3);
		Fanfare_size.optionField4 = (EditText)
			view2.findViewById(Ids.optionField4);
		Fanfare_size.optionField5 = (EditText)
			view2.findViewById(Ids.optionField5);
		Fanfare_size.optionField6 = (EditText)
			view2.findViewById(Ids.optionField6);
		Fanfare_size.optionLabel1 = (TextView)
			view2.findViewById(Ids.optionLabel1);
		Fanfare_size.optionLabel2 = (TextView)
			view2.findViewById(Ids.optionLabel2);
		Fanfare_size.optionLabel3 = (TextView)
			view2.findViewById(Ids.optionLabel3);
		Fanfare_size.optionSpinner = (Spinner)
			view2.findViewById(Ids.optionSpinner);
		// The list is rebuilt every time the view is created, so a change to SG1.units shows up on
		// the next creation.
		optionElements = new ArrayList<String>();
		// Any SG1.units other than 0 gets the inch list.
		if(SG1.units == 0) {
			// Entries run from coarsest to finest step. Their position is the index the spinner
			// reports, so reordering them changes which index each step size gets.
			optionElements.add("50 mm");
			optionElements.add("25 mm");
			optionElements.add("10 mm");
		} else {
			optionElements.add("2 in");
			optionElements.add("1 in");
			optionElements.add("0.1 in");
		}
		adapter = new OptionsSpinnerAdapter(
			this,
			this.getActivity(),
			Layouts.spinnerItem,
			optionElements
		);
		// The dropdown uses the platform's item layout, while the closed spinner uses
		// Layouts.spinnerItem.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_size.optionSpinner.setAdapter(adapter);
		Fanfare_size.optionSpinner.setOnItemSelectedListener(new OptionsSpinnerListener(this));
		return view2;
	}
}
