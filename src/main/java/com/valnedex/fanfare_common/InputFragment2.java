/*
 * Builds the input page of the sizing screen. It inflates and scales the layout, then stores the
 * summary, three fields, two spinners and two radio buttons in static fields of Fanfare_size. Each
 * spinner, radio button and field gets a listener that revalidates the inputs and shows the
 * result, and a tap on the third field also opens the air condition screen.
 * Fanfare_size.updateInputs runs before the text watchers are attached.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.ArrayList;
import java.util.List;

public final class InputFragment2 extends Fragment {
	
	@Override
	public final View onCreateView(
		final LayoutInflater inflater2,
		final ViewGroup container,
		final Bundle savedInstanceState
	) {
		final ScrollView scroller;
		final RelativeLayout layout;
		TextWatcher fieldInputWatcher;
		final List<String> firstSpinnerElements;
		final ArrayAdapter<String> firstSpinnerAdapter;
		final List<String> secondSpinnerElements;
		final ArrayAdapter<String> secondSpinnerAdapter;
		final View view2;
		view2 = inflater2.inflate(Layouts.sizeInput, container, false);
		scroller = (ScrollView)view2.findViewById(Ids.sizeInputScroll);
		layout = (RelativeLayout)view2.findViewById(Ids.sizeInputLayout);
		SG1.scaleLayout(
			scroller,
			layout,
			this.getContext(),
			0.0f
		);
		// Set to true each time this view is created, before any listener or updateInputs runs.
		Fanfare_size.showAdvanced = true;
		Fanfare_size.inputSummary = (TextView)
			view2.findViewById(Ids.inputSummary);
		Fanfare_size.inputField1 = (EditText)
			view2.findViewById(Ids.inputField1);
		Fanfare_size.inputField2 = (EditText)
			view2.findViewById(Ids.inputField2);
		Fanfare_size.inputField3 = (EditText)
			view2.findViewById(Ids.inputField3);
		// Every tap on the third field opens Air Condition. This click listener is separate from the
		// text watcher added below.
		Fanfare_size.inputField3.setOnClickListener(new InputClickListener(this));
		// This one watcher instance is attached to all three fields, but only after updateInputs
		// has run.
		fieldInputWatcher = new InputTextWatcher(this);
		Fanfare_size.inputSpinner1 = (Spinner)
			view2.findViewById(Ids.inputSpinner1);
		firstSpinnerElements = new ArrayList<String>();
		// The shape names from FF.buildShapeList are added to a new list that belongs to this
		// adapter.
		firstSpinnerElements.addAll(FF.buildShapeList());
		firstSpinnerAdapter = new InputFirstSpinnerAdapter(
			this,
			this.getActivity(),
			Layouts.spinnerItem,
			firstSpinnerElements
		);
		// The dropdown uses the platform's item layout, while the closed spinner uses
		// Layouts.spinnerItem at SG1's text size.
		firstSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_size.inputSpinner1.setAdapter(firstSpinnerAdapter);
		Fanfare_size.inputSpinner1.setOnItemSelectedListener(new InputFirstSpinnerListener(this));
		Fanfare_size.inputSpinner2 = (Spinner)
			view2.findViewById(Ids.inputSpinner2);
		secondSpinnerElements = new ArrayList<String>();
		// The material names from FF.buildMaterialList fill the second spinner in the same way.
		secondSpinnerElements.addAll(FF.buildMaterialList());
		secondSpinnerAdapter = new InputSecondSpinnerAdapter(
			this,
			this.getActivity(),
			Layouts.spinnerItem,
			secondSpinnerElements
		);
		secondSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_size.inputSpinner2.setAdapter(secondSpinnerAdapter);
		Fanfare_size.inputSpinner2.setOnItemSelectedListener(new InputSecondSpinnerListener(this));
		Fanfare_size.inputRadio1 = (RadioButton)view2.findViewById(Ids.inputRadio1);
		Fanfare_size.inputRadio2 = (RadioButton)view2.findViewById(Ids.inputRadio2);
		Fanfare_size.inputRadio1.setOnClickListener(new InputFirstRadioListener(this));
		Fanfare_size.inputRadio2.setOnClickListener(new InputSecondRadioListener(this));
		Fanfare_size.inputRadio1.setTextSize(SG1.textSize);
		Fanfare_size.inputRadio2.setTextSize(SG1.textSize);
		// Runs before the text watchers are added, so any text it sets in the three fields does
		// not reach validateInputs through them. The spinner and radio listeners, however, are
		// already attached at this point.
		Fanfare_size.updateInputs();
		Fanfare_size.inputField1.addTextChangedListener(fieldInputWatcher);
		Fanfare_size.inputField2.addTextChangedListener(fieldInputWatcher);
		Fanfare_size.inputField3.addTextChangedListener(fieldInputWatcher);
		return view2;
	}
}
