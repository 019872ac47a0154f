/*
 * Converts the dry-bulb temperature, relative humidity and height entered on a tabbed screen into
 * derived air properties and into ratios against air at 20 degrees and density 1.2, and can write
 * the inputs and results back into FF.airStream. refreshFields loads the three inputs from
 * FF.airStream and then calls applyInputs. applyInputs validates them, runs computeProperties to
 * fill the static result fields and calls updateOutputs to fill the output boxes. The flags it
 * sets are read when the options menu is rebuilt, so each validation ends with
 * invalidateOptionsMenu. Apply returns to the caller, while a "main" caller only gets the option
 * to store the string.
 */
package com.valnedex.fanfare_common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

public class Fanfare_air_condition extends AppCompatActivity {

	private AirConditionPagerAdapter pagerAdapter;
	ViewPager viewPager;

	// Input fields
	static EditText dryBulbInput;
	/**
	 * The widgets are static, so the static methods here can set and read them without an
	 * instance, and each refers to the view last assigned to it.
	 */
	static EditText humidityInput;
	static EditText altitudeInput;
	static TextView dryBulbLabel;
	static TextView altitudeLabel;

	// Output fields
	static EditText volumeOutput;
	static EditText pressureOutput;
	static EditText enthalpyOutput;
	static EditText humidityRatioOutput;
	static EditText enthalpyOutput2;
	static EditText densityOutput;
	static EditText ratioOutput;
	
	// Variables	
	public static double altitude;
	/**
	 * These static results are shared by computeProperties, updateOutputs and buildResultString.
	 * dryBulbTemp and altitude hold the values in the units used for the range check: temperature
	 * after SG1.convert(..., 1), and height multiplied by depthFactors.
	 */
	public static double dryBulbTemp;
	public static double relativeHumidity;
	public static double vapourPressure;
	public static double enthalpy;
	public static double pressure;
	public static double moistureFactor;
    public static double specificVolume;
    public static double airDensity;
	/**
	 * This is true only after the latest applyInputs passed every range check; updateOutputs
	 * blanks all outputs while it is false.
	 */
	public static boolean conditionsApplied = false;
	public static String conditionsString;
	/**
	 * The value comes from the launching intent's "caller" extra. onPrepareOptionsMenu compares it
	 * with "main" to choose between Apply and Use Conditions Throughout.
	 */
	static String caller;
	private static MenuItem applyItem;
    private static MenuItem errorItem;
    private static MenuItem stdConditionsItem;
    private static MenuItem useThroughoutItem;
     
	/**
	 * applyInputs always writes conditionsValid and outOfRange as opposites, and the rebuilt menu
	 * reads them: one governs Apply or Use Throughout, the other the error icon.
	 */
	private static boolean conditionsValid;
	/**
	 * While this is true, applyInputs returns without reading anything; refreshFields holds it
	 * during its setText calls.
	 */
	private static boolean updatingFields;
	private static boolean outOfRange;

	/**
	 * Returns 10 / (a * 10), which equals 1 / a: for a = 2 it is 10 / 20 = 0.5. For a = 0 it gives
	 * positive infinity, because double division does not throw.
	 */
	private static double reciprocal(double a){
		a = a * 10;
		double b  = 10 / a;
		return b;
	}

    /**
     * Returns 10 / (a * b * 10), which is 1 / (a * b): for a = 1.2 and b = 2 it is 10 / 24, about
     * 0.4167.
     */
    private static double reciprocalProduct(double a, double b){
        a = a * b * 10;
        a  = 10 / a;
        return a;
    }

	/**
	 * Fills the static pressure, enthalpy, moistureFactor and vapourPressure fields from one
	 * temperature, humidity and height. It returns nothing, so callers read those fields
	 * afterwards.
	 */
	private static void computeProperties(double temp, double humidity,
			double altitude) {
		
		pressure = FF.atmosphericPressure(altitude);
		enthalpy = FF.correctionFactor(temp);
		moistureFactor = FF.airViscosity(temp);
		double saturation = FF.saturationPressure(temp);
		// Humidity scales the saturation value by 0.00001 per unit: 50 with a saturation value of
		// 2000 gives 1.0. A negative product is clamped to 0.
		double partialPressure = Math.max(0.00001 * humidity * saturation, 0);
		// humidityRatio uses the partial pressure and the pressure computed above, so these steps
		// must keep this order.
		double humidityRatio = FF.humidityRatio(temp, partialPressure, pressure);
		vapourPressure = FF.specificVolume(temp, partialPressure, humidityRatio, pressure);
	}

