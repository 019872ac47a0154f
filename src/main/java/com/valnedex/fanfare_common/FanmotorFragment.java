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
 * Fan motor page. Its views and spinners are kept in static fields of Fanfare_fanmotor.
 */
public final class FanmotorFragment extends Fragment{
  
  /**
   * Order: spinners and their listeners first, then showInputs, then the text watchers.
   * Because the watchers attach last, text written by showInputs never reaches
   * FanmotorInputTextWatcher. The spinner listeners are already attached and can react.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
    // Inflate the layout
    View layout = inflater.inflate(R.layout.fragment_fanmotor,container, false);
    //Scale the layout, based on current screen size.
    SG1.scaleLayout((ScrollView)layout.findViewById(R.id.fanmotor_scroll_view),(RelativeLayout)layout.findViewById(R.id.fanmotor_layout),getContext(),0f);
    //Assign texts to objects.
    Fanfare_fanmotor.flowLabel = (TextView)layout.findViewById(R.id.fanmotor_temperature_label);
    Fanfare_fanmotor.pressureLabel = (TextView)layout.findViewById(R.id.fanmotor_pressure_label);
    Fanfare_fanmotor.airVolumeLabel = (TextView)layout.findViewById(R.id.fanmotor_rpm_label);
    Fanfare_fanmotor.pressureLossLabel = (TextView)layout.findViewById(R.id.fanmotor_kilopascal_label);
    //Assign EditTexts to objects.
    Fanfare_fanmotor.flowrateInput=(EditText)layout.findViewById(R.id.fanmotor_capacity);
    Fanfare_fanmotor.pressureInput=(EditText)layout.findViewById(R.id.fanmotor_pressure);
    Fanfare_fanmotor.motorEfficiencyInput=(EditText)layout.findViewById(R.id.fanmotor_inlet_temperature);
    Fanfare_fanmotor.fanEfficiencyInput=(EditText)layout.findViewById(R.id.fanmotor_sensible_load);
    Fanfare_fanmotor.driveLossesInput=(EditText)layout.findViewById(R.id.fanmotor_inlet_altitude);
    //Spinners, and listeners for spinners and TextWatchers
    Fanfare_fanmotor.fanTypeSpinner=(Spinner)layout.findViewById(R.id.fanmotor_fan_type_spinner);//fan type spinner
    // Spinner positions follow this order: six fan types, then "Other" at position 6. Reordering
    // changes what each position means.
    List<String> spinTypes = new ArrayList<String>();
    spinTypes.add("Centrifugal backward-curved (80%)");
    spinTypes.add("Centrifugal forward-curved (55%)");
    spinTypes.add("Centrifugal - cabinet (35%)");
    spinTypes.add("Axial (70%)");
    spinTypes.add("Mixed-flow (70%)");
    spinTypes.add("Propellor (50%)");
    spinTypes.add("Other");
    final ArrayAdapter<String> dataAdapter = new FanmotorSpinnerAdapter(this,getActivity(),R.layout.spinner_item,new ArrayList<CharSequence>(spinTypes));
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// layout to use when list of choices appears
    Fanfare_fanmotor.fanTypeSpinner.setAdapter(dataAdapter);// Apply the adapter to the spinner
    Fanfare_fanmotor.fanTypeSpinner.setOnItemSelectedListener(new FanmotorSpinnerListener(this));
    Fanfare_fanmotor.driveTypeSpinner=(Spinner)layout.findViewById(R.id.fanmotor_drive_spinner);//belt/direct drive spinner
    // Drive positions: 0 is belt, 1 is direct, 2 is "Other".
    List<String> spinDrive = new ArrayList<String>();
    spinDrive.add("Belt (20%)");
    spinDrive.add("Direct (0)");
    spinDrive.add("Other");
    final ArrayAdapter<String> dataAdapter2 = new FanmotorSecondSpinnerAdapter(this,getActivity(),R.layout.spinner_item,new ArrayList<CharSequence>(spinDrive));//context,dropdown view,single array
    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// layout to use when list of choices appears
    Fanfare_fanmotor.driveTypeSpinner.setAdapter(dataAdapter2);// Apply the adapter to the spinner
    Fanfare_fanmotor.driveTypeSpinner.setOnItemSelectedListener(new FanmotorSecondSpinnerListener(this));
    //Initialize the input values.
    Fanfare_fanmotor.showInputs();
    //TextWatchers for changes in the input EditText boxes.
    final TextWatcher inputWatcher = new FanmotorInputTextWatcher(this);
    // One watcher serves all five inputs, so an edit to any of them is handled the same way.
    Fanfare_fanmotor.flowrateInput.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.pressureInput.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.motorEfficiencyInput.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.fanEfficiencyInput.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.driveLossesInput.addTextChangedListener(inputWatcher);
    return layout;    
  }


}
