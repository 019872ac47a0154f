package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.ArrayList;
import java.util.List;

/**
 * Second duct page. Its views live in static fields of Fanfare_eqduct, so each new layout replaces
 * the references from the one before.
 */
public final class Duct2Fragment extends Fragment{ 

    /**
     * Every view is assigned to its static field before any listener is attached, because the
     * listeners read those fields and not their own arguments.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        //Inflate the layout.
        View layout = inflater.inflate(R.layout.fragment_duct2, container, false);
        //Scale the layout, based on current screen size.
        SG1.scaleLayout((ScrollView)layout.findViewById(R.id.duct2_scroll_view),(RelativeLayout)layout.findViewById(R.id.duct2_layout),getContext(),0f);
        //Assign the TextViews, EditText fields, Spinner, SeekBar, and radio button objects to objects.
        Fanfare_eqduct.duct2VelocityEdit = (EditText)layout.findViewById(R.id.duct2_velocity);
        Fanfare_eqduct.duct2DimensionEdit = (EditText)layout.findViewById(R.id.duct2_dimension);
        Fanfare_eqduct.duct2AreaEdit = (EditText)layout.findViewById(R.id.duct2_area);
        Fanfare_eqduct.duct2FlowEdit = (EditText)layout.findViewById(R.id.duct2_flow);
        Fanfare_eqduct.duct2PressureLabel = (TextView)layout.findViewById(R.id.duct2_pressure_label);
        Fanfare_eqduct.duct2StaticPressureLabel = (TextView)layout.findViewById(R.id.duct2_static_pressure_label);
        Fanfare_eqduct.duct2TotalPressureLabel = (TextView)layout.findViewById(R.id.duct2_total_pressure_label);
        Fanfare_eqduct.duct2VelocityLabel = (TextView)layout.findViewById(R.id.duct2_velocity_label);
        //Create a TextWatcher (which checks for changes in the text fields).
        final TextWatcher inputWatcher = new Duct2TextWatcher(this);
        // Velocity and flow share one watcher, so an edit to either reruns calculateDuct2.
        // Dimension and area are not watched.
        Fanfare_eqduct.duct2VelocityEdit.addTextChangedListener(inputWatcher);  //watch velocity field
        Fanfare_eqduct.duct2FlowEdit.addTextChangedListener(inputWatcher);  //watch flow rate
        //Spinner for duct shape.
        Fanfare_eqduct.duct2ShapeSpinner=(Spinner)layout.findViewById(R.id.duct2_shape_spinner);  //Assign to spinner
        // The order of this list fixes the spinner positions. Duct2SeekBarListener treats position
        // 2 as the flat oval shape.
        List<String> spinShape = new ArrayList<String>();
        //Create a List of strings: duct shape choices.
        spinShape.add("Circular");
        spinShape.add("Rectangular");
        spinShape.add("Flat oval");
        //Create an ArrayAdapter using these strings and the spinner item layout xml.
        final ArrayAdapter<String> dataAdapter = new Duct2SpinnerAdapter(this,getActivity(), R.layout.spinner_item,spinShape);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  //choose layout
        Fanfare_eqduct.duct2ShapeSpinner.setAdapter(dataAdapter);  //use these data
        Fanfare_eqduct.duct2ShapeSpinner.setOnItemSelectedListener(new Duct2ShapeSelectedListener(this));
        //Set up the SeekBar.
        Fanfare_eqduct.duct2FlowSeekBar = (SeekBar)layout.findViewById(R.id.duct2_flow_seek_bar);
        // The maximum cancels out in Duct2SeekBarListener, so the flow it writes stays between 0
        // and the maximum (2500 mm or 100 in), rounded down to its step.
        Fanfare_eqduct.duct2FlowSeekBar.setMax(SG1.units == 0 ? 2500 : 100);  //Set the bar maximum
        Fanfare_eqduct.duct2FlowSeekBar.setOnSeekBarChangeListener(new Duct2SeekBarListener(this));
        //Assign radio buttons, and set up click listeners for them.
        Fanfare_eqduct.duct2RangeButton1 = (RadioButton)layout.findViewById(R.id.duct2_range_button1);
        // Range button 2 also changes the seek bar step for flat oval ducts in
        // Duct2SeekBarListener.
        Fanfare_eqduct.duct2RangeButton2 = (RadioButton)layout.findViewById(R.id.duct2_range_button2);
        //Use two separate ClickListeners.
        final View.OnClickListener radioOneListener = new Duct2RadioOneClickListener(this);
        // Both listeners make the same refresh call, one for each radio button.
        final View.OnClickListener radioTwoListener = new Duct2RadioTwoClickListener(this);
        //Associate radio buttons with the ClickListeners.
        Fanfare_eqduct.duct2RangeButton1.setOnClickListener(radioOneListener);
        Fanfare_eqduct.duct2RangeButton2.setOnClickListener(radioTwoListener);
        //Set radio button text size, according to screen size.
        Fanfare_eqduct.duct2RangeButton1.setTextSize(SG1.textSize);
        Fanfare_eqduct.duct2RangeButton2.setTextSize(SG1.textSize);
        return layout;
    }

}