	/**
	 * Works in three stages: labels for the current SG1.units, inputs decoded from FF.airStream,
	 * and then a full applyInputs pass, so the outputs and menu match the stored values.
	 */
	public static void refreshFields(Activity callingActivity) {
		updatingFields = true;
		
		String tempUnit = FF.tempUnits[SG1.units];
		String altUnit = FF.depthUnits[SG1.units];
		dryBulbLabel.setText("Dry bulb temperature (" + tempUnit + ")");
		altitudeLabel.setText("Height above sea level (" + altUnit + ")");
		
        // The stored air stream holds fixed-width fields of 10 characters
        dryBulbTemp = SG1.parseNumber(SG1.mid(FF.airStream, 1, 10));
        relativeHumidity = SG1.parseNumber(SG1.mid(FF.airStream, 11, 10));
        altitude = SG1.parseNumber(SG1.mid(FF.airStream, 21, 10));

		// Temperature is stored after SG1.convert(..., 1) and shown through SG1.convert(..., 2).
		// Height is shown divided by depthFactors, which reverses the multiplication in
		// applyInputs.
		dryBulbInput.setText(SG1.formatNumber(SG1.convert(dryBulbTemp, 2), 1));
		humidityInput.setText(SG1.formatNumber(relativeHumidity, 0));
		double altitude2 = altitude / FF.depthFactors[SG1.units];
		altitudeInput.setText(SG1.formatNumber(altitude2, 0));
		
		updatingFields = false;
		// The flag is cleared just above, otherwise this call would return without doing anything.
		applyInputs(callingActivity);
    }

	/**
	 * Reads the inputs, checks them against inclusive limits and refreshes the outputs.
	 * Temperature is compared in degrees C after SG1.convert; altitude is compared after conversion
	 * by depthFactors.
	 */
	static void applyInputs(Activity activity) {
		if (!updatingFields) {
			dryBulbTemp = SG1.convert(SG1.readNumber(dryBulbInput), 1);
			relativeHumidity = SG1.readNumber(humidityInput);
            altitude = SG1.readNumber(altitudeInput) * FF.depthFactors[SG1.units];

			// Any one failing check rejects the whole set. For example, humidity 101 leaves
			// conditionsApplied false, so updateOutputs blanks every output and the rebuilt menu
			// shows the error icon.
			if (dryBulbTemp < -40 || dryBulbTemp > 60 || relativeHumidity < 0
					|| relativeHumidity > 100 || altitude < -100
					|| altitude > 2500){
				conditionsValid = false;
				conditionsApplied = false;
				SG1.errorMessage = "Air conditions are out of normal range";
				outOfRange = true;
                ActivityCompat.invalidateOptionsMenu(activity);
				updateOutputs();
			}
			else{
				conditionsValid = true;	
				computeProperties(dryBulbTemp, relativeHumidity, altitude);	
				outOfRange = false;
				conditionsApplied = true;
				// This is needed to update the menu bar
                ActivityCompat.invalidateOptionsMenu(activity);
				updateOutputs();
			}
		}
	}

