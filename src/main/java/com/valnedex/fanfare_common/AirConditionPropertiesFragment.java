/*
 * Inflates the second air-condition page and stores its four EditText fields in static fields of
 * Fanfare_air_condition, where code outside this fragment reaches them. Before that, it passes the
 * page's scroll view and inner layout to SG1.setupScrollLayout. Each call to onCreateView replaces
 * the stored references with the fields of the new view.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valnedex.common.sg1.SG1;

public final class AirConditionPropertiesFragment extends Fragment {
  public AirConditionPropertiesFragment() {
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself. Adding it here as well would fail.
    final View viewLayout = inflater.inflate(LayoutIds.airConditionSecondFragment, container, false);
    SG1.setupScrollLayout((ScrollView) viewLayout.findViewById(ViewIds.airConditionScroll), (RelativeLayout) viewLayout.findViewById(ViewIds.airConditionLayout), this.getContext(), 0f);
    // Fields 1 to 4 go, in order, to pressure, volume, enthalpy and humidity ratio. Swapping two
    // view ids would swap the boxes the values land in.
    Fanfare_air_condition.pressureOutput = (EditText) viewLayout.findViewById(ViewIds.airConditionField1);
    Fanfare_air_condition.volumeOutput = (EditText) viewLayout.findViewById(ViewIds.airConditionField2);
    Fanfare_air_condition.enthalpyOutput = (EditText) viewLayout.findViewById(ViewIds.airConditionField3);
    Fanfare_air_condition.humidityRatioOutput = (EditText) viewLayout.findViewById(ViewIds.airConditionField4);
    return viewLayout;
  }
}
