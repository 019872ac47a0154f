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
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

/**
 * Equivalent ducts. Duct 1: a shape and its sides give the equivalent diameter. Duct 2: another
 * shape with one side fixed gets the other side that has the same equivalent diameter. Shapes are
 * 1 circular, 2 rectangular, 3 flat oval; sides are held in mm.
 */
public class Fanfare_eqduct extends AppCompatActivity {

	//--------------------------------------------------------- Duct 1
	static TextView aspectRatioLabel;
	static TextView inputDiameterLabel;
	static TextView outputWidthLabel;

	// Width (or diameter) and height of duct 1; the equivalent diameter is the output.
	static EditText inputDiameterEdit;
	static EditText inputAspectEdit;
	static EditText outputWidthEdit;

	static Spinner inputShapeSpinner;

	static int ductShape = 2;

	// No saved instance state is replayed, so this stays false.
	static boolean restoringState;

	//--------------------------------------------------------- Duct 2
	// Target equivalent diameter (entry, filled from duct 1) and fixed side (entry or seek bar).
	static EditText duct2VelocityEdit;
	static EditText duct2FlowEdit;
	// Other side and section area (outputs).
	static EditText duct2DimensionEdit;
	static EditText duct2AreaEdit;

	static TextView duct2VelocityLabel;
	static TextView duct2PressureLabel;
	static TextView duct2StaticPressureLabel;
	static TextView duct2TotalPressureLabel;

	static Spinner duct2ShapeSpinner;
	static SeekBar duct2FlowSeekBar;
	// Flat oval: button 1 fixes the width (major axis), button 2 the height (minor axis).
	static RadioButton duct2RangeButton1;
	static RadioButton duct2RangeButton2;

	static boolean hasError;

	private static MenuItem viewErrors = null;

	// Duct 1 in mm and whether its entries are valid.
	private static double duct1Width = 400.0, duct1Height = 200.0, duct1Diameter;
	private static boolean duct1Valid;

	// The running screen, for the error item of refreshes that get no Activity.
	private static Fanfare_eqduct screen;

	private DuctPagerAdapter pagerAdapter ;
	ViewPager viewPager;