	// Hides the keyboard if a field loses focus
	final void hideKeyboard() {
		// Any exception while finding the focused view or the input service is swallowed, so
		// hiding the keyboard never interrupts a menu action.
		try {
			View view = getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The local two-entry arrays are indexed by SG1.units, so only 0 and 1 are handled.
	 */
	private static void updateOutputs() {
	    String[] pressureUnits = new String[2];
	    String[] enthalpyUnits = new String[2];
	    double[] pressureFactors = new double[2];
	    double[] enthalpyFactors = new double[2];
	    int[] densityDecimals = new int[2];
		
		// With no applied conditions every output is blanked. The last three sit in their own try,
		// so an exception there leaves the first four already cleared.
		if (!conditionsApplied) {
			pressureOutput.setText("");
			volumeOutput.setText("");
			enthalpyOutput.setText("");
			humidityRatioOutput.setText("");
			try {
	    		enthalpyOutput2.setText("");
	    		densityOutput.setText("");
	    		ratioOutput.setText("");
			}
			catch (Exception mye) {	}
		}
		else{	

			pressureUnits[0] = "kPa";
			pressureUnits[1] = "in Hg";
			pressureFactors[0] = 1;
			pressureFactors[1] = 3.38639;			
			densityDecimals[0] = 2;
			densityDecimals[1] = 3;
			enthalpyUnits[0] = "KJ/kg K";
			enthalpyUnits[1] = "Btu/lb ˚F";
			enthalpyFactors[0] = 1;
			enthalpyFactors[1] = 4.186999784369511;
			
			// Every output uses the index SG1.units. pressureOutput shows vapourPressure in
			// specVolUnits, and humidityRatioOutput shows pressure in the local pressure units.
			try {
				pressureOutput.setText(SG1.formatNumber(vapourPressure / FF.specVolFactors[SG1.units], 3) + " " + FF.specVolUnits[SG1.units]);
				
				// For vapourPressure 0.8 this gives 1.25 + 0.01 = 1.26; a zero value gives
				// infinity rather than an exception.
				specificVolume = (1 / vapourPressure) + 0.01;
				volumeOutput.setText(SG1.formatNumber(specificVolume / FF.densityFactors[SG1.units], densityDecimals[SG1.units]) + " " + FF.densityUnits[SG1.units]);
				
				enthalpyOutput.setText(SG1.formatNumber(enthalpy / enthalpyFactors[SG1.units], 3) + " " + enthalpyUnits[SG1.units]);
	
				humidityRatioOutput.setText(SG1.formatNumber(pressure / pressureFactors[SG1.units], 2) + " " + pressureUnits[SG1.units]);
			}
			catch (Exception mye) { }

			// An exception anywhere in this block skips every later ratio in it and leaves those
			// fields as they were.
			try {
				
				// Ratios relative to standard air at 20 degrees
				double correctionFactor0 = FF.correctionFactor(20);
				double moistureFactor0 = FF.airViscosity(20);
				double reciprocal0 = reciprocal(correctionFactor0);
				double reciprocal1 = reciprocal(enthalpy);
				// This equals correctionFactor0 / enthalpy, because each reciprocal is 1 / x: with
				// correctionFactor0 = 1 and enthalpy = 2 the ratio is 0.5.
				double correctionFactor2 = reciprocal1 / reciprocal0;
				enthalpyOutput2.setText(SG1.formatNumber(correctionFactor2, 2));
	
				double airDensity0 = 1.2;
				double product0 = reciprocalProduct(airDensity0, correctionFactor0);
				double airDensity2 = 1 / vapourPressure + 0.01;
				double product1 = reciprocalProduct(airDensity2, enthalpy);
				// This simplifies to (1.2 * correctionFactor0) / (airDensity2 * enthalpy).
				double correctionFactor3 = product1 / product0;
				densityOutput.setText(SG1.formatNumber(correctionFactor3, 2));
				
				double loss1 = FF.velocityPressureLoss(airDensity0, moistureFactor0);
				double loss2 = FF.velocityPressureLoss(airDensity2, moistureFactor);
				// The loss at the current conditions is divided by the loss at density 1.2 with
				// the 20-degree moistureFactor.
				double loss3 = loss2 / loss1;
				ratioOutput.setText(SG1.formatNumber(loss3, 2));
			}
			catch (Exception mye) { }
		}
    }

	/**
	 * Recomputes the properties from the static inputs and stores the loss ratio in airDensity. It
	 * then appends six padField(..., 10) segments: temperature, humidity, height, airDensity,
	 * specificVolume and enthalpy. refreshFields reads the first three back at offsets 1, 11 and
	 * 21. Temperature and height are read again from the input boxes, and humidity is taken as the
	 * raw trimmed text.
	 */
	private static String buildResultString() {
		computeProperties(dryBulbTemp, relativeHumidity, altitude);	
		specificVolume = (1 / vapourPressure) + 0.01;
		double factor0 = FF.velocityPressureLoss(1.2, FF.airViscosity(20));
		double factor1 = FF.velocityPressureLoss(specificVolume, moistureFactor);
		double crf = factor1 / factor0;
		airDensity = crf;

		conditionsString = SG1.padField(SG1.formatNumber(SG1.convert(SG1.readNumber(dryBulbInput), 1), 4), 10);
		conditionsString += SG1.padField(humidityInput.getText().toString().trim(), 10);
		double altitudeM = SG1.readNumber(altitudeInput) * FF.depthFactors[SG1.units];
		conditionsString += SG1.padField(SG1.formatNumber(altitudeM, 1), 10);
		conditionsString += SG1.padField(SG1.formatNumber(airDensity, 4), 10);
		conditionsString += SG1.padField(SG1.formatNumber(specificVolume, 6), 10);
		conditionsString += SG1.padField(SG1.formatNumber(enthalpy, 6), 10);
		// Every comma becomes a dot, so a number formatted with a comma decimal mark is stored
		// with a dot.
		return conditionsString.replace(",", ".");
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Installs the handler as the default for every thread in the process, not only this
        // activity, and replaces any earlier default.
        Thread.setDefaultUncaughtExceptionHandler(new AirConditionCrashHandler(this));		
				
		setContentView(R.layout.activity_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Air Condition");
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    
	    // Initialise ViewPager
	    pagerAdapter = new AirConditionPagerAdapter(this, getSupportFragmentManager());
	    viewPager = (ViewPager) findViewById(R.id.viewPager);
	    viewPager.setAdapter(pagerAdapter);
	    
        // Link the TabLayout and the ViewPager together.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        SG1.setupTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(new AirConditionTabSelectedListener(this));
	    
		SG1.setupScreen(this);
				    
		// onPrepareOptionsMenu calls caller.equals, so the launching intent needs a "caller"
		// extra.
		caller = this.getIntent().getStringExtra("caller");
	}
	
	// Create the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);
		
		return super.onCreateOptionsMenu(menu);
	}

    /**
     * Rebuilds the whole menu every time it is prepared, so item visibility follows the static
     * flags after each invalidateOptionsMenu; the clear stops items from piling up. Ids 1 to 4 are
     * the ones onOptionsItemSelected switches on.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
		// Must clear the options menu first!
	    menu.clear();
	    
	    Drawable icon = getResources().getDrawable(R.drawable.ic_error_outline_black_24dp);
	    icon.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);
		
		// Create the menu options
	    errorItem = menu.add(Menu.NONE, 2, Menu.NONE, "Error");
		errorItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		errorItem.setIcon(icon);
		errorItem.setVisible(outOfRange);
		
		// Initiate other menu items depending on the caller
		
		if (!caller.equals("main")){
			applyItem = menu.add(Menu.NONE, 1, Menu.NONE, "Apply");
			applyItem.setIcon(android.R.drawable.ic_menu_set_as);
			applyItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			applyItem.setVisible(conditionsValid);
		}

		else{
			// A "main" caller gets no Apply item. Use Conditions Throughout sits in the overflow
			// and is enabled only for valid conditions.
			useThroughoutItem = menu.add(Menu.NONE, 4, Menu.NONE, "Use Conditions Throughout");
			useThroughoutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			useThroughoutItem.setEnabled(conditionsValid);
		}
		
		// Common menu items
		stdConditionsItem = menu.add(Menu.NONE, 3, Menu.NONE, "Apply Std Conditions");
		stdConditionsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);		
	  
		return super.onPrepareOptionsMenu(menu);		
	}

	/**
	 * Only Apply and Std Conditions set handled; the other ids still reach super, and its result
	 * is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		
		case 1: // Apply
		    hideKeyboard();
			// The string is stored before finish, so a caller that gets RESULT_OK can read the new
			// conditions from FF.airStream.
			FF.airStream = buildResultString();
			FF.handlePreferences(1, this.getBaseContext());
			
			Intent returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);
			finish();
			handled = true;
			break;
			// If Std Conditions button is pressed
		case 3:
            altitudeInput.setText("0");
			// Standard conditions are height 0, humidity 50 and temperature 20 or 68 depending on
			// SG1.units. applyInputs then validates and shows them like typed input.
			if (SG1.units == 0) dryBulbInput.setText("20");
			else dryBulbInput.setText("68");
			
			humidityInput.setText("50");
			applyInputs(this);
			handled = true;
            break;
		case 4:
			// Stores the string but leaves the activity open.
			FF.airStream = buildResultString();
			break;
		case 2:
			SG1.showAlert("Input Error", SG1.errorMessage, "vbInformation", this);
			break;
		case android.R.id.home:
			setResult(RESULT_CANCELED, null);
			finish();
			break;
		}
		return handled || super.onOptionsItemSelected(item);
	}
	

	@Override
	public void onResume() {
        super.onResume();
        // Sets the JVM-wide default locale on every resume, which affects every later
        // locale-dependent formatting call in the process.
        Locale.setDefault(Locale.UK);
    }
	
}
