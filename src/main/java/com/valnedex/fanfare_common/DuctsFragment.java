/*
 * Builds the ducts page of the sizing screen. It inflates and scales the layout, then stores the
 * page's fields, labels, seek bar and two radio buttons in static fields of Fanfare_size, where
 * the listeners and recalculation code reach them. Editing the depth field reruns
 * recalculateDucts. Moving the seek bar writes a stepped depth into that same field. Either radio
 * button reruns recalculateRadio.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

public final class DuctsFragment extends Fragment {
	@Override
	public final View onCreateView(
		final LayoutInflater inflater2,
		final ViewGroup container,
		final Bundle savedInstanceState
	) {
		final ScrollView scroller;
		final RelativeLayout layout;
		final View view2;
		final TextWatcher ductsTextWatcher;
		final DuctsFirstRadioListener firstRadioListener;
		final DuctsSecondRadioListener secondRadioListener;
		view2 = inflater2.inflate(Layouts.sizeDucts, container, false);
		scroller = (ScrollView)view2.findViewById(Ids.sizeDuctsScroll);
		layout = (RelativeLayout)view2.findViewById(Ids.sizeDuctsLayout);
		SG1.scaleLayout(
			scroller,
			layout,
			this.getContext(),
			0.0f
		);
		Fanfare_size.ductField1 = (EditText)
			view2.findViewById(Ids.ductField1);
		Fanfare_size.ductField2 = (EditText)
			view2.findViewById(Ids.ductField2);
		Fanfare_size.ductField3 = (EditText)
			view2.findViewById(Ids.ductField3);
		Fanfare_size.ductField4 = (EditText)
			view2.findViewById(Ids.ductField4);
		Fanfare_size.ductField5 = (EditText)
			view2.findViewById(Ids.ductField5);
		Fanfare_size.ductDepth = (EditText)
			view2.findViewById(Ids.ductDepth);
		Fanfare_size.ductLabel1 = (TextView)
			view2.findViewById(Ids.ductLabel1);
		Fanfare_size.ductLabel2 = (TextView)
			view2.findViewById(Ids.ductLabel2);
		Fanfare_size.ductLabel3 = (TextView)
			view2.findViewById(Ids.ductLabel3);
		Fanfare_size.ductLabel4 = (TextView)
			view2.findViewById(Ids.ductLabel4);
		// The watcher is added to the depth field only; the other duct fields get no listener
		// here.
		ductsTextWatcher = new DuctsTextWatcher(this);
		Fanfare_size.ductDepth.addTextChangedListener(ductsTextWatcher);
		// The seek bar listener writes into ductDepth, so ductDepth must already be assigned and
		// watched by now; a seek bar move therefore also reaches recalculateDucts through that
		// watcher.
		Fanfare_size.ductSeekBar = (SeekBar)
			view2.findViewById(Ids.ductSeekBar);
		Fanfare_size.ductSeekBar.setOnSeekBarChangeListener(
			new DuctsSeekBarListener(this));
		Fanfare_size.ductRadio1 = (RadioButton)view2.findViewById(Ids.ductRadio1);
		Fanfare_size.ductRadio2 = (RadioButton)view2.findViewById(Ids.ductRadio2);
		firstRadioListener = new DuctsFirstRadioListener(this);
		secondRadioListener = new DuctsSecondRadioListener(this);
		Fanfare_size.ductRadio1.setOnClickListener(firstRadioListener);
		Fanfare_size.ductRadio2.setOnClickListener(secondRadioListener);
		// Both radio buttons take the shared SG1 text size, the same size the spinner adapters
		// apply to their items.
		Fanfare_size.ductRadio1.setTextSize(SG1.textSize);
		Fanfare_size.ductRadio2.setTextSize(SG1.textSize);
		return view2;
	}
}
