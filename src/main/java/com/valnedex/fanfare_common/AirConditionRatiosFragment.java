/*
 * Builds the ratios page of the air condition screen. It inflates and scales the layout, then
 * stores the page's three output fields in static fields of Fanfare_air_condition, where other
 * code can write results into them. Each new view overwrites those statics, so they refer to the
 * page whose view was created last.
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

public final class AirConditionRatiosFragment extends Fragment {
	@Override
	public final View onCreateView(
		final LayoutInflater inflater2,
		final ViewGroup container,
		final Bundle savedInstanceState
	) {
		final ScrollView scroller;
		final RelativeLayout layout;
		final View view2;
		view2 = inflater2.inflate(Layouts.airConditionRatios, container, false);
		scroller = (ScrollView)view2.findViewById(
			Ids.ratiosScroll);
		layout = (RelativeLayout)view2.findViewById(
			Ids.ratiosLayout);
		// Scaling runs before the fields are looked up, and the final argument is passed as zero.
		SG1.scaleLayout(
			scroller,
			layout,
			this.getContext(),
			0.0f
		);
		// The lookups must run after inflation so that the statics refer to views of this layout.
		Fanfare_air_condition.enthalpyOutput2 = (EditText)
			view2.findViewById(Ids.conditionField1);
		Fanfare_air_condition.densityOutput = (EditText)
			view2.findViewById(Ids.conditionField2);
		Fanfare_air_condition.ratioOutput = (EditText)
			view2.findViewById(Ids.conditionField3);
		return view2;
	}
}
