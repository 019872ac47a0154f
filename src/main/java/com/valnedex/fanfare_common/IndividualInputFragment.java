/*
 * Builds the input tab of Fanfare_individual. It stores the tab's labels, fields and two spinners
 * in static fields of that class and fills the spinners from FF's shape and material lists. It
 * also wires listeners so that each edit, selection or tap leads back to Fanfare_individual.
 * inputTabActive is set as soon as the view is inflated.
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

// *******************************************************************************************
// *****************STUFF THAT HAPPENS ON EVENT OF INDIVIDUAL INPUT TAB OPENING***************
// *******************************************************************************************
public final class IndividualInputFragment extends Fragment
{
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
        final View rootView = inflater.inflate(Layouts.individualInputTab, container, false);
        // Set here as well as by the tab listener, so a newly created input view counts as active
        // before any tab event arrives.
        Fanfare_individual.inputTabActive = true;
        SG1.fitLayout((ScrollView)rootView.findViewById(ViewIds.individualInputScroll), (RelativeLayout)rootView.findViewById(ViewIds.individualInputLayout), getContext(), 0.0F);
        
        Fanfare_individual.flowrateLabel = (TextView)rootView.findViewById(ViewIds.individualFirstLabel);
        Fanfare_individual.widthLabel = (TextView)rootView.findViewById(ViewIds.individualWidthLabel);
        Fanfare_individual.heightLabel = (TextView)rootView.findViewById(ViewIds.individualHeightLabel);
        Fanfare_individual.flowrateInput = (EditText)rootView.findViewById(ViewIds.individualFirstField);
        Fanfare_individual.widthInput = (EditText)rootView.findViewById(ViewIds.individualSecondField);
        Fanfare_individual.heightField = (EditText)rootView.findViewById(ViewIds.individualHeightField);
        Fanfare_individual.airConditionInput = (EditText)rootView.findViewById(ViewIds.individualClickField);
        // A tap on the air condition field runs IndividualInputClickListener. Typing in it goes
        // through the text watcher instead.
        Fanfare_individual.airConditionInput.setOnClickListener(new IndividualInputClickListener(this));
        // One watcher instance serves all four fields, because its callback ignores which field
        // changed and reads every input again.
        final IndividualInputTextWatcher textWatch = new IndividualInputTextWatcher(this);
        Fanfare_individual.shapeSpinner = (Spinner)rootView.findViewById(ViewIds.individualShapeSpinner);
        // The list from FF is copied into a fresh ArrayList, so the adapter holds its own list,
        // not the one FF returned.
        final List<CharSequence> sequence = new ArrayList<>();
        sequence.addAll(FF.buildShapeList());
        final ArrayAdapter<CharSequence> adapter = new IndividualSpinnerAdapter(this, getActivity(), Layouts.spinnerItem, sequence);
        // Open dropdown rows use the platform layout. The closed spinner uses Layouts.spinnerItem
        // with the adapter's text size.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Spinner normally reports its initial selection once laid out, so
        // IndividualSpinnerListener also runs for the default shape and sets the height field's
        // visibility.
        Fanfare_individual.shapeSpinner.setAdapter(adapter);
        Fanfare_individual.shapeSpinner.setOnItemSelectedListener(new IndividualSpinnerListener(this));;
        Fanfare_individual.materialSpinner = (Spinner)rootView.findViewById(ViewIds.individualMaterialSpinner);
        final List<CharSequence> sequence2 = new ArrayList<>();
        sequence2.addAll(FF.buildMaterialList());
        final ArrayAdapter<CharSequence> adapter2 = new IndividualSecondSpinnerAdapter(this, getActivity(), Layouts.spinnerItem, sequence2);
        Fanfare_individual.materialSpinner.setOnItemSelectedListener(new IndividualSecondSpinnerListener(this));;
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Fanfare_individual.materialSpinner.setAdapter(adapter2);
        // Watchers are attached only after showInputs, so any text it sets in these fields does
        // not reach textWatch.
        Fanfare_individual.showInputs();

        Fanfare_individual.flowrateInput.addTextChangedListener(textWatch);
        Fanfare_individual.widthInput.addTextChangedListener(textWatch);
        Fanfare_individual.heightField.addTextChangedListener(textWatch);
        // airConditionInput also has a click listener, so typing into it and clicking it take separate
        // paths.
        Fanfare_individual.airConditionInput.addTextChangedListener(textWatch);
                
		return rootView;
	}
}
