/*
 * Builds the duct page: it inflates the layout, stores its labels, edit fields and shape spinner
 * in static fields of Fanfare_eqduct, fills the spinner with three shapes, and lets Fanfare_eqduct
 * show the inputs before it attaches the text watcher. The views are held in static fields, so
 * each new view creation replaces the references kept from the one before.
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

public final class EqductFragment
extends Fragment
{
	@Override
	public final View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState)
	{
		View localView = aInflater.inflate(R.layout.fanfare_eqduct, aContainer, false);

		// fix screen
		SG1.fixScreen
		(
			(ScrollView)localView.findViewById(R.id.scrEqduct),
			(RelativeLayout)localView.findViewById(R.id.rllEqduct),
			getContext(),
			0
		);

		// identify UI
		Fanfare_eqduct.aspectRatioLabel = (TextView)localView.findViewById(R.id.lblAspectRatio);
		Fanfare_eqduct.inputDiameterLabel = (TextView)localView.findViewById(R.id.lblInputDiameter);
		Fanfare_eqduct.outputWidthLabel = (TextView)localView.findViewById(R.id.lblOutputWidth);
		Fanfare_eqduct.inputAspectEdit = (EditText)localView.findViewById(R.id.edtInputAspect);
		Fanfare_eqduct.inputDiameterEdit = (EditText)localView.findViewById(R.id.edtInputDiameter);
		Fanfare_eqduct.outputWidthEdit = (EditText)localView.findViewById(R.id.edtEqOutputWidth);
		// The watcher is created here but attached only at the end, after the shape spinner setup
		// and showInputs.
		EqductTextWatcher ductWatcher = new EqductTextWatcher(this);

		// set up duct shape spinner and selection listener
		Fanfare_eqduct.inputShapeSpinner = (Spinner)localView.findViewById(R.id.spnInputShape);
		// List order sets the spinner positions, so code that reads the selected position gets 0
		// for Circular, 1 for Rectangular and 2 for Flat oval.
		List<String> listDuctShapes = new ArrayList<String>();
		listDuctShapes.add("Circular");
		listDuctShapes.add("Rectangular");
		listDuctShapes.add("Flat oval");
		ArrayAdapter<String> localShapeAdapter = new Duct1SpinnerAdapter(this, getActivity(), R.layout.fanfare_simple_spinner_item, listDuctShapes);
		localShapeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Fanfare_eqduct.inputShapeSpinner.setAdapter(localShapeAdapter);
		Fanfare_eqduct.inputShapeSpinner.setOnItemSelectedListener(new Duct1TypeSelectedListener(this));

		// No watcher is attached yet, so any text that showInputs puts into the aspect or diameter
		// fields does not trigger readInputs and showResults.
		Fanfare_eqduct.showInputs(getActivity());

		// set up text change listener
		Fanfare_eqduct.inputAspectEdit.addTextChangedListener(ductWatcher);
		// Only the aspect and diameter fields are watched; the output width field gets no watcher.
		Fanfare_eqduct.inputDiameterEdit.addTextChangedListener(ductWatcher);

		return localView;
	}
}
