/*
 * Reverses the flow calculations. One tab turns an air flow and a temperature differential into a
 * load, and another turns a flow and room dimensions into the value stored in FF.airVolume.
 * refreshSensibleFields and refreshRoomFields fill the inputs from FF fields, clear updatingFields
 * and run recalculate or updateOutputs, which write the inputs back to FF. openAirConditions
 * starts Fanfare_air_condition with request code 100, and a RESULT_OK from it refreshes
 * flowrateInput from FF.airStream.
 */
package com.valnedex.fanfare_common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

public class Fanfare_calculate_flowrate_rev extends AppCompatActivity {

	private CalculateTabsAdapter pagerAdapter;
	ViewPager viewPager;
	
	// Room dimension fields
	static EditText areaInput;
	static EditText roomVolumeOutput;
	static EditText volumeOutput;
	static TextView airVolumeLabel;
	static TextView widthLabel;
	static TextView lengthLabel;
	static TextView heightLabel;
	static TextView areaLabel;
	static CheckBox areaCheckBox;
	public static TabLayout tabLayout;
	/**
	 * While this is true, recalculate and updateOutputs return at once and updateAreaMode leaves
	 * focus alone.
	 */
	static boolean updatingFields;
	static TextView airVolumeLabel2;

	// Sensible load fields
	static EditText loadOutput;
	static EditText volumeInput;
	static EditText sensibleInput;
	static TextView tempDiffLabel;
	static TextView tempDiffLabel2;

	static EditText flowrateInput;
    static EditText widthInput;
    static EditText lengthInput;
    static EditText heightInput;
    static EditText depthInput;

	/**
	 * The caller value is not "main", so the condition screen shows Apply, which stores
	 * FF.airStream and returns RESULT_OK to onActivityResult here.
	 */
	static void openAirConditions(Activity activity) {
		Intent intent = new Intent(activity, Fanfare_air_condition.class);
		intent.putExtra("caller", "calc_flow_rev");
		activity.startActivityForResult(intent, 100);
	}

	/**
	 * A static form that takes the activity explicitly; any exception is swallowed.
	 */
	static void hideKeyboard(Fanfare_calculate_flowrate_rev activity) {
		try {
			View view = activity.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sets the guard and always returns true; refreshSensibleFields and refreshRoomFields are the
	 * methods that clear it.
	 */
	static boolean startUpdating() {
		updatingFields = true;
		return true;
	}

	/**
	 * tempDiffLabel titles the flow box and tempDiffLabel2 titles the differential box.
	 * sensibleInput holds FF.flowSa and volumeInput holds FF.stdSa, the same pairing that
	 * recalculate reads back.
	 */
	static void refreshSensibleFields() {
		flowrateInput.setText(FF.formatSummary(FF.airStream));
		tempDiffLabel.setText("Air volume (" + FF.flowUnits[FF.unitSystem] + ")");
		tempDiffLabel2.setText("Temp. differential (" + FF.tempUnits[SG1.units] + ")");
		sensibleInput.setText(SG1.formatNumber(FF.flowSa / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]));
		volumeInput.setText(SG1.formatNumber(FF.stdSa / FF.tempFactors[SG1.units], 1));
		updatingFields = false;
		recalculate();
	}

	/**
	 * In area mode heightInput and lengthInput, whose product gives the area, are disabled and
	 * areaInput is enabled.
	 */
	static void updateAreaMode() {
		if (areaCheckBox.isChecked()) {
			heightInput.setEnabled(false);
			heightInput.setTextColor(Color.GRAY);
			heightInput.setBackgroundResource(R.drawable.background_disabled_holo_light);
			lengthInput.setEnabled(false);
			lengthInput.setTextColor(Color.GRAY);
			lengthInput.setBackgroundResource(R.drawable.background_disabled_holo_light);
			areaInput.setEnabled(true);
			areaInput.setTextColor(Color.WHITE);
			areaInput.setBackgroundResource(R.drawable.background_enabled_holo_light);
			if (!updatingFields) areaInput.requestFocus();
		}
		else {
			heightInput.setEnabled(true);
			heightInput.setTextColor(Color.WHITE);
			heightInput.setBackgroundResource(R.drawable.background_enabled_holo_light);
			lengthInput.setEnabled(true);
			lengthInput.setTextColor(Color.WHITE);
			lengthInput.setBackgroundResource(R.drawable.background_enabled_holo_light);
			areaInput.setEnabled(false);
			areaInput.setTextColor(Color.GRAY);
			areaInput.setBackgroundResource(R.drawable.background_disabled_holo_light);
			if (!updatingFields) heightInput.requestFocus();
		}
	}

	/**
	 * The boxes' roles differ from their names: widthInput holds the air flow, lengthInput
	 * FF.acrWidth, heightInput FF.acrLength and depthInput the room height. updateOutputs reads
	 * them with the same mapping.
	 */
	static void refreshRoomFields() {
		widthLabel.setText("Width (" + FF.depthUnits[SG1.units] + ")");
		lengthLabel.setText("Length (" + FF.depthUnits[SG1.units] + ")");
		heightLabel.setText("Height (" + FF.depthUnits[SG1.units] + ")");
		areaLabel.setText("Area (" + FF.areaUnits[SG1.units] + ")");
		airVolumeLabel.setText("Air volume (" + FF.flowUnits[FF.unitSystem] + ")");
		widthInput.setText(SG1.formatNumber(FF.acrAirVolume / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]));
		lengthInput.setText(SG1.formatNumber(FF.acrWidth / FF.depthFactors[SG1.units], 1));
		heightInput.setText(SG1.formatNumber(FF.acrLength / FF.depthFactors[SG1.units], 1));
		depthInput.setText(SG1.formatNumber(FF.acrHeight / FF.depthFactors[SG1.units], 1));
		areaInput.setText(SG1.formatNumber(FF.acrArea / FF.areaFactors[SG1.units], 1));
		if (FF.acrSel == 2) {
			areaCheckBox.setChecked(true);
		} else {
			areaCheckBox.setChecked(false);
		}
		updatingFields = false;
		updateOutputs();
		boolean flag = SG1.flag;
	}
        
