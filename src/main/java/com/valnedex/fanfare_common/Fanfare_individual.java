/*
 * Runs the single duct screen: flowrate, size, shape and material entries are checked and stored
 * in FF, and results are then computed from that stored state and the current air condition. The
 * static view fields are never assigned inside this class and are shared by the static readInputs,
 * showResults and showInputs. showResults(true) recomputes from whatever FF holds, so it reflects
 * the last successful readInputs. The air condition screen and the Flowrate menu item return
 * through onActivityResult, on request codes 100 and 120, which write their results into the entry
 * fields.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

public class Fanfare_individual extends AppCompatActivity {

	//---------------------------------------------------------
	static EditText flowrateInput ;
	static EditText widthInput ;
	static EditText heightField;

	static EditText airConditionInput;

	static Spinner shapeSpinner ;
	static Spinner materialSpinner;

	//---------------------------------------------------------
	static EditText frictionOutput;
	static EditText velocityOutput;
	static EditText diameterOutput;
	static EditText equivalentVelocityOutput;
	static EditText velocityPressureOutput;

	//---------------------------------------------------------
	static TextView flowrateLabel;
	static TextView widthLabel;
	static TextView heightLabel;

	private static MenuItem viewErrors = null;

	private IndividualPagerAdapter pagerAdapter ;

	/**
	 * Read only when the options menu is built, where it shows or hides the Error item.
	 */
	static boolean hasError;
	/**
	 * Read only in onCreateOptionsMenu to show the Flowrate item; nothing in this class sets it.
	 */
	static boolean inputTabActive;

	ViewPager viewPager;

	/**
	 * Code 100 sends the reply to the onActivityResult case that refreshes the air condition text;
	 * the caller extra here differs from the one the duct capacity screen sends.
	 */
	static void openAirCondition(Activity activity) {
		Intent intent = new Intent(activity, Fanfare_air_condition.class);
		intent.putExtra("caller", "individual_in");
		activity.startActivityForResult(intent, 100);
	}

	/**
	 * Checks run in stages, each failure setting hasError and refreshing the menu: licence, then
	 * the flowrate maximum, then the ranged reads, then the flat-oval rule. Material and shape are
	 * stored before any check, so they change even when false is returned.
	 */
	static boolean readInputs(Activity activity) {
		double[] maxSizes = new double[3];
		double[] minSizes = new double[3];
		FF.material = materialSpinner.getSelectedItemPosition() + 1;
		// The spinner position plus one is mapped through FF.shapeIndexList to a category, and the
		// category through FF.ductFlags to a shape code; showInputs maps back with
		// FF.shapeIndexMap.
		FF.ductCategory = FF.shapeIndexList[shapeSpinner.getSelectedItemPosition() + 1];
		FF.ductShape = FF.ductFlags[FF.ductCategory];
		int selectedMaterial = FF.material;
		boolean valid;
		if (!FF.checkLicense()) {
			hasError = true;
			ActivityCompat.invalidateOptionsMenu(activity);
			valid = false;
		} else {
			// The same value caps both the maximum check and the ranged flowrate read below.
			double maxFlowrate = FF.unitFactor();
			if (!SG1.checkMaximum("Fanfare", flowrateInput, maxFlowrate, "flowrate", FF.flowUnits[FF.unitSystem], FF.flowDecimals[FF.unitSystem])) {
				hasError = true;
				ActivityCompat.invalidateOptionsMenu(activity);
				valid = false;
			} else {
				// Index 0 or 1 follows SG1.units: sizes run from 10 to 10000 in the first system
				// and from 1 to 400 in the second, before conversion by FF.lengthFactors.
				maxSizes[0] = 10000.0;
				maxSizes[1] = 400.0;
				minSizes[0] = 10.0;
				minSizes[1] = 1.0;
				// Shape 1 has no height entry
				double minHeight = FF.ductShape == 1 ? 0.0 : minSizes[SG1.units];
				double flowrate = SG1.readInput(flowrateInput, "Flowrate", 0.001, maxFlowrate);
				double width = SG1.readInput(widthInput, "Width/Diameter", minSizes[SG1.units], maxSizes[SG1.units]);
				double height;
				if (FF.ductShape != 1) {
					height = SG1.readInput(heightField, "Height", minHeight, maxSizes[SG1.units]);
				} else {
					// A height of 0 for shape 1 lets the validity test below pass without a height
					// entry.
					height = 0.0;
				}
				// readInput returns -999 when the entry is not valid
				valid = flowrate != -999.0 && width != -999.0 && height != -999.0;
				if (!valid) {
					hasError = true;
					ActivityCompat.invalidateOptionsMenu(activity);
				} else {
					FF.airFlow = FF.flowFactors[FF.unitSystem] * flowrate;
					FF.ductWidth = FF.lengthFactors[SG1.units] * width;
					// For shape 1, FF.ductHeight keeps its earlier value because no height was
					// read.
					if (FF.ductShape != 1) {
						FF.ductHeight = FF.lengthFactors[SG1.units] * height;
					}
					// The comparison uses converted values, so both sides are in the same unit: a
					// width of 300 with a height of 500 fails, and 500 by 300 passes. The flow and
					// sizes are already stored when it fails.
					if (FF.ductShape == 3 && FF.ductWidth < FF.ductHeight) {
						SG1.errorMessage = "For flat-oval ducts, the width cannot be less than the height";
						hasError = true;
						ActivityCompat.invalidateOptionsMenu(activity);
						valid = false;
					} else {
						hasError = false;
						ActivityCompat.invalidateOptionsMenu(activity);
						valid = true;
					}
				}
			}
		}
		return valid;
	}

	static void showResults(boolean valid) {
		if (valid) {
			// Density, roughness and the friction-loss factor are taken from the current air condition and
			// material each time results are shown.
			double density = FF.parseField41(FF.airStream);
			// Roughness comes from the selected material each time results are shown.
			FF.roughness = FF.lookupCoefficient(FF.material);
			FF.computeDuctState(0, FF.parseMaterialProp(FF.airStream));
			frictionOutput.setText(SG1.format(FF.calcLoss / FF.frictionFactors[SG1.units], FF.frictionDecimals[SG1.units]) + " " + FF.frictionUnits[SG1.units]);
			velocityOutput.setText(SG1.format(FF.velocity / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]) + " " + FF.velocityUnits[SG1.units]);
			diameterOutput.setText(SG1.format(FF.ductArea / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " " + FF.lengthUnits[SG1.units] + " \u00f8");
			equivalentVelocityOutput.setText(SG1.format(FF.velocityCheck / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]) + " " + FF.velocityUnits[SG1.units]);
			// Velocity pressure is taken from FF.velocityCheck, the value shown as equivalent
			// velocity, and from the density read above.
			velocityPressureOutput.setText(SG1.format(FF.dynamicPressure(FF.velocityCheck, density) / FF.pressureFactors[SG1.units], FF.pressureDecimals[SG1.units]) + " " + FF.pressureUnits[SG1.units]);
		} else {
			frictionOutput.setText("");
			velocityOutput.setText("");
			diameterOutput.setText("");
			equivalentVelocityOutput.setText("");
			velocityPressureOutput.setText("");
		}
	}

	/**
	 * Writes the stored state back into the entries, reversing the conversions in readInputs.
	 */
	static void showInputs() {
		airConditionInput.setText(FF.formatSummary(FF.airStream));
		flowrateLabel.setText("Flowrate (" + FF.flowUnits[FF.unitSystem] + ")");
		widthLabel.setText("Diameter (" + FF.lengthUnits[SG1.units] + ")");
		heightLabel.setText("Height (" + FF.lengthUnits[SG1.units] + ")");
		flowrateInput.setText(SG1.format(FF.airFlow / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]));
		widthInput.setText(SG1.format(FF.ductWidth / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
		// The height is written even for shape 1, showing the last stored height.
		heightField.setText(SG1.format(FF.ductHeight / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
		// The category is mapped to a 1-based position, clamped to 1..count, then reduced by one:
		// a mapped 0 selects the first entry, and a value past the list selects the last.
		shapeSpinner.setSelection(Math.min(shapeSpinner.getCount(), Math.max(1, FF.shapeIndexMap[FF.ductCategory])) - 1);
		materialSpinner.setSelection(FF.material - 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Replaces the process-wide default handler for all threads.
		Thread.setDefaultUncaughtExceptionHandler(new IndividualCrashHandler( this));

		setContentView(LayoutIds.activityMain);

		Toolbar toolbar = (Toolbar) findViewById( ViewIds.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle("Duct Data");
		actionBar.setDisplayHomeAsUpEnabled(true);

		pagerAdapter = new IndividualPagerAdapter(this, getSupportFragmentManager());
		ViewPager viewPager = (ViewPager) findViewById( ViewIds.viewPager);
		viewPager.setAdapter(pagerAdapter);

		TabLayout tabLayout = (TabLayout) findViewById( ViewIds.tabLayout);
		// The local pager is also stored in the field, so other code can reach the pager through
		// this activity.
		this.viewPager = viewPager;
		tabLayout.setupWithViewPager(viewPager);

		SG1.styleTabLayout(tabLayout);

		tabLayout.addOnTabSelectedListener(new IndividualTabSelectedListener(this));

		SG1.setupActivity(this);
	}

	@Override
	protected void onActivityResult(int request_code, int result_code, Intent returning_intent) {
		super.onActivityResult(request_code, result_code, returning_intent);

		// Runs before either result is applied, whatever the request code.
		hideKeyboard();

		switch (request_code) {
			case 120:
				if (result_code == RESULT_OK ) {
					Bundle bundle  = returning_intent.getExtras();
					// Code 120 comes from the Flowrate menu item. The returned text goes into the
					// entry unchanged and is checked only on the next readInputs.
					String flowrateString = (String)bundle.get("flowrate");
					flowrateInput.setText( flowrateString);
				}
				break;
			// Returned by the air condition screen. The text is built from FF.airStream as it
			// stands now.
			case 100:
				if (result_code == RESULT_OK ) {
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

		// Id 2 is matched in onOptionsItemSelected and shown only while inputTabActive is set.
		MenuItem viewFlowRateCalculator = menu.add(Menu.NONE, 2, Menu.NONE, "Flowrate");
		// The icon is given as a resource id, so no tint is applied, unlike the Error icon.
		viewFlowRateCalculator.setIcon( DrawableIds.flowrateIcon);
		viewFlowRateCalculator.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		viewFlowRateCalculator.setVisible( inputTabActive);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
			case 1:
				SG1.showMessage( "Input Error", SG1.errorMessage, "vbInformation", this);
				break;

			// Starts the flowrate screen with code 120, which onActivityResult handles.
			case 2:
				Intent intent2 = new Intent(this, Fanfare_calculate_flowrate.class);
				startActivityForResult( intent2, 120);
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
		// Every resume sets the default locale back to UK.
		Locale.setDefault(Locale.UK);
	}

	/**
	 * Instance form of the same keyboard hiding: it uses this activity's focus and drops any
	 * exception.
	 */
	final void hideKeyboard() {
        /*	Hide keyboard.
         */
		try {
			// Only when a view has focus
			View view = this.getCurrentFocus();
			if (view != null) {
				InputMethodManager inputManager = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception ignored) {
		}
	}

}
