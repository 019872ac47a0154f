package com.valnedex.fanfare_common;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valnedex.common.sg1.SG1;

public final class InputFragment extends Fragment {
  public InputFragment() {
  }

  @Override
  public final View a(final LayoutInflater inflater, final ViewGroup container) {
    // attachToRoot is false because the returned view is attached by the caller.
    final View viewLayout = inflater.inflate(LayoutIds.limitDataFragment, container, false);
    SG1.setupScrollLayout((ScrollView) viewLayout.findViewById(ViewIds.limitDataScroll), (RelativeLayout) viewLayout.findViewById(ViewIds.limitDataLayout), this.g(), (float) 0.0);
    // These static fields are overwritten each time a view is inflated, so they always point at
    // the latest layout's fields.
    Fanfare_limit.inputField1 = (EditText) viewLayout.findViewById(ViewIds.limitDataField1);
    Fanfare_limit.inputField2 = (EditText) viewLayout.findViewById(ViewIds.limitDataField2);
    Fanfare_limit.inputField3 = (EditText) viewLayout.findViewById(ViewIds.limitDataField3);
    Fanfare_limit.inputField4 = (EditText) viewLayout.findViewById(ViewIds.limitDataField4);
    Fanfare_limit.inputField5 = (EditText) viewLayout.findViewById(ViewIds.limitDataField5);
    Fanfare_limit.inputField6 = (EditText) viewLayout.findViewById(ViewIds.limitDataField6);
    return viewLayout;
  }
}