	/**
	 * Needs a flow of zero or more and a differential above zero, otherwise the load box is
	 * blanked. FF.convertFlow gets a margin of 0 and false as its last argument, and the result is
	 * divided by coolingFactors for display.
	 */
	static void recalculate() {
		if (!updatingFields){
			FF.flowSa = SG1.readNumber(sensibleInput) * FF.flowFactors[FF.unitSystem];
			FF.stdSa = SG1.readNumber(volumeInput) * FF.tempFactors[SG1.units];
			
			if (FF.flowSa < 0 || FF.stdSa <= 0){
        		loadOutput.setText("");
        	}

			else{
		        String[] flowUnits = new String[2];
		        double[]  flowFactors = new double[2];
		        int[] flowDecimals = new int[2];
		        flowUnits[0] = "kg/s";
		        flowUnits[1] = "lb/min";
		        flowFactors[0] = 1;
		        flowFactors[1] = 0.007560000130032002;
		        flowDecimals[0] = 3;
		        flowDecimals[1] = 2;
	        
				// Both values are parsed from FF.airStream, so a RESULT_OK from the condition
				// screen changes them for the next call.
				double pressure = FF.parseField41(FF.airStream);
				double moistureRatio = FF.parseField51(FF.airStream);
		        double result = FF.convertFlow(FF.flowSa, 0, FF.stdSa, pressure, moistureRatio, false);
		        result = result / FF.coolingFactors[SG1.units];
				loadOutput.setText(SG1.formatNumber(result, FF.tempDecimals[SG1.units]) + " " + FF.coolingUnits[SG1.units]);
        	}
		}
	}
	
	/**
	 * Computes the room volume and then FF.airVolume = 3600 × flow / volume. With unit factors of
	 * 1, flow 0.5 and a room of area 20 and height 2.5 gives 3600 × 0.5 / 50 = 36. A zero volume
	 * gives infinity, or NaN when the flow is also zero, and that value is still stored and shown.
	 */
	static void updateOutputs() {
		double factor0, factor2;
		
		if (!updatingFields){
			FF.acrAirVolume = SG1.readNumber(widthInput) * FF.flowFactors[FF.unitSystem];
			FF.acrHeight = SG1.readNumber(depthInput) * FF.depthFactors[SG1.units];
			FF.acrArea = SG1.readNumber(areaInput) * FF.areaFactors[SG1.units];
			
			if (!areaCheckBox.isChecked()){
				// Use width and length
				FF.acrSel = 1;
				FF.acrWidth = SG1.readNumber(lengthInput) * FF.depthFactors[SG1.units];
				FF.acrLength = SG1.readNumber(heightInput) * FF.depthFactors[SG1.units];
				FF.acrArea = FF.acrWidth * FF.acrLength;
				// The flag makes any recalculation triggered during this setText return at once.
				updatingFields = true;
				areaInput.setText(SG1.formatNumber(FF.acrArea / FF.areaFactors[SG1.units], 1));
				updatingFields = false;
			}
			else{
				// Use area
				FF.acrSel = 2;
				FF.acrArea = SG1.readNumber(areaInput) * FF.areaFactors[SG1.units];
			}
			
			factor0 = FF.acrArea * FF.acrHeight;
			factor2 = 3600 * FF.acrAirVolume / factor0;
			FF.airVolume = factor2;
			
			roomVolumeOutput.setText(SG1.formatNumber(factor0 / FF.volumeFactors[SG1.units], 1) + " " + FF.volumeUnits[SG1.units]);
			volumeOutput.setText(SG1.formatNumber(FF.airVolume, 1));

		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Replaces the process-wide default handler for all threads.
        Thread.setDefaultUncaughtExceptionHandler(new FlowrateRevCrashHandler(this));		
				
		setContentView(R.layout.activity_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Calculate");
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    
	    // Initialise ViewPager
	    pagerAdapter = new CalculateTabsAdapter(this, getSupportFragmentManager());
	    viewPager = (ViewPager) findViewById(R.id.viewPager);
	    viewPager.setAdapter(pagerAdapter);
	    
        // Link the TabLayout and the ViewPager together.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        SG1.setupTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
	    
		SG1.setupScreen(this);
	}
	
	// Create the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);
		
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Only Up is handled here, ending with RESULT_CANCELED; handled stays false, so super's return
	 * value is used.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {

		case android.R.id.home:
            setResult(RESULT_CANCELED);
            finish();
			break;

		}
		return handled || super.onOptionsItemSelected(item);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode) {	
			case 100:
                // Only request 100 with RESULT_OK updates the box; a cancel leaves flowrateInput
                // as it was.
                if (resultCode == RESULT_OK)
                	flowrateInput.setText(FF.formatSummary(FF.airStream));
                break;
		}
	}
	
	@Override
	public void onResume() {
        super.onResume();
        // Sets the JVM-wide default locale on every resume.
        Locale.setDefault(Locale.UK);
    }
	
}
