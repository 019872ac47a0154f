package com.valnedex.fanfare_common;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

/**
 * Settings: unit system, reference flow unit and region on page 1, the four motor values on
 * page 2. The spinners are stored when the screen closes; the motor values on every edit.
 */
public class Fanfare_default extends AppCompatActivity {

	ViewPager pager;
	static boolean updatingFields;

	// Settings page: unit system, reference flow unit (SI only), region/method
	static Spinner unitsSpinner;
	static Spinner referenceSpinner;
	static Spinner regionSpinner;

	// Values page: single-phase voltage, three-phase voltage, power factor, motor margin %
	static EditText maxSaFlowrateEdit;
	static EditText marSaFlowrateEdit;
	static EditText oaRatioEdit;
	static EditText raDensityEdit;

	static void hideKeyboard(Fanfare_default activity) {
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
	 * In IP the flow unit is cfm (3), which the reference spinner does not list, so it shows the
	 * first SI unit. Its visibility follows from SpinnerSelectionListener.
	 */
	static void showSettings() {
		unitsSpinner.setSelection(SG1.units);
		referenceSpinner.setSelection(FF.unitSystem <= 2 ? FF.unitSystem : 0);
		regionSpinner.setSelection(FF.velCalcMethod - 1);
	}

	/**
	 * The watchers are already attached and read all four fields, so the guard keeps the first
	 * setText from storing the fields not yet filled.
	 */
	static void showUserValues() {
		updatingFields = true;
		maxSaFlowrateEdit.setText(SG1.formatNumber(SG1.singlePhaseVoltage, 0));
		marSaFlowrateEdit.setText(SG1.formatNumber(SG1.threePhaseVoltage, 0));
		oaRatioEdit.setText(SG1.formatNumber(SG1.powerFactor, 2));
		raDensityEdit.setText(SG1.formatNumber(SG1.motorMargin, 0));
		updatingFields = false;
	}

	static void updateUserValues() {
		if (!updatingFields) {
			SG1.singlePhaseVoltage = SG1.readNumber(maxSaFlowrateEdit);
			SG1.threePhaseVoltage = SG1.readNumber(marSaFlowrateEdit);
			SG1.powerFactor = SG1.readNumber(oaRatioEdit);
			SG1.motorMargin = SG1.readNumber(raDensityEdit);
		}
	}

	/**
	 * Stores the spinners, saves the preferences and loads them again: only the load recomputes
	 * the duct sections (FF.enabledFlags) for the unit system.
	 */
	static void saveSettings(Context context) {
		SG1.units = unitsSpinner.getSelectedItemPosition();
		FF.unitSystem = (SG1.units == 1) ? 3 : referenceSpinner.getSelectedItemPosition();
		FF.velCalcMethod = regionSpinner.getSelectedItemPosition() + 1;
		FF.handlePreferences(1, context);
		FF.handlePreferences(2, context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default handler is process-wide and replaces any earlier one.
		Thread.setDefaultUncaughtExceptionHandler(new FlowrateExceptionHandler(this));

		setContentView(R.layout.activity_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Settings");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Initialise ViewPager
		MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setAdapter(pagerAdapter);

		// Link the TabLayout and the ViewPager together.
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		tabLayout.setupWithViewPager(pager);
		SG1.setupTabs(tabLayout);
		tabLayout.addOnTabSelectedListener(new FlowrateTabSelectedListener(this));

		SG1.setupScreen(this);
	}

	// Create the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.setQwertyMode(true);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {

		case android.R.id.home:
			hideKeyboard(this);
			saveSettings(getBaseContext());
			setResult(RESULT_OK);
			finish();
			handled = true;
			break;

		}
		return handled || super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		saveSettings(getBaseContext());
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The default locale is process-wide and is reset on every resume.
		Locale.setDefault(Locale.UK);
	}

}
