package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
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

/**
 * Fan gain page. Its views are kept in static fields of Fanfare_fangain, and each new layout
 * replaces them.
 */
public final class FangainFragment extends Fragment{ 

  /**
   * The initializing flag covers all setup, including the setSelection and setText calls made
   * after the listeners are attached. calculateFanGain then runs once with the flag cleared.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {

    // Inflate the layout
    View layout = inflater.inflate(R.layout.fragment_fangain,container, false);
    //Scale the layout, based on current screen size.
    SG1.scaleLayout((ScrollView)layout.findViewById(R.id.fangain_scroll_view),(RelativeLayout)layout.findViewById(R.id.fangain_layout),getContext(),0f);
    //Initialize layout controls and their listeners.
    Fanfare_fangain.initializing = true;  // Set while the layout is being initialized.
    Fanfare_fangain.pressureLabel = (TextView)layout.findViewById(R.id.fangain_pressure_label); //Pressure units
    Fanfare_fangain.pressureEdit = (EditText)layout.findViewById(R.id.fangain_pressure);  //Fan pressure
    Fanfare_fangain.flowEdit = (EditText)layout.findViewById(R.id.fangain_flow);  //Fan flow rate
    Fanfare_fangain.efficiencyEdit = (EditText)layout.findViewById(R.id.fangain_efficiency);  //Efficiency - output field.
    Fanfare_fangain.hintLabel = (TextView)layout.findViewById(R.id.fangain_hint); //Hint message

    //Set listeners for two editable text fields.
    final TextWatcher inputWatcher = new FangainTextWatcher(this);  //Watcher for the user editing the text.
    // Pressure and flow share one watcher. The efficiency output field has none.
    Fanfare_fangain.pressureEdit.addTextChangedListener(inputWatcher);
    Fanfare_fangain.flowEdit.addTextChangedListener(inputWatcher);
    //Initialize fan type spinner, and the listener.
    Fanfare_fangain.fanTypeSpinner = (Spinner)layout.findViewById(R.id.fangain_fan_type_spinner);//fan type spinner
    // Spinner positions start at 0 and FF.fanEffCatFlag starts at 1: flag 1 selects the first
    // entry and flag 6 the last. Adding or reordering entries changes this mapping.
    List<String> spinTypes = new ArrayList<String>();
    spinTypes.add("Centrifugal backward-curved (80%)");
    spinTypes.add("Centrifugal forward-curved (55%)");
    spinTypes.add("Centrifugal - cabinet (35%)");
    spinTypes.add("Axial (70%)");
    spinTypes.add("Mixed-flow (70%)");
    spinTypes.add("Propellor (50%)");
    final ArrayAdapter<String> dataAdapter = new FangainTypeAdapter(this, getActivity(), R.layout.spinner_item, spinTypes); // app context,dropdown view,use single array
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// Specify the layout to use when the list of choices appears
    Fanfare_fangain.fanTypeSpinner.setAdapter(dataAdapter);// Apply the adapter to the spinner
    Fanfare_fangain.fanTypeSpinner.setOnItemSelectedListener(new FangainTypeSelectedListener(this));
    //Second spinner
    Fanfare_fangain.driveSpinner = (Spinner)layout.findViewById(R.id.fangain_drive_spinner);//drive type spinner
    // The position plus one matches FF.ductMatFlag below: flag 1 is belt and flag 2 is direct.
    List<String> spinDrive = new ArrayList<String>();
    spinDrive.add("Belt (20%)");
    spinDrive.add("Direct (0)");
    final ArrayAdapter<String> dataAdapter2 = new FangainDriveAdapter(this,getActivity(), R.layout.spinner_item,spinDrive);//context,dropdown view,single array
    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// Specify the layout to use when the list of choices appears
    Fanfare_fangain.driveSpinner.setAdapter(dataAdapter2);// Apply the adapter to the spinner
    Fanfare_fangain.driveSpinner.setOnItemSelectedListener(new FangainDriveSelectedListener(this));
    //Third spinner
    Fanfare_fangain.motorLocationSpinner = (Spinner)layout.findViewById(R.id.fangain_motor_location_spinner);//fan motor airstream spinner
    // The position plus one matches FF.motorLoc: 1 is out of the airstream and 2 is in it.
    List<String> spinLoc = new ArrayList<String>();
    spinLoc.add("Out of airstream");
    spinLoc.add("In airstream");
    final ArrayAdapter<String> dataAdapter3 = new FangainAirstreamAdapter(this, getActivity(), R.layout.spinner_item, spinLoc);//context,dropdown view,single array
    dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// Specify the layout to use when the list of choices appears
    Fanfare_fangain.motorLocationSpinner.setAdapter(dataAdapter3);// Apply the adapter to the spinner
    Fanfare_fangain.motorLocationSpinner.setOnItemSelectedListener(new FangainAirstreamSelectedListener(this));
    //Initialize spinner and text values.
    Fanfare_fangain.fanTypeSpinner.setSelection(FF.fanEffCatFlag - 1);//select proper fan type
    Fanfare_fangain.driveSpinner.setSelection(FF.ductMatFlag - 1);//select proper drive type
    Fanfare_fangain.motorLocationSpinner.setSelection(FF.motorLoc - 1);//select proper motor location
    // The stored pressure is divided by the factor for the unit system and shown with that
    // system's decimals. SG1.units must be a valid index into all three FF arrays. This
    // setText fires FangainTextWatcher while initializing is still true.
    Fanfare_fangain.pressureEdit.setText(SG1.formatValue(FF.motorPress/FF.pressureFactors[SG1.units],FF.pressureDecimals[SG1.units]));
    // Motor efficiency starts from SG1.motorEfficiency with no decimals, not from a stored FF value.
    Fanfare_fangain.flowEdit.setText(SG1.formatValue(SG1.motorEfficiency,0));
    Fanfare_fangain.pressureLabel.setText("Fan pressure ("+FF.pressureUnits[SG1.units]+")");
    // Cleared before the explicit calculation below, so that call runs outside initialization.
    Fanfare_fangain.initializing = false;

    //Do the fan calculations.
    Fanfare_fangain.calculateFanGain();

    return layout;    
  }
}
