package com.valnedex.fanfare_common;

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
   * Order: spinners and their listeners first, then initializeInputs, then the text watchers.
   * Because the watchers attach last, text written by initializeInputs never reaches
   * FanmotorInputTextWatcher. The spinner listeners are already attached and can react.
   */
  @Override
  public final View a(LayoutInflater inflater,ViewGroup container) {
    // Inflate the layout
    View layout = inflater.inflate(R.layout.fragment_fanmotor,container, false);
    //Scale the layout, based on current screen size.
    SG1.scaleLayout((ScrollView)layout.findViewById(R.id.fanmotor_scroll_view),(RelativeLayout)layout.findViewById(R.id.fanmotor_layout),g(),0f);
    //Assign texts to objects.
    Fanfare_fanmotor.temperatureLabel = (TextView)layout.findViewById(R.id.fanmotor_temperature_label);
    Fanfare_fanmotor.pressureLabel = (TextView)layout.findViewById(R.id.fanmotor_pressure_label);
    Fanfare_fanmotor.rpmLabel = (TextView)layout.findViewById(R.id.fanmotor_rpm_label);
    Fanfare_fanmotor.kilopascalLabel = (TextView)layout.findViewById(R.id.fanmotor_kilopascal_label);
    //Assign EditTexts to objects.
    Fanfare_fanmotor.capacityEdit=(EditText)layout.findViewById(R.id.fanmotor_capacity);
    Fanfare_fanmotor.pressureEdit=(EditText)layout.findViewById(R.id.fanmotor_pressure);
    Fanfare_fanmotor.inletTemperatureEdit=(EditText)layout.findViewById(R.id.fanmotor_inlet_temperature);
    Fanfare_fanmotor.sensibleLoadEdit=(EditText)layout.findViewById(R.id.fanmotor_sensible_load);
    Fanfare_fanmotor.inletAltitudeEdit=(EditText)layout.findViewById(R.id.fanmotor_inlet_altitude);
    //Spinners, and listeners for spinners and TextWatchers
    Fanfare_fanmotor.fanTypeSpinner=(Spinner)layout.findViewById(R.id.fanmotor_fan_type_spinner);//fan type spinner
    // Spinner positions follow this order: six fan types, then "Other" at position 6. Reordering
    // changes what each position means.
    List<String> spinTypes = new ArrayList<String>();
    spinTypes.add("Centrifugal backward-curved (80%)");
    spinTypes.add("Centrifugal forward-curved (55%)");
    spinTypes.add("Centrifugal - cabinet (30%)");
    spinTypes.add("Axial (70%)");
    spinTypes.add("Mixed-flow (70%)");
    spinTypes.add("Propellor (50%)");
    spinTypes.add("Other");
    final ArrayAdapter<String> dataAdapter = new FanmotorSpinnerAdapter(this,h(),R.layout.spinner_item,spinTypes);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// layout to use when list of choices appears
    Fanfare_fanmotor.fanTypeSpinner.setAdapter(dataAdapter);// Apply the adapter to the spinner
    Fanfare_fanmotor.fanTypeSpinner.setOnItemSelectedListener(new FanmotorSpinnerListener(this));
    Fanfare_fanmotor.driveSpinner=(Spinner)layout.findViewById(R.id.fanmotor_drive_spinner);//belt/direct drive spinner
    // Drive positions: 0 is belt, 1 is direct, 2 is "Other".
    List<String> spinDrive = new ArrayList<String>();
    spinDrive.add("Belt (20%)");
    spinDrive.add("Direct (0)");
    spinDrive.add("Other");
    final ArrayAdapter<String> dataAdapter2 = new FanmotorSecondSpinnerAdapter(this,h(),R.layout.spinner_item,spinDrive);//context,dropdown view,single array
    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// layout to use when list of choices appears
    Fanfare_fanmotor.driveSpinner.setAdapter(dataAdapter2);// Apply the adapter to the spinner
    Fanfare_fanmotor.driveSpinner.setOnItemSelectedListener(new FanmotorSecondSpinnerListener(this));
    //Initialize the input values.
    Fanfare_fanmotor.initializeInputs();
    //TextWatchers for changes in the input EditText boxes.
    final TextWatcher inputWatcher = new FanmotorInputTextWatcher(this);
    // One watcher serves all five inputs, so an edit to any of them is handled the same way.
    Fanfare_fanmotor.capacityEdit.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.pressureEdit.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.inletTemperatureEdit.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.sensibleLoadEdit.addTextChangedListener(inputWatcher);
    Fanfare_fanmotor.inletAltitudeEdit.addTextChangedListener(inputWatcher);
    return layout;    
  }


}
