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
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

/**
 * Screen that sizes a duct for a flowrate at a chosen velocity or friction rate. Input gives the
 * required equivalent diameter, Ducts the other side for a fixed one, Options the sizes rounded to
 * a step.
 */
public class Fanfare_size extends AppCompatActivity {

	//--------------------------------------------------------- Input page
	static TextView inputSummary;
	static EditText inputField1;
	static EditText inputField2;
	static EditText inputField3;
	static Spinner inputSpinner1;
	static Spinner inputSpinner2;
	static RadioButton inputRadio1;
	static RadioButton inputRadio2;

	//--------------------------------------------------------- Ducts page
	static EditText ductField1;
	static EditText ductField2;
	static EditText ductField3;
	static EditText ductField4;
	static EditText ductField5;
	static EditText ductDepth;
	static TextView ductLabel1;
	static TextView ductLabel2;
	static TextView ductLabel3;
	static TextView ductLabel4;
	static SeekBar ductSeekBar;
	static RadioButton ductRadio1;
	static RadioButton ductRadio2;

	//--------------------------------------------------------- Options page
	static EditText optionField1;
	static EditText optionField2;
	static EditText optionField3;
	static EditText optionField4;
	static EditText optionField5;
	static EditText optionField6;
	static TextView optionLabel1;
	static TextView optionLabel2;
	static TextView optionLabel3;
	static Spinner optionSpinner;
	// The step spinner whose first report has been taken; a new page shows the saved step.
	private static Spinner stepSpinnerShown;

	static boolean hasError;
	// True while the input tab is shown: the Flowrate menu item is visible only then.
	static boolean showAdvanced;

	// Required equivalent diameter in mm, -1 while the inputs are not valid.
	static double requiredDiameter = -1;
	// Fixed side and sized side of the Ducts page in mm; sizedSide is -1 when there is no result.
	static double fixedSide;
	static double sizedSide = -1;

	private static MenuItem viewErrors = null;

	private FanfarePagerAdapter pagerAdapter ;
	ViewPager viewPager;

	/**
	 * Request code 100 is handled in onActivityResult.
	 */
	static void openAirCondition(Activity activity) {
		Intent intent = new Intent(activity, Fanfare_air_condition.class);
		intent.putExtra("caller", "size_in");
		activity.startActivityForResult(intent, 100);
	}

