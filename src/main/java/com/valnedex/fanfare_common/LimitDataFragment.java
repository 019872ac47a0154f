/*
 * Inflates the limit screen's data page. It passes the scroll view and inner layout to
 * SG1.setupScrollLayout, then stores the page's six EditText fields in static fields of
 * Fanfare_limit. Other code reaches the fields through these references, which each new inflate
 * replaces.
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

public final class LimitDataFragment extends Fragment {
  public LimitDataFragment() {
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View viewLayout = inflater.inflate(LayoutIds.limitDataFragment, container, false);
    SG1.setupScrollLayout((ScrollView) viewLayout.findViewById(ViewIds.limitDataScroll), (RelativeLayout) viewLayout.findViewById(ViewIds.limitDataLayout), this.getContext(), 0f);
    // Fields 1 to 6 go, in order, to flowrate, friction, velocity, diameter, equivalent velocity
    // and velocity pressure. Reordering the view ids would move values into the wrong boxes.
    Fanfare_limit.flowrateOutput = (EditText) viewLayout.findViewById(ViewIds.limitDataField1);
    Fanfare_limit.frictionOutput = (EditText) viewLayout.findViewById(ViewIds.limitDataField2);
    Fanfare_limit.velocityOutput = (EditText) viewLayout.findViewById(ViewIds.limitDataField3);
    Fanfare_limit.diameterOutput = (EditText) viewLayout.findViewById(ViewIds.limitDataField4);
    Fanfare_limit.equivalentVelocityOutput = (EditText) viewLayout.findViewById(ViewIds.limitDataField5);
    Fanfare_limit.velocityPressureOutput = (EditText) viewLayout.findViewById(ViewIds.limitDataField6);
    return viewLayout;
  }
}
