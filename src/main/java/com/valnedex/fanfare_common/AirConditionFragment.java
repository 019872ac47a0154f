package com.valnedex.fanfare_common;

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
   * All three load fields, total included, get the watcher before populateFields runs. Any text it
   * writes into them reaches AirConditionTextWatcher, and so does an edit to any one of the three.
   */
  @Override
  public final View a(LayoutInflater inflater,ViewGroup container) {
    // Inflate the layout
    View layout = inflater.inflate(R.layout.fragment_air_condition,container, false);
    //Scale the layout, based on current screen size.
    SG1.scaleLayout((ScrollView)layout.findViewById(R.id.air_condition_scroll_view),(RelativeLayout)layout.findViewById(R.id.air_condition_layout),g(),0f);

    //Assign labels to objects.
    Fanfare_air_condition.tonFractionLabel = (TextView)layout.findViewById(R.id.ton_fraction_label);  //label for ton fraction
    Fanfare_air_condition.loadPerTonLabel = (TextView)layout.findViewById(R.id.load_per_ton_label);  //label for load per ton
    //Assign the EditTexts to objects.
    Fanfare_air_condition.sensibleLoadEdit = (EditText)layout.findViewById(R.id.sensible_load);  //sensible load
    Fanfare_air_condition.latentLoadEdit = (EditText)layout.findViewById(R.id.latent_load);  //latent load
    Fanfare_air_condition.totalLoadEdit = (EditText)layout.findViewById(R.id.total_load);  //total load

    //Create a TextWatcher (which checks for changes in the text).
    final TextWatcher inputWatcher = new AirConditionTextWatcher(this);
    //Assign the TextWatcher to the EditText fields.
    Fanfare_air_condition.sensibleLoadEdit.addTextChangedListener(inputWatcher);
    Fanfare_air_condition.latentLoadEdit.addTextChangedListener(inputWatcher);
    Fanfare_air_condition.totalLoadEdit.addTextChangedListener(inputWatcher);
    //Fill in the fields.
    Fanfare_air_condition.populateFields(h());

    return layout;    
  }

  
}
