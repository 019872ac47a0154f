/*
 * Runs the fan motor screen: entries are checked, converted to stored units and written into FF
 * and SG1 fields, and results are then formatted back into the user's units. The static view
 * fields are never assigned inside this class and are shared by the static readInputs, showResults
 * and showInputs. readInputs writes nothing to FF unless every required entry passes, and only
 * then calls FF.computeFanPower. showResults reads the stored values back through the same factor
 * tables. hasError, set by readInputs, decides whether the Error menu item shows once
 * invalidateOptionsMenu rebuilds the menu.
 */
package com.valnedex.fanfare_common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

public class Fanfare_fanmotor extends AppCompatActivity {

	//---------------------------------------------------------
	static EditText flowrateInput;
	static EditText pressureInput;

	static Spinner fanTypeSpinner;
	static Spinner driveTypeSpinner;

	//---------------------------------------------------------
	static EditText motorEfficiencyInput;
	static EditText fanEfficiencyInput;
	static EditText driveLossesInput;

	//---------------------------------------------------------
	static EditText airVolumeOutput;
	static EditText pressureLossOutput;
	static EditText motorPowerOutput;

	static EditText motorSizeOutput;

	//---------------------------------------------------------
	static EditText singlePhaseCurrentOutput;
	static EditText singlePhaseStartCurrentOutput;
	static EditText singlePhaseStallCurrentOutput;

	static EditText threePhaseCurrentOutput;
	static EditText threePhaseStartCurrentOutput;
	static EditText threePhaseStallCurrentOutput;

	//---------------------------------------------------------
	static TextView flowLabel;
	static TextView pressureLabel;
	static TextView airVolumeLabel;
	static TextView pressureLossLabel;
	static TextView marginLabel;

	//---------------------------------------------------------
	static TextView motorSizeLabel;

	/**
	 * Written on every readInputs call and read only when the options menu is built, so the Error
	 * item shows the outcome of the latest read.
	 */
	static boolean hasError;

	/**
	 * Static, so it holds the item from whichever instance built its menu last.
	 */
	private static MenuItem viewErrors = null;

	private FanmotorPagerAdapter pagerAdapter ;
	ViewPager viewPager;

	/**
	 * Reads every entry, converts it into FF and runs FF.computeFanPower. It returns false on
	 * the first invalid entry, and nothing is then written to FF, so FF keeps its earlier values.
	 * Every path ends in invalidateOptionsMenu so the error item follows hasError.
	 */
	static boolean readInputs(Activity activity) {
		// Spinner positions start at 0 and stored categories at 1, so position 6 becomes fan type
		// 7, the only type that reads a fan efficiency below.
		FF.fanEffCat = fanTypeSpinner.getSelectedItemPosition() + 1;
		FF.ductMatType = driveTypeSpinner.getSelectedItemPosition() + 1;

		// readInput returns -999 when the entry is not valid
		double flowrate = SG1.readInput(flowrateInput, "Flowrate", 0.001, 2E06);
		double pressure = SG1.readInput(pressureInput, "Pressure", 0.01, 10000.0);
		// Limits are in the units the user sees; values are converted only after all checks pass.
		double motorEfficiency = SG1.readInput(motorEfficiencyInput, "Motor efficiency", 10.0, 100.0);

		boolean valid;
		// A failure here returns before any FF value is written, so showInputs would still refill
		// the fields from the previous good entry.
		if (flowrate == -999.0 || pressure == -999.0 || motorEfficiency == -999.0) {
			hasError = true;
			ActivityCompat.invalidateOptionsMenu(activity);
			valid = false;
		} else {
			// Only fan type 7 takes a fan efficiency entry. Other types keep the FF.powerEff
			// they already had.
			if (FF.fanEffCat == 7) {
				double fanEfficiency = SG1.readInput(fanEfficiencyInput, "Fan efficiency (%)", 5.0, 95.0);
				if (fanEfficiency == -999.0) {
					hasError = true;
					ActivityCompat.invalidateOptionsMenu(activity);
					return false;
				}
				FF.powerEff = fanEfficiency;
			}
			// Drive type 3 is the only one that reads drive losses; its lower limit of 0 lets a
			// drive with no loss through, unlike the 5 minimum for fan efficiency.
			if (FF.ductMatType == 3) {
				double driveLosses = SG1.readInput(driveLossesInput, "Drive losses (%)", 0.0, 95.0);
				if (driveLosses == -999.0) {
					hasError = true;
					ActivityCompat.invalidateOptionsMenu(activity);
					return false;
				}
				FF.ductMatEff = driveLosses;
			}
			// Flow is scaled with the FF.unitSystem row, but pressure uses SG1.units, so the two
			// may pick different table rows. showResults and showInputs divide by the same rows,
			// so a factor of 2 and an entry of 10 store 20 and show 10 again.
			FF.motorFlowRate = FF.flowFactors[FF.unitSystem] * flowrate;
			FF.motorPress = FF.pressureFactors[SG1.units] * pressure;
			// Motor efficiency goes to SG1, not FF; showResults reads it from there for both
			// current calculations.
			SG1.motorEfficiency = motorEfficiency;
			// Called only after all stored inputs for this pass are written, so it never sees new
			// and old entries mixed.
			FF.computeFanPower();
			hasError = false;
			ActivityCompat.invalidateOptionsMenu(activity);
			valid = true;
		}
		return valid;
	}

