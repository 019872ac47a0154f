/*
 * Runs the duct capacity screen: from a duct size, shape, material, air condition and a limit on
 * velocity or friction rate, it computes a flowrate and shows it with the resulting duct state.
 * readInputs checks the entries and stores them in FF. It then calls FF.solveFlow and
 * FF.computeDuctState while FF.airFlow temporarily holds the solved value, and restores FF.airFlow
 * afterwards. updateDisplay only formats the stored results, and showInputs refills the entries
 * from FF. The static view fields are never assigned inside this class, and hasError drives the
 * Error menu item.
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
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

public class Fanfare_limit extends AppCompatActivity {

	//---------------------------------------------------------
	static EditText widthInput ;
	static EditText heightInput;
	/**
	 * Only velocityRadio is read in readInputs; when it is unchecked, the friction limit is used.
	 */
	static RadioButton velocityRadio;
	static RadioButton frictionRadio;
	static EditText airConditionInput;

	static EditText selectionInput ;

	//---------------------------------------------------------
	static Spinner shapeSpinner;
	static Spinner materialSpinner;

	//---------------------------------------------------------
	static EditText flowrateOutput;
	static EditText frictionOutput;
	static EditText velocityOutput;
	static EditText diameterOutput;
	static EditText equivalentVelocityOutput;
	static EditText velocityPressureOutput;

	//---------------------------------------------------------
	static TextView diameterLabel;
	static TextView heightLabel;

	/**
	 * Set by readInputs and read when the menu is built to show or hide the Error item.
	 */
	static boolean hasError;

	private static MenuItem viewErrors = null;

	private LimitPagerAdapter pagerAdapter ;
	ViewPager viewPager;

	/**
	 * Code 100 is handled in onActivityResult; the caller extra differs from the one the single
	 * duct screen sends.
	 */
	static void openAirCondition(Activity activity) {
		Intent intent = new Intent(activity, Fanfare_air_condition.class);
		intent.putExtra("caller", "limit_in");
		activity.startActivityForResult(intent, 100);
	}

	/**
	 * Hides the keyboard for the focused view, if there is one, and drops any exception.
	 */
	static void hideKeyboard(Fanfare_limit activity) {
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
	 * Nothing is recomputed here, so the output reflects the state left by the last successful
	 * readInputs.
	 */
	static void updateDisplay(boolean valid) {
		if (valid) {
			double density = FF.parseField41(FF.airStream);
			// FF.limitFlowrate is shown instead of FF.airFlow, because readInputs restores
			// FF.airFlow after the calculation.
			flowrateOutput.setText(SG1.format(FF.limitFlowrate / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]) + " " + FF.flowUnits[FF.unitSystem]);
			frictionOutput.setText(SG1.format(FF.calcLoss / FF.frictionFactors[SG1.units], FF.frictionDecimals[SG1.units]) + " " + FF.frictionUnits[SG1.units]);
			velocityOutput.setText(SG1.format(FF.velocity / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]) + " " + FF.velocityUnits[SG1.units]);
			diameterOutput.setText(SG1.format(FF.ductArea / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " " + FF.lengthUnits[SG1.units] + " \u00f8");
			equivalentVelocityOutput.setText(SG1.format(FF.velocityCheck / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]) + " " + FF.velocityUnits[SG1.units]);
			velocityPressureOutput.setText(SG1.format(FF.dynamicPressure(FF.velocityCheck, density) / FF.pressureFactors[SG1.units], FF.pressureDecimals[SG1.units]) + " " + FF.pressureUnits[SG1.units]);
		} else {
			flowrateOutput.setText("");
			frictionOutput.setText("");
			velocityOutput.setText("");
			diameterOutput.setText("");
			equivalentVelocityOutput.setText("");
			velocityPressureOutput.setText("");
		}
	}

	/**
	 * Material and shape are stored before any check, so they change even when false is returned.
	 * Each failure sets hasError and refreshes the menu.
	 */
	static boolean readInputs(Activity activity) {
		double[] maxSelectionValues = new double[3];
		double[] maxSizes = new double[3];
		double[] minSizes = new double[3];
		FF.material = materialSpinner.getSelectedItemPosition() + 1;
		FF.ductCategory = FF.shapeIndexList[shapeSpinner.getSelectedItemPosition() + 1];
		FF.ductShape = FF.ductFlags[FF.ductCategory];
		int selectedMaterial = FF.material;
		boolean valid;
		if (!FF.checkLicense()) {
			hasError = true;
			ActivityCompat.invalidateOptionsMenu(activity);
			valid = false;
		} else {
			maxSizes[0] = 10000.0;
			maxSizes[1] = 400.0;
			minSizes[0] = 10.0;
			minSizes[1] = 1.0;
			// The selection limit depends on units, 100 for index 0 and 20000 for index 1, and the
			// same bound applies whether the entry is a velocity or a friction rate.
			maxSelectionValues[0] = 100.0;
			maxSelectionValues[1] = 20000.0;
			// Shape 1 has no height entry
			double minHeight = FF.ductShape == 1 ? 0.0 : minSizes[SG1.units];
			double selectionValue = SG1.readInput(selectionInput, "Selection value", 0.01, maxSelectionValues[SG1.units]);
			double width = SG1.readInput(widthInput, "Width/Diameter", minSizes[SG1.units], maxSizes[SG1.units]);
			double height;
			if (FF.ductShape != 1) {
				height = SG1.readInput(heightInput, "Height", minHeight, maxSizes[SG1.units]);
			} else {
				height = 0.0;
			}
			// readInput returns -999 when the entry is not valid
			valid = selectionValue != -999.0 && width != -999.0 && height != -999.0;
			if (!valid) {
				hasError = true;
				ActivityCompat.invalidateOptionsMenu(activity);
			} else {
				// 1 = limit by velocity, 2 = limit by friction rate
				if (velocityRadio.isChecked()) {
					FF.selCatMax = 1;
				} else {
					FF.selCatMax = 2;
				}
				if (FF.selCatMax == 1) {
					// FF.maxLoss holds either a velocity or a friction value, and only
					// FF.selCatMax tells which; showInputs uses the same flag to pick the matching
					// factor and decimals.
					FF.maxLoss = FF.velocityFactors[SG1.units] * selectionValue;
				} else {
					FF.maxLoss = FF.frictionFactors[SG1.units] * selectionValue;
				}
				FF.ductWidth = FF.lengthFactors[SG1.units] * width;
				if (FF.ductShape != 1) {
					// For shape 1, FF.ductHeight keeps its earlier value because no height was
					// read.
					FF.ductHeight = FF.lengthFactors[SG1.units] * height;
				}
				// Roughness and the loss factor are taken from the selected material and the
				// current air condition before the solve.
				FF.roughness = FF.lookupCoefficient(FF.material);
				double lossFactor = FF.parseMaterialProp(FF.airStream);
				// The duct calculation works on the limit flowrate; the entered flowrate is restored afterwards
				double savedFlowrate = FF.airFlow;
				// Sets both fields. FF.airFlow is shared with the individual duct screen, so
				// it is restored on the line after the calculation.
				FF.airFlow = FF.limitFlowrate = FF.solveFlow(lossFactor);
				// Runs while FF.airFlow still holds the solved flowrate, so the stored duct state
				// matches the limit flowrate.
				FF.computeDuctState(0, lossFactor);
				FF.airFlow = savedFlowrate;
				hasError = false;
				ActivityCompat.invalidateOptionsMenu(activity);
				valid = true;
			}
		}
		return valid;
	}

	static void showInputs() {
		airConditionInput.setText(FF.formatSummary(FF.airStream));
		if (FF.selCatMax == 1) {
			velocityRadio.setChecked(true);
		} else {
			frictionRadio.setChecked(true);
		}
		// The radio buttons show unit names, so the choice reads as velocity units against
		// friction units.
		velocityRadio.setText(FF.velocityUnits[SG1.units]);
		frictionRadio.setText(FF.frictionUnits[SG1.units]);
		diameterLabel.setText("Diameter (" + FF.lengthUnits[SG1.units] + ")");
		heightLabel.setText("Height (" + FF.lengthUnits[SG1.units] + ")");
		// The saved limit is divided by the factor for the kind that FF.selCatMax names, which
		// brings back the number that was entered.
		if (FF.selCatMax == 2) {
			selectionInput.setText(SG1.format(FF.maxLoss / FF.frictionFactors[SG1.units], FF.frictionDecimals[SG1.units]));
		} else {
			selectionInput.setText(SG1.format(FF.maxLoss / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]));
		}
		widthInput.setText(SG1.format(FF.ductWidth / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
		heightInput.setText(SG1.format(FF.ductHeight / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
		// The position is clamped to 1..count and then reduced by one; a mapped 0 selects the
		// first shape.
		shapeSpinner.setSelection(Math.min(shapeSpinner.getCount(), Math.max(1, FF.shapeIndexMap[FF.ductCategory])) - 1);
		materialSpinner.setSelection(FF.material - 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Replaces the process-wide default handler for all threads.
		Thread.setDefaultUncaughtExceptionHandler(new LimitCrashHandler( this));

		setContentView(LayoutIds.activityMain);

		Toolbar toolbar = (Toolbar) findViewById( ViewIds.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle("Duct Capacity");
		actionBar.setDisplayHomeAsUpEnabled(true);

		pagerAdapter = new LimitPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById( ViewIds.viewPager);
		viewPager.setAdapter(pagerAdapter);

		TabLayout tabLayout = (TabLayout) findViewById( ViewIds.tabLayout);
		tabLayout.setupWithViewPager(viewPager);

		SG1.styleTabLayout(tabLayout);

		tabLayout.addOnTabSelectedListener(new LimitTabSelectedListener(this));

		SG1.setupActivity(this);
	}

	@Override
	protected void onActivityResult(int request_code, int result_code, Intent returning_intent) {
		super.onActivityResult(request_code, result_code, returning_intent);

		switch (request_code) {
			case 100:
				if (result_code == RESULT_OK ) {
					// The text is rebuilt from FF.airStream as it stands when the air condition
					// screen returns.
					airConditionInput.setText( FF.formatSummary( FF.airStream));
				}
				break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);

		Drawable errorIcon = getResources().getDrawable( DrawableIds.errorIcon);
		errorIcon.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);

		viewErrors = menu.add(Menu.NONE, 1, Menu.NONE, "Error");
		viewErrors.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		viewErrors.setIcon(errorIcon);

		viewErrors .setVisible( hasError);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item) {
		// No case marks the item as handled, so every item also goes to the superclass.
		switch (item.getItemId()) {
			case 1:
				SG1.showMessage( "Input Error", SG1.errorMessage, "vbInformation", this);
				break;

			case android.R.id.home:
				finish();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume sets the default locale back to UK.
		Locale.setDefault(Locale.UK);
	}

}
