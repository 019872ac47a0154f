/*
 * Builds the input tab of Fanfare_limit. It stores the labels, fields, spinners and two radio
 * buttons in static fields of that class and fills the spinners from FF's shape and material
 * lists. It attaches the listeners through which edits, selections and taps reach Fanfare_limit.
 * The radios are sized to SG1.textSize, like the spinner items.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

// *******************************************************************************************
// *******************STUFF THAT HAPPENS ON EVENT OF LIMIT INPUT TAB OPENING******************
// *******************************************************************************************
public final class LimitInputFragment extends Fragment
{
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
        final View rootView = inflater.inflate(Layouts.limitInputTab, container, false);
        // fitLayout gets the tab's scroll view, its inner layout, the context and 0.0F. The casts
        // require those widget types under these ids.
        SG1.fitLayout((ScrollView)rootView.findViewById(ViewIds.limitInputScroll), (RelativeLayout)rootView.findViewById(ViewIds.limitInputLayout), getContext(), 0.0F);
        Fanfare_limit.diameterLabel = (TextView)rootView.findViewById(ViewIds.limitFirstLabel);
        Fanfare_limit.heightLabel = (TextView)rootView.findViewById(ViewIds.limitSecondLabel);
        Fanfare_limit.widthInput = (EditText)rootView.findViewById(ViewIds.limitFirstField);
        Fanfare_limit.heightInput = (EditText)rootView.findViewById(ViewIds.limitSecondField);
        Fanfare_limit.selectionInput = (EditText)rootView.findViewById(ViewIds.limitThirdField);
        Fanfare_limit.airConditionInput = (EditText)rootView.findViewById(ViewIds.limitClickField);
        // A tap on the air condition field runs LimitInputClickListener. Typing in the same field
        // goes through textWatch.
        Fanfare_limit.airConditionInput.setOnClickListener(new LimitInputClickListener(this));
        // One watcher is shared by all four fields, since its callback ignores which field changed
        // and reads every input again.
        final LimitInputTextWatcher textWatch = new LimitInputTextWatcher(this);
        Fanfare_limit.shapeSpinner = (Spinner)rootView.findViewById(ViewIds.limitShapeSpinner);
        final List<CharSequence> sequence = new ArrayList<>();
        // The shape list is copied into a new ArrayList, so the adapter owns a separate list.
        sequence.addAll(FF.buildShapeList());
        final ArrayAdapter<CharSequence> adapter = new LimitSpinnerAdapter(this, getActivity(), Layouts.spinnerItem, sequence);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Fanfare_limit.shapeSpinner.setAdapter(adapter); 		// set the adapter 
        // Adapter first, listener second. Spinner normally reports its initial selection after
        // layout, so UnitSpinnerListener also runs for the default shape.
        Fanfare_limit.shapeSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this));
        Fanfare_limit.materialSpinner = (Spinner)rootView.findViewById(ViewIds.limitMaterialSpinner);
        final List<CharSequence> sequence2 = new ArrayList<>();
        sequence2.addAll(FF.buildMaterialList());
        final ArrayAdapter<CharSequence> adapter2 = new SmallTextArrayAdapter(this, getActivity(), Layouts.spinnerItem, sequence2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Fanfare_limit.materialSpinner.setAdapter(adapter2);
        // Material changes go to RefreshOnSelectListener, not to the text watcher.
        Fanfare_limit.materialSpinner.setOnItemSelectedListener(new RefreshOnSelectListener(this));
        // The radios use click listeners, which run on taps but not when code calls setChecked.
        Fanfare_limit.velocityRadio = (RadioButton)rootView.findViewById(ViewIds.limitFirstRadio);
        Fanfare_limit.frictionRadio = (RadioButton)rootView.findViewById(ViewIds.limitSecondRadio);
        // The two radios get different listener classes, which run the same two steps.
        Fanfare_limit.velocityRadio.setOnClickListener(new RefreshOnClickListener(this));
        Fanfare_limit.frictionRadio.setOnClickListener(new RecalcOnClickListener(this));
        // Uses the same SG1.textSize that LimitSpinnerAdapter gives the closed shape spinner item.
        Fanfare_limit.velocityRadio.setTextSize(SG1.textSize);
		Fanfare_limit.frictionRadio.setTextSize(SG1.textSize);
		// Watchers are attached only after showInputs, so any text it sets in these fields does
		// not reach textWatch.
		Fanfare_limit.showInputs();
		
		// Only these four fields get textWatch. The spinners and radios report through the
		// listeners set above.
		Fanfare_limit.widthInput.addTextChangedListener(textWatch);
		Fanfare_limit.heightInput.addTextChangedListener(textWatch);
		Fanfare_limit.selectionInput.addTextChangedListener(textWatch);
		// airConditionInput also has a click listener, so typing into it and clicking it take separate
		// paths.
		Fanfare_limit.airConditionInput.addTextChangedListener(textWatch);
        
		return rootView;
	}
}
