package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

/**
 * Air conditioning page. Its views are stored in static fields of Fanfare_air_condition, and each
 * new layout replaces them.
 */
public final class AirConditionFragment extends Fragment{ 
  
  /**
   * All three inputs get the watcher before refreshFields runs. Any text it
   * writes into them reaches AirConditionTextWatcher, and so does an edit to any one of the three.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
    // Inflate the layout
    View layout = inflater.inflate(R.layout.fragment_air_condition,container, false);
    //Scale the layout, based on current screen size.
    SG1.scaleLayout((ScrollView)layout.findViewById(R.id.air_condition_scroll_view),(RelativeLayout)layout.findViewById(R.id.air_condition_layout),getContext(),0f);

    //Assign labels to objects.
    Fanfare_air_condition.dryBulbLabel = (TextView)layout.findViewById(R.id.dry_bulb_label);  //label for dry bulb
    Fanfare_air_condition.altitudeLabel = (TextView)layout.findViewById(R.id.altitude_label);  //label for height above sea level
    //Assign the EditTexts to objects.
    Fanfare_air_condition.dryBulbInput = (EditText)layout.findViewById(R.id.dry_bulb_input);  //dry bulb
    Fanfare_air_condition.humidityInput = (EditText)layout.findViewById(R.id.humidity_input);  //relative humidity
    Fanfare_air_condition.altitudeInput = (EditText)layout.findViewById(R.id.altitude_input);  //height above sea level

    //Create a TextWatcher (which checks for changes in the text).
    final TextWatcher inputWatcher = new AirConditionTextWatcher(this);
    //Assign the TextWatcher to the EditText fields.
    Fanfare_air_condition.dryBulbInput.addTextChangedListener(inputWatcher);
    Fanfare_air_condition.humidityInput.addTextChangedListener(inputWatcher);
    Fanfare_air_condition.altitudeInput.addTextChangedListener(inputWatcher);
    //Fill in the fields.
    Fanfare_air_condition.refreshFields(getActivity());

    return layout;    
  }

  
}
