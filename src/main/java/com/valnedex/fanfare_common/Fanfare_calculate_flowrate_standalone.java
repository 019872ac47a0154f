package com.valnedex.fanfare_common;

import android.app.Activity;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

/**
 * Flowrate: supply air from sensible load, temperature differential and margin at the current air
 * condition, and from a room's air changes per hour. airDensityEdit and specHeatEdit show the
 * volume and mass flowrate; flowrateEdit shows the air condition; roomVolumeEdit holds the area,
 * and acrDensityEdit and acrSpecHeatEdit show the room volume and the flowrate.
 */
public class Fanfare_calculate_flowrate_standalone extends AppCompatActivity {

	private FlowratePagerAdapter pagerAdapter;
	ViewPager viewPager;
	public static TabLayout tabLayout;
	static boolean updatingFields;
	static boolean acrMode;

	// Load fields
	static TextView loadLabel;
	static TextView tempDiffLabel;
	static EditText loadEdit;
	static EditText tempDiffEdit;
	static EditText loadMarginEdit;
	static EditText airDensityEdit;
	static EditText specHeatEdit;
	static EditText flowrateEdit;

	// Room fields
	static TextView acrFlowrateLabel;
	static TextView roomLengthLabel;
	static TextView roomWidthLabel;
	static TextView roomHeightLabel;
	static EditText acrFlowrateEdit;
	static EditText roomLengthEdit;
	static EditText roomWidthEdit;
	static EditText roomHeightEdit;
	static EditText roomVolumeEdit;
	static EditText acrDensityEdit;
	static EditText acrSpecHeatEdit;
	static CheckBox lockVolumeCheckBox;

	// The running screen, whose menu shows the Error item while the load inputs are invalid.
	private static Fanfare_calculate_flowrate_standalone current;
	private static boolean loadValid = true;

	// Mass flowrate units by SG1.units: kg/s and lb/min.
	private static final String[] massFlowUnits = {"kg/s", "lb/min"};
	private static final double[] massFlowFactors = {1, 0.00756};
	private static final int[] massFlowDecimals = {3, 2};

	static void openAirCondition(Activity activity) {
		Intent intent = new Intent(activity, Fanfare_air_condition.class);
		intent.putExtra("caller", "calc_flow");
		activity.startActivityForResult(intent, 100);
	}

	static void finishLoadRefresh() {
		updatingFields = false;
		updateLoadFlowrate();
	}

