/*
 * Builds the list screen's input page. It inflates the layout, stores its text fields, spinners
 * and radio buttons in static fields of Fanfare_list, and fills the shape and material spinners
 * from FF.buildShapeList and FF.buildMaterialList. Every listener attached here, except the third
 * field's click handler, calls readInputs and then updateLists. Fanfare_list.showInputs runs
 * before the text watchers are attached. Each new view replaces the static references.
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

public final class ItemInputFragment extends Fragment {
  public ItemInputFragment() {
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View viewLayout = inflater.inflate(LayoutIds.listInputFragment,
                                             container, false);
    // These are the same values TabSelectListener sets for tab 0, so the flags match the input
    // page before any tab event arrives.
    Fanfare_list.showDimensions = false;
    Fanfare_list.showFlowrateActions = true;

    SG1.setupScrollLayout((ScrollView) viewLayout.findViewById(ViewIds.listInputScroll), (RelativeLayout) viewLayout.findViewById(ViewIds.listInputLayout), this.getContext(), 0f);
    Fanfare_list.flowrateLabel = (TextView) viewLayout.findViewById(ViewIds.listSizeLabel);
    Fanfare_list.flowrateInput = (EditText) viewLayout.findViewById(ViewIds.listInputField1);
    Fanfare_list.inputField2 = (EditText) viewLayout.findViewById(ViewIds.listInputField2);
    Fanfare_list.diameterInput = (EditText) viewLayout.findViewById(ViewIds.listInputField3);
    // Tapping the third field opens the air-condition screen instead of recalculating. Text
    // changes in it still trigger a recalculation through the shared watcher.
    Fanfare_list.diameterInput.setOnClickListener(new ShowDialogClickListener(this));
    // One watcher instance serves all three fields, so an edit in any of them triggers the same
    // full recalculation.
    final TextWatcher recalcWatcher = new RecalcTextWatcher(this);
    Fanfare_list.shapeSpinner = (Spinner) viewLayout.findViewById(ViewIds.listShapeSpinner);
    List<CharSequence> tempList = new ArrayList<>();
    // The adapter gets a new ArrayList holding the built items, not the returned collection
    // itself.
    tempList.addAll(FF.buildShapeList());
    // Positions in this list feed FormulaSelectListener's lookup at position + 1, so its order
    // must match FF.shapeIndexList.
    ArrayAdapter<CharSequence> tempAdapter = new FormulaArrayAdapter(this, this.getActivity(), LayoutIds.spinnerItem, tempList);
    tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    Fanfare_list.shapeSpinner.setAdapter(tempAdapter);
    Fanfare_list.shapeSpinner.setOnItemSelectedListener(new FormulaSelectListener(this));
    Fanfare_list.materialSpinner = (Spinner) viewLayout.findViewById(ViewIds.listMaterialSpinner);
    tempList = new ArrayList<>();
    tempList.addAll(FF.buildMaterialList());
    tempAdapter = new UnitArrayAdapter(this, this.getActivity(), LayoutIds.spinnerItem, tempList);
    // This listener is set before the adapter, the reverse of the shape spinner's order. A
    // material change only recalculates and does not touch FF's duct fields.
    Fanfare_list.materialSpinner.setOnItemSelectedListener(new UnitSelectListener(this));
    tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    Fanfare_list.materialSpinner.setAdapter(tempAdapter);
    Fanfare_list.velocityRadio = (RadioButton) viewLayout.findViewById(ViewIds.listFirstRadio);
    Fanfare_list.pressureRadio = (RadioButton) viewLayout.findViewById(ViewIds.listSecondRadio);
    // Both radio buttons trigger the same recalculation. The listeners pass no choice of their
    // own, so readInputs has to tell which one is checked.
    Fanfare_list.velocityRadio.setOnClickListener(new FirstRadioClickListener(this));
    Fanfare_list.pressureRadio.setOnClickListener(new SecondRadioClickListener(this));
    Fanfare_list.velocityRadio.setTextSize(SG1.textSize);
    Fanfare_list.pressureRadio.setTextSize(SG1.textSize);
    // Watchers are attached only after showInputs, so text it writes into the three fields does
    // not fire updateLists.
    Fanfare_list.showInputs();
    Fanfare_list.flowrateInput.addTextChangedListener(recalcWatcher);
    Fanfare_list.inputField2.addTextChangedListener(recalcWatcher);
    Fanfare_list.diameterInput.addTextChangedListener(recalcWatcher);
    return viewLayout;
  }
}