	static void hideKeyboard(Fanfare_eqduct activity) {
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
	 * Reads the duct 1 sides (10..10000 mm or 1..400 in) and computes the equivalent diameter.
	 */
	static boolean readInputs(Activity activity) {
		double[] maxSizes = {10000.0, 400.0};
		double[] minSizes = {10.0, 1.0};
		double width = SG1.readInput(inputDiameterEdit, ductShape == 1 ? "Diameter" : "Width", minSizes[SG1.units], maxSizes[SG1.units]);
		double height = 0.0;
		// A circular duct has no height entry
		if (ductShape != 1) {
			height = SG1.readInput(inputAspectEdit, "Height", minSizes[SG1.units], maxSizes[SG1.units]);
		}
		duct1Valid = width != -999.0 && height != -999.0;
		if (duct1Valid) {
			duct1Width = FF.lengthFactors[SG1.units] * width;
			if (ductShape != 1) {
				duct1Height = FF.lengthFactors[SG1.units] * height;
			}
			if (ductShape == 3 && duct1Width < duct1Height) {
				SG1.errorMessage = "For flat-oval ducts, the width cannot be less than the height";
				duct1Valid = false;
			} else {
				duct1Diameter = FF.equivalentDiameter(duct1Width, duct1Height, ductShape, FF.velCalcMethod);
			}
		}
		hasError = !duct1Valid;
		ActivityCompat.invalidateOptionsMenu(activity);
		return duct1Valid;
	}

	/**
	 * Shows the duct 1 result and hands it to duct 2 as its target, whose watcher recalculates.
	 */
	static void showResults() {
		if (duct1Valid) {
			outputWidthEdit.setText(SG1.format(duct1Diameter / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " " + FF.lengthUnits[SG1.units] + " \u00f8");
			// The Duct 2 page is built after the Duct 1 page.
			if (duct2VelocityEdit != null) {
				duct2VelocityEdit.setText(SG1.format(duct1Diameter / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
			}
		} else {
			outputWidthEdit.setText("");
		}
	}

	/**
	 * Fills the Duct 1 page before its watchers are attached, then computes it once.
	 */
	static void showInputs(Activity activity) {
		refreshDimensionText();
		inputShapeSpinner.setSelection(ductShape - 1);
		inputDiameterEdit.setText(SG1.format(duct1Width / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
		inputAspectEdit.setText(SG1.format(duct1Height / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]));
		refreshHeightVisibility(activity);
		readInputs(activity);
		showResults();
	}

	static void refreshDimensionText() {
		String unit = " (" + FF.lengthUnits[SG1.units] + ")";
		inputDiameterLabel.setText((ductShape == 1 ? "Diameter" : "Width") + unit);
		aspectRatioLabel.setText("Height" + unit);
		outputWidthLabel.setText("Equivalent diameter");
	}

	// A circular duct has no height.
	static void refreshHeightVisibility(Activity activity) {
		int visibility = ductShape == 1 ? View.INVISIBLE : View.VISIBLE;
		aspectRatioLabel.setVisibility(visibility);
		inputAspectEdit.setVisibility(visibility);
	}

	static void refreshDuctCalculations() {
		readInputs(screen);
		showResults();
	}

	/**
	 * Shows the fixed-side controls for the Duct 2 shape (the radios only for a flat oval) and
	 * recalculates, as the radio buttons call nothing else.
	 */
	static void refreshDuct2Shape() {
		int shape = duct2ShapeSpinner.getSelectedItemPosition() + 1;
		int visibility = shape == 1 ? View.INVISIBLE : View.VISIBLE;
		duct2PressureLabel.setVisibility(visibility);
		duct2FlowEdit.setVisibility(visibility);
		duct2FlowSeekBar.setVisibility(visibility);
		duct2RangeButton1.setVisibility(shape == 3 ? View.VISIBLE : View.INVISIBLE);
		duct2RangeButton2.setVisibility(shape == 3 ? View.VISIBLE : View.INVISIBLE);
		// A first fixed side of 200 mm or 8 in; the seek bar listener writes it to the field.
		if (duct2FlowEdit.getText().length() == 0) {
			duct2FlowSeekBar.setProgress(SG1.units == 0 ? 200 : 8);
		}
		calculateDuct2();
	}

	static void refreshDuct2Text() {
		String unit = " (" + FF.lengthUnits[SG1.units] + ")";
		duct2VelocityLabel.setText("Equivalent diameter" + unit);
		duct2PressureLabel.setText("Fixed side" + unit);
		duct2StaticPressureLabel.setText(duct2ShapeSpinner.getSelectedItemPosition() == 0 ? "Diameter" : "Other side");
		duct2TotalPressureLabel.setText("Section area");
	}

	/**
	 * Finds the other side of duct 2 that gives the target equivalent diameter (FF.solveDiameter)
	 * and its section area. The error item shows an error of either duct.
	 */
	static void calculateDuct2() {
		int shape = duct2ShapeSpinner.getSelectedItemPosition() + 1;
		double[] maxSizes = {10000.0, 400.0};
		double[] minSizes = {10.0, 1.0};
		String duct1Message = SG1.errorMessage;
		double target = SG1.readInput(duct2VelocityEdit, "Equivalent diameter", minSizes[SG1.units], maxSizes[SG1.units]);
		double side = 0.0;
		if (shape != 1) {
			side = SG1.readInput(duct2FlowEdit, "Fixed side", minSizes[SG1.units], maxSizes[SG1.units]);
		}
		boolean valid = target != -999.0 && side != -999.0;
		if (valid) {
			double targetMm = FF.lengthFactors[SG1.units] * target;
			double sideMm = FF.lengthFactors[SG1.units] * side;
			// Format 1: the fixed side is the major axis and the other side the minor one.
			int format = duct2RangeButton1.isChecked() ? 1 : 2;
			double otherMm = shape == 1 ? targetMm : FF.solveDiameter(shape, targetMm, sideMm, format);
			if (otherMm == -1) {
				SG1.errorMessage = "No duct of this shape with this fixed side has that equivalent diameter";
				valid = false;
			} else {
				double area;
				if (shape == 1) {
					area = Math.PI * otherMm * otherMm / 4.0;
				} else if (shape == 2) {
					area = sideMm * otherMm;
				} else {
					double major = format == 1 ? sideMm : otherMm;
					double minor = format == 1 ? otherMm : sideMm;
					// Two semicircles and the rectangle between them
					area = Math.PI * minor * minor / 4.0 + (major - minor) * minor;
				}
				duct2DimensionEdit.setText(SG1.format(otherMm / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units]) + " " + FF.lengthUnits[SG1.units]);
				duct2AreaEdit.setText(SG1.format(area * 1.0E-6 / FF.areaFactors[SG1.units], 3) + " " + FF.areaUnits[SG1.units]);
			}
		}
		if (!valid) {
			duct2DimensionEdit.setText("");
			duct2AreaEdit.setText("");
		}
		// An error of duct 1 is the one shown first.
		if (!duct1Valid) {
			SG1.errorMessage = duct1Message;
		}
		hasError = !duct1Valid || !valid;
		ActivityCompat.invalidateOptionsMenu(screen);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new EqductExceptionHandler(this));

		screen = this;

		setContentView(LayoutIds.activityMain);

		Toolbar toolbar = (Toolbar) findViewById( ViewIds.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle("Equivalent Ducts");
		actionBar.setDisplayHomeAsUpEnabled(true);

		pagerAdapter = new DuctPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById( ViewIds.viewPager);
		viewPager.setAdapter(pagerAdapter);

		TabLayout tabLayout = (TabLayout) findViewById( ViewIds.tabLayout);
		tabLayout.setupWithViewPager(viewPager);

		SG1.styleTabLayout(tabLayout);

		tabLayout.addOnTabSelectedListener(new EqductTabSelectedListener(this));

		SG1.setupActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);

		Drawable errorIcon = getResources().getDrawable( DrawableIds.errorIcon);
		errorIcon.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);

		// Id 1 is matched in onOptionsItemSelected.
		viewErrors = menu.add(Menu.NONE, 1, Menu.NONE, "Error");
		viewErrors.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		viewErrors.setIcon(errorIcon);

		viewErrors.setVisible( hasError);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item) {
		boolean handled = false;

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
		Locale.setDefault(Locale.UK);
	}

}