	/**
	 * Volume flowrate = (1 + margin/100) × load / (differential × density × specific heat); for
	 * example 10 kW, 10 %, 11 K, 1.2 kg/m³ and 1.018 kJ/kgK give 0.819 m³/s and 0.982 kg/s.
	 */
	static void updateLoadFlowrate() {
		double density, specificHeat, flow;

		if (!updatingFields) {
			FF.loadSa = SG1.readNumber(loadEdit) * FF.coolingFactors[SG1.units];
			FF.stdSa = SG1.readNumber(tempDiffEdit) * FF.tempFactors[SG1.units];
			FF.marSa = SG1.readNumber(loadMarginEdit);

			// Load and margin may be 0, but the differential must be above 0.
			if (FF.loadSa < 0 || FF.stdSa <= 0 || FF.marSa < 0) {
				airDensityEdit.setText("");
				specHeatEdit.setText("");
				SG1.errorMessage = "Load and margin cannot be negative, and the temperature differential must be above zero.";
				loadValid = false;
			} else {
				density = FF.parseField41(FF.airStream);
				specificHeat = FF.parseField51(FF.airStream);
				flow = FF.convertFlow(FF.loadSa, FF.marSa, FF.stdSa, density, specificHeat, true);
				airDensityEdit.setText(SG1.formatNumber(flow / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]) + " " + FF.flowUnits[FF.unitSystem]);
				specHeatEdit.setText(SG1.formatNumber(flow * density / massFlowFactors[SG1.units], massFlowDecimals[SG1.units]) + " " + massFlowUnits[SG1.units]);
				loadValid = true;
			}
			// Refresh menu bar
			if (current != null) ActivityCompat.invalidateOptionsMenu(current);
		}
	}

	/**
	 * Ticked: the typed area is used, so width and length are switched off. Focus moves only on a
	 * user change, not while fields are being filled.
	 */
	static void updateLockMode() {
		if (lockVolumeCheckBox.isChecked()) {
			roomWidthEdit.setEnabled(false);
			roomWidthEdit.setTextColor(Color.GRAY);
			roomWidthEdit.setBackgroundResource(R.drawable.acr);
			roomLengthEdit.setEnabled(false);
			roomLengthEdit.setTextColor(Color.GRAY);
			roomLengthEdit.setBackgroundResource(R.drawable.acr);
			roomVolumeEdit.setEnabled(true);
			roomVolumeEdit.setTextColor(Color.WHITE);
			roomVolumeEdit.setBackgroundResource(R.drawable.acrcalculation);
			if (!updatingFields) roomVolumeEdit.requestFocus();
		}
		else {
			roomWidthEdit.setEnabled(true);
			roomWidthEdit.setTextColor(Color.WHITE);
			roomWidthEdit.setBackgroundResource(R.drawable.acrcalculation);
			roomLengthEdit.setEnabled(true);
			roomLengthEdit.setTextColor(Color.WHITE);
			roomLengthEdit.setBackgroundResource(R.drawable.acrcalculation);
			roomVolumeEdit.setEnabled(false);
			roomVolumeEdit.setTextColor(Color.GRAY);
			roomVolumeEdit.setBackgroundResource(R.drawable.acr);
			if (!updatingFields) roomWidthEdit.requestFocus();
		}
	}

	static void refreshAcrFields() {
		updatingFields = true;
		roomWidthLabel.setText("Width (" + FF.depthUnits[SG1.units] + ")");
		roomLengthLabel.setText("Length (" + FF.depthUnits[SG1.units] + ")");
		roomHeightLabel.setText("Height (" + FF.depthUnits[SG1.units] + ")");
		acrFlowrateLabel.setText("Area (" + FF.areaUnits[SG1.units] + ")");
		acrFlowrateEdit.setText(SG1.formatNumber(FF.airVolume, 1));
		roomWidthEdit.setText(SG1.formatNumber(FF.acrWidth / FF.depthFactors[SG1.units], 1));
		roomLengthEdit.setText(SG1.formatNumber(FF.acrLength / FF.depthFactors[SG1.units], 1));
		roomHeightEdit.setText(SG1.formatNumber(FF.acrHeight / FF.depthFactors[SG1.units], 1));
		roomVolumeEdit.setText(SG1.formatNumber(FF.acrArea / FF.areaFactors[SG1.units], 1));
		lockVolumeCheckBox.setChecked(FF.acrSel == 2);
		updatingFields = false;
		updateAcrFlowrate();
	}

	/**
	 * Room volume is area times height, and flow is FF.airVolume * volume / 3600. For example, 10 ×
	 * 10 × 3 m gives 300 m³, and 10 air changes an hour give 0.833 m³/s.
	 */
	static void updateAcrFlowrate() {
		double volume, flow;

		if (!updatingFields) {
			FF.airVolume = SG1.readNumber(acrFlowrateEdit);
			FF.acrHeight = SG1.readNumber(roomHeightEdit) * FF.depthFactors[SG1.units];

			if (!lockVolumeCheckBox.isChecked()) {
				// Use width and length
				FF.acrSel = 1;
				FF.acrWidth = SG1.readNumber(roomWidthEdit) * FF.depthFactors[SG1.units];
				FF.acrLength = SG1.readNumber(roomLengthEdit) * FF.depthFactors[SG1.units];
				FF.acrArea = FF.acrWidth * FF.acrLength;
				// The guard keeps the watcher from recalculating while the derived area is written.
				updatingFields = true;
				roomVolumeEdit.setText(SG1.formatNumber(FF.acrArea / FF.areaFactors[SG1.units], 1));
				updatingFields = false;
			} else {
				// Use area
				FF.acrSel = 2;
				FF.acrArea = SG1.readNumber(roomVolumeEdit) * FF.areaFactors[SG1.units];
			}

			volume = FF.acrArea * FF.acrHeight;
			flow = FF.airVolume * volume / 3600;
			acrDensityEdit.setText(SG1.formatNumber(volume / FF.volumeFactors[SG1.units], 1) + " " + FF.volumeUnits[SG1.units]);
			acrSpecHeatEdit.setText(SG1.formatNumber(flow / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]) + " " + FF.flowUnits[FF.unitSystem]);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default handler is process-wide and replaces any earlier one.
		Thread.setDefaultUncaughtExceptionHandler(new FlowrateStandaloneCrashHandler(this));
		current = this;

		setContentView(R.layout.activity_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Flowrate");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Initialise ViewPager
		pagerAdapter = new FlowratePagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(pagerAdapter);

		// Link the TabLayout and the ViewPager together.
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		tabLayout.setupWithViewPager(viewPager);
		SG1.setupTabs(tabLayout);

		SG1.setupScreen(this);
	}

	// Create the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);

		Drawable icon = getResources().getDrawable(R.drawable.ic_error_outline_black_24dp);
		icon.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);

		MenuItem errorItem = menu.add(Menu.NONE, 2, Menu.NONE, "Error");
		errorItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		errorItem.setIcon(icon);
		errorItem.setVisible(!loadValid);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				FF.handlePreferences(1, this.getBaseContext());
				setResult(RESULT_CANCELED);
				finish();
				break;
			case 2:
				SG1.showAlert("Input Error", SG1.errorMessage, "vbInformation", this);
				break;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 100:
				// Air Condition stores FF.airStream before it finishes with Apply; the new text
				// reaches updateLoadFlowrate through the watcher.
				if (resultCode == RESULT_OK)
					flowrateEdit.setText(FF.formatSummary(FF.airStream));
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The default locale is process-wide and is reset on every resume.
		Locale.setDefault(Locale.UK);
	}

}