	/**
	 * Hides the soft keyboard for the focused view. Nothing happens when no view has focus, and
	 * any exception is dropped so the caller carries on.
	 */
	static void hideKeyboard(Fanfare_fanmotor activity) {
		try {
			View view = activity.getCurrentFocus();
			if (view != null) {
				InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Formats the stored results when valid is true. When it is false, only the four main outputs
	 * and the size label are reset, and the six current fields keep their text.
	 */
	static void showResults(boolean valid) {
		if (valid) {
			airVolumeOutput.setText(SG1.format(FF.motorFlowRate / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]) + " " + FF.flowUnits[FF.unitSystem]);
			pressureLossOutput.setText(SG1.format(FF.motorPress / FF.pressureFactors[SG1.units], FF.pressureDecimals[SG1.units]) + " " + FF.pressureUnits[SG1.units]);
			motorPowerOutput.setText(SG1.format(FF.fanPower / FF.motorPowerFactors[SG1.units], 2) + " " + FF.motorPowerUnits[SG1.units]);
			// A motorSize of -1 marks that no motor is selected; the current fields are then
			// blanked further down.
			if (SG1.motorSize == -1.0) {
				motorSizeOutput.setText("No selection");
				motorSizeLabel.setText("Motor size");
			} else {
				double displayedSize = SG1.convertMotorSize(SG1.motorSize);
				motorSizeOutput.setText(SG1.formatMotorSize(displayedSize) + " " + FF.motorPowerUnits[SG1.units]);
				// Margin is how far the selected size exceeds FF.fanPower, in percent: a size of
				// 5.5 against a power of 5.0 gives 100 × (1.1 − 1) = 10% margin.
				motorSizeLabel.setText("Motor size (" + SG1.format(100.0 * (SG1.motorSize / FF.fanPower - 1.0), 0) + "% margin)");
			}
			// An exception anywhere in the current block stops it, and any current fields not yet
			// written keep their earlier text.
			try {
				if (SG1.motorSize == -1.0) {
					singlePhaseCurrentOutput.setText("");
					singlePhaseStartCurrentOutput.setText("");
					singlePhaseStallCurrentOutput.setText("");
					threePhaseCurrentOutput.setText("");
					threePhaseStartCurrentOutput.setText("");
					threePhaseStallCurrentOutput.setText("");
				} else {
					// A zero voltage or power factor would make the divisor zero, so a text
					// message replaces the numbers.
					if (SG1.singlePhaseVoltage * SG1.powerFactor == 0.0) {
						singlePhaseCurrentOutput.setText("invalid motor data");
						singlePhaseStartCurrentOutput.setText("invalid motor data");
						singlePhaseStallCurrentOutput.setText("invalid motor data");
					} else {
						// I = size × 1000 / (V × pf × efficiency / 100); for example, 1.5 × 1000 /
						// (230 × 0.8 × 0.85) ≈ 9.6 A.
						double current = SG1.motorSize * 1000.0 / (SG1.singlePhaseVoltage * SG1.powerFactor * SG1.motorEfficiency / 100.0);
						singlePhaseCurrentOutput.setText(SG1.format(current, 1) + " A");
						// Start current is shown as 6 to 7 times the running current, and stall as
						// a third of that: 9.6 A gives 57.6 to 67.2 A and 19.2 to 22.4 A.
						singlePhaseStartCurrentOutput.setText(SG1.format(6.0 * current, 1) + " to " + SG1.format(7.0 * current, 1) + " A");
						singlePhaseStallCurrentOutput.setText(SG1.format(6.0 * current / 3.0, 1) + " to " + SG1.format(current * 7.0 / 3.0, 1) + " A");
					}
					if (SG1.threePhaseVoltage * SG1.powerFactor == 0.0) {
						threePhaseCurrentOutput.setText("invalid motor data");
						threePhaseStartCurrentOutput.setText("invalid motor data");
						threePhaseStallCurrentOutput.setText("invalid motor data");
					} else {
						// Three-phase adds √3 to the divisor: 1500 / (400 × 1.732 × 0.8 × 0.85) ≈
						// 3.2 A.
						double current = SG1.motorSize * 1000.0 / (SG1.threePhaseVoltage * Math.pow(3.0, 0.5) * SG1.powerFactor * SG1.motorEfficiency / 100.0);
						threePhaseCurrentOutput.setText(SG1.format(current, 1) + " A");
						threePhaseStartCurrentOutput.setText(SG1.format(6.0 * current, 1) + " to " + SG1.format(7.0 * current, 1) + " A");
						threePhaseStallCurrentOutput.setText(SG1.format(6.0 * current / 3.0, 1) + " to " + SG1.format(current * 7.0 / 3.0, 1) + " A");
					}
				}
			} catch (Exception ignored) {
			}
		} else {
			airVolumeOutput.setText("");
			pressureLossOutput.setText("");
			motorPowerOutput.setText("");
			motorSizeOutput.setText("");
			motorSizeLabel.setText("Motor size");
		}
	}

	/**
	 * Does the reverse of readInputs: spinner positions are the stored categories minus one, and
	 * values are divided by the same factor rows. Fan efficiency and drive losses are always
	 * written back, even when the current types do not read them.
	 */
	static void showInputs() {
		fanTypeSpinner.setSelection(FF.fanEffCat - 1);
		driveTypeSpinner.setSelection(FF.ductMatType - 1);
		flowrateInput.setText(SG1.format(FF.motorFlowRate / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]));
		pressureInput.setText(SG1.format(FF.motorPress / FF.pressureFactors[SG1.units], FF.pressureDecimals[SG1.units]));
		motorEfficiencyInput.setText(SG1.format(SG1.motorEfficiency, 0));
		fanEfficiencyInput.setText(SG1.format(FF.powerEff, 0));
		driveLossesInput.setText(SG1.format(FF.ductMatEff, 0));
		// Labels are rebuilt here so the unit names follow any change to the unit indexes.
		airVolumeLabel.setText("Air volume (" + FF.flowUnits[FF.unitSystem] + ")");
		pressureLossLabel.setText("System total pressure loss (" + FF.pressureUnits[SG1.units] + ")");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default handler applies to every thread in the process, so each screen that sets one
		// replaces the one set before it.
		Thread.setDefaultUncaughtExceptionHandler(new FanmotorExceptionHandler(this));

		setContentView(LayoutIds.activityMain);

		Toolbar toolbar = (Toolbar) findViewById( ViewIds.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle("Fan Motor");
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The adapter receives this activity along with the fragment manager.
		pagerAdapter = new FanmotorPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById( ViewIds.viewPager);
		viewPager.setAdapter(pagerAdapter);

		TabLayout tabLayout = (TabLayout) findViewById( ViewIds.tabLayout);
		// Tabs are generated from the pager's pages, so styling and the tab listener come after
		// this call.
		tabLayout.setupWithViewPager(viewPager);

		SG1.styleTabLayout(tabLayout);

		tabLayout.addOnTabSelectedListener(new FanmotorTabSelectedListener(this));

		SG1.setupActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);

		Drawable errorIcon = getResources().getDrawable( DrawableIds.errorIcon);
		// The icon is tinted orange before it is attached to the item.
		errorIcon.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);

		// Id 1 is matched in onOptionsItemSelected, and its visibility is set from hasError each
		// time readInputs triggers a rebuild.
		viewErrors = menu.add(Menu.NONE, 1, Menu.NONE, "Error");
		viewErrors.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		viewErrors.setIcon(errorIcon);

		viewErrors.setVisible( hasError);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item) {
		boolean handled = false;

		// Id 1 shows SG1.errorMessage. Home closes the screen but leaves handled false, so the
		// superclass also receives that item.
		switch (item.getItemId()) {
			case 1:
				SG1.showMessage( "Input Error", SG1.errorMessage, "vbInformation", this);
				handled = true;
				break;
			case android.R.id.home:
				finish();
				break;
		}

		return handled || super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The default locale is set to UK on every resume, which affects any later default-locale
		// formatting in the process.
		Locale.setDefault(Locale.UK);
	}

}