	static void hideKeyboard(Fanfare_size activity) {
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
	 * Validates the entries, stores them in FF and finds the required equivalent diameter: from
	 * FF.diameterForFriction for a friction rate, or from the velocity on the equivalent circle.
	 */
	static boolean validateInputs(Activity activity) {
		double[] maxSelectionValues = {100.0, 20000.0};
		FF.material = inputSpinner2.getSelectedItemPosition() + 1;
		FF.ductCategory = FF.shapeIndexList[inputSpinner1.getSelectedItemPosition() + 1];
		FF.ductShape = FF.ductFlags[FF.ductCategory];
		requiredDiameter = -1;
		double maxFlowrate = FF.unitFactor();
		// checkLicense and checkMaximum set SG1.errorMessage when they fail.
		boolean valid = FF.checkLicense()
				&& SG1.checkMaximum("Fanfare", inputField1, maxFlowrate, "flowrate", FF.flowUnits[FF.unitSystem], FF.flowDecimals[FF.unitSystem]);
		if (valid) {
			double flowrate = SG1.readInput(inputField1, "Flowrate", 0.001, maxFlowrate);
			double selectionValue = SG1.readInput(inputField2, "Selection value", 0.01, maxSelectionValues[SG1.units]);
			// readInput returns -999 when the entry is not valid
			valid = flowrate != -999.0 && selectionValue != -999.0;
			if (valid) {
				// 1 = size by velocity, 2 = size by friction rate
				if (inputRadio1.isChecked()) {
					FF.selCatNom = 1;
					FF.nomLoss = FF.velocityFactors[SG1.units] * selectionValue;
				} else {
					FF.selCatNom = 2;
					FF.nomLoss = FF.frictionFactors[SG1.units] * selectionValue;
				}
				FF.airFlow = FF.flowFactors[FF.unitSystem] * flowrate;
				FF.roughness = FF.lookupCoefficient(FF.material);
				if (FF.selCatNom == 1) {
					// m³/s over m/s gives the circle area in m²; the diameter is in mm.
					requiredDiameter = 1000.0 * Math.sqrt(4.0 * FF.airFlow / (Math.PI * FF.nomLoss));
				} else {
					requiredDiameter = FF.diameterForFriction(FF.airFlow, FF.nomLoss);
				}
			}
		}
		hasError = !valid;
		ActivityCompat.invalidateOptionsMenu(activity);
		return valid;
	}

	/**
	 * The results are on the Ducts and Options pages; invalid inputs blank them.
	 */
	static void showResult(boolean valid) {
		if (ductDepth != null) {
			// Seek bar progress is the fixed side in display units, up to the largest size.
			int maxProgress = SG1.units == 0 ? 10000 : 400;
			// A new page has an empty depth and the layout's maximum. Its first fixed side is the
			// required diameter, which the seek bar's listener puts, down to its step, into the
			// depth field, so that a duct fits. (setMax alone would write the old progress there.)
			if (valid && (ductDepth.getText().length() == 0 || ductSeekBar.getMax() != maxProgress)) {
				ductSeekBar.setMax(maxProgress);
				ductSeekBar.setProgress((int) (requiredDiameter / FF.lengthFactors[SG1.units]));
			}
			recalculateRadio();
		}
	}

	static void updateInputs() {
		inputSummary.setText("Flowrate (" + FF.flowUnits[FF.unitSystem] + ")");
		inputField1.setText(SG1.format(FF.airFlow / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]));
		if (FF.selCatNom == 2) {
			inputField2.setText(SG1.format(FF.nomLoss / FF.frictionFactors[SG1.units], FF.frictionDecimals[SG1.units]));
		} else {
			inputField2.setText(SG1.format(FF.nomLoss / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]));
		}
		inputField3.setText(FF.formatSummary(FF.airStream));
		inputRadio1.setText(FF.velocityUnits[SG1.units]);
		inputRadio2.setText(FF.frictionUnits[SG1.units]);
		if (FF.selCatNom == 1) {
			inputRadio1.setChecked(true);
		} else {
			inputRadio2.setChecked(true);
		}
		// Clamps the stored position to 1..count, then makes it zero-based.
		inputSpinner1.setSelection(Math.min(inputSpinner1.getCount(), Math.max(1, FF.shapeIndexMap[FF.ductCategory])) - 1);
		inputSpinner2.setSelection(FF.material - 1);
	}

	/**
	 * Names the sides for the shape and the radio choice, shows the fixed side for a rectangular
	 * or flat-oval duct only, then recalculates.
	 */
	static void recalculateRadio() {
		String[] sides = FF.ductShape == 3 ? new String[] {"Major axis", "Minor axis"} : new String[] {"Width", "Height"};
		int fixed = ductRadio1.isChecked() ? 0 : 1;
		int visibility = FF.ductShape == 1 ? View.GONE : View.VISIBLE;
		ductRadio1.setText(sides[0]);
		ductRadio2.setText(sides[1]);
		ductLabel1.setText(sides[fixed] + " (" + FF.lengthUnits[SG1.units] + ")");
		ductLabel2.setText(FF.ductShape == 1 ? "Diameter" : sides[1 - fixed]);
		ductRadio1.setVisibility(visibility);
		ductRadio2.setVisibility(visibility);
		ductLabel1.setVisibility(visibility);
		ductDepth.setVisibility(visibility);
		ductSeekBar.setVisibility(visibility);
		recalculateDucts();
	}

	/**
	 * The other side for the fixed one (FF.solveDiameter), or the diameter for a circular duct,
	 * with its friction rate, velocity and velocity pressure.
	 */
	static void recalculateDucts() {
		double[] maxSizes = {10000.0, 400.0};
		double[] minSizes = {10.0, 1.0};
		sizedSide = -1;
		if (requiredDiameter > 0) {
			if (FF.ductShape == 1) {
				fixedSide = 0.0;
				sizedSide = requiredDiameter;
			} else {
				double depth = SG1.readInput(ductDepth, ductLabel1.getText().toString(), minSizes[SG1.units], maxSizes[SG1.units]);
				if (depth != -999.0) {
					fixedSide = FF.lengthFactors[SG1.units] * depth;
					// Format 1: the fixed side is the major axis of a flat-oval duct and the result the minor.
					sizedSide = FF.solveDiameter(FF.ductShape, requiredDiameter, fixedSide, ductRadio1.isChecked() ? 1 : 2);
					if (sizedSide < 0) {
						SG1.errorMessage = "With this fixed side, no duct of this shape has the required equivalent diameter of "
								+ SG1.format(requiredDiameter / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " "
								+ FF.lengthUnits[SG1.units] + ".";
					}
				}
				// Only this page's entry changed, so the menu item is updated in place.
				hasError = sizedSide < 0;
				if (viewErrors != null) viewErrors.setVisible(hasError);
			}
		}
		if (sizedSide > 0) {
			computeDuct(sizedSide);
			double density = FF.parseField41(FF.airStream);
			ductField1.setText(SG1.format(sizedSide / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " " + FF.lengthUnits[SG1.units]);
			ductField2.setText(SG1.format(FF.ductArea / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " " + FF.lengthUnits[SG1.units] + " \u00f8");
			ductField3.setText(SG1.format(FF.velocity / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]) + " " + FF.velocityUnits[SG1.units]);
			ductField4.setText(SG1.format(FF.calcLoss / FF.frictionFactors[SG1.units], FF.frictionDecimals[SG1.units]) + " " + FF.frictionUnits[SG1.units]);
			ductField5.setText(SG1.format(FF.dynamicPressure(FF.velocityCheck, density) / FF.pressureFactors[SG1.units], FF.pressureDecimals[SG1.units]) + " " + FF.pressureUnits[SG1.units]);
		} else {
			ductField1.setText("");
			ductField2.setText("");
			ductField3.setText("");
			ductField4.setText("");
			ductField5.setText("");
		}
		resetSizes();
	}

	/**
	 * Duct state of the fixed side with the given other side (mm). The first radio fixes the width
	 * (major axis), the second the height (minor axis). FF's own duct size is left as it was.
	 */
	private static void computeDuct(double otherSide) {
		double savedWidth = FF.ductWidth;
		double savedHeight = FF.ductHeight;
		if (FF.ductShape != 1 && ductRadio1.isChecked()) {
			FF.ductWidth = fixedSide;
			FF.ductHeight = otherSide;
		} else {
			FF.ductWidth = otherSide;
			FF.ductHeight = fixedSide;
		}
		FF.computeDuctState(0, FF.parseMaterialProp(FF.airStream));
		FF.ductWidth = savedWidth;
		FF.ductHeight = savedHeight;
	}

	/**
	 * The step spinner's choice becomes FF.depthResolution. The page sets no selection, so its
	 * first report (position 0) is answered with the saved step instead.
	 */
	static void refreshOptions() {
		if (optionSpinner != stepSpinnerShown) {
			stepSpinnerShown = optionSpinner;
			optionSpinner.setSelection(Math.min(optionSpinner.getCount(), Math.max(1, FF.depthResolution)) - 1);
		}
		FF.depthResolution = optionSpinner.getSelectedItemPosition() + 1;
		resetSizes();
	}

	/**
	 * Options page: the sized side rounded down and up to the chosen step, each with its velocity
	 * and friction rate for the same fixed side.
	 */
	static void resetSizes() {
		if (optionField1 == null) {
			return;
		}
		EditText[] fields = {optionField1, optionField2, optionField3, optionField4, optionField5, optionField6};
		for (EditText field : fields) {
			field.setText("");
		}
		optionLabel1.setText(ductLabel2.getText() + ", rounded down and up");
		if (sizedSide > 0) {
			double[][] steps = {{50.0, 25.0, 10.0}, {2.0, 1.0, 0.1}};
			double step = steps[SG1.units][Math.min(3, Math.max(1, FF.depthResolution)) - 1];
			int decimals = step < 1.0 ? 1 : 0;
			double size = sizedSide / FF.lengthFactors[SG1.units];
			// The small margins keep a size already on the step from moving to the next one.
			double[] rounded = {Math.floor(size / step + 1e-9) * step, Math.ceil(size / step - 1e-9) * step};
			for (int i = 0; i < 2; i++) {
				if (rounded[i] > 0) {
					computeDuct(FF.lengthFactors[SG1.units] * rounded[i]);
					fields[i].setText(SG1.format(rounded[i], decimals) + " " + FF.lengthUnits[SG1.units]);
					fields[2 + i].setText(SG1.format(FF.velocity / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units]) + " " + FF.velocityUnits[SG1.units]);
					fields[4 + i].setText(SG1.format(FF.calcLoss / FF.frictionFactors[SG1.units], FF.frictionDecimals[SG1.units]) + " " + FF.frictionUnits[SG1.units]);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new SizeCrashHandler( this));

		setContentView(LayoutIds.activityMain);

		Toolbar toolbar = (Toolbar) findViewById( ViewIds.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle("Size Duct");
		actionBar.setDisplayHomeAsUpEnabled(true);

		pagerAdapter = new FanfarePagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById( ViewIds.viewPager);
		viewPager.setAdapter(pagerAdapter);

		TabLayout tabLayout = (TabLayout) findViewById( ViewIds.tabLayout);
		tabLayout.setupWithViewPager(viewPager);

		SG1.styleTabLayout(tabLayout);

		tabLayout.addOnTabSelectedListener(new SizeTabSelectListener(this));

		SG1.setupActivity(this);
	}

	@Override
	protected void onActivityResult(int request_code, int result_code, Intent returning_intent) {
		super.onActivityResult(request_code, result_code, returning_intent);

		// The keyboard can still be up from before the other activity opened.
		hideKeyboard(this);

		// The new texts start the input watcher, which recalculates.
		switch (request_code) {
			case 120:
				if (result_code == RESULT_OK ) {
					Bundle bundle  = returning_intent.getExtras();
					inputField1.setText( (String) bundle.get("flowrate"));
				}
				break;
			case 100:
				if (result_code == RESULT_OK ) {
					inputField3.setText( FF.formatSummary( FF.airStream));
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

		MenuItem viewFlowRateCalculator = menu.add(Menu.NONE, 2, Menu.NONE, "Flowrate");
		viewFlowRateCalculator.setIcon( DrawableIds.flowrateIcon);
		viewFlowRateCalculator.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		viewFlowRateCalculator.setVisible( showAdvanced);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
			case 1:
				SG1.showMessage( "Input Error", SG1.errorMessage, "vbInformation", this);
				break;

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
		Locale.setDefault(Locale.UK);
	}

}
