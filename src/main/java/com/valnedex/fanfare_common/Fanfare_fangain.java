package com.valnedex.fanfare_common;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

/**
 * Fan gains screen: the temperature rise of the air across a fan, from FF.computeMotorLoad. One
 * page and no tabs. Widgets and flags are static and filled by FangainFragment.
 */
public class Fanfare_fangain extends AppCompatActivity {

	//---------------------------------------------------------
	static EditText pressureEdit;
	// The motor efficiency entry (%).
	static EditText flowEdit;
	// The result: the temperature rise.
	static EditText efficiencyEdit;

	static Spinner fanTypeSpinner;
	static Spinner driveSpinner;
	static Spinner motorLocationSpinner;

	static TextView pressureLabel;
	static TextView hintLabel;

	// Set while FangainFragment fills its views, so their listeners do not calculate.
	static boolean initializing;

	static boolean hasError;

	private static MenuItem viewErrors = null;

	// calculateFanGain has no activity argument; this one refreshes the Error item.
	private static Fanfare_fangain activity;

	private FangainPagerAdapter pagerAdapter ;
	ViewPager viewPager;

	/**
	 * Reads the spinners and entries into FF and shows the temperature rise. An invalid entry
	 * blanks the result and shows the Error item; FF keeps its earlier values.
	 */
	static void calculateFanGain() {
		if (initializing) {
			return;
		}
		// Spinner positions start at 0 and FF codes start at 1.
		FF.fanEffCatFlag = fanTypeSpinner.getSelectedItemPosition() + 1;
		FF.ductMatFlag = driveSpinner.getSelectedItemPosition() + 1;
		FF.motorLoc = motorLocationSpinner.getSelectedItemPosition() + 1;

		// readInput returns -999 when the entry is not valid
		double pressure = SG1.readInput(pressureEdit, "Fan pressure", 0.01, 10000.0);
		double motorEfficiency = SG1.readInput(flowEdit, "Motor efficiency", 10.0, 100.0);

		if (pressure == -999.0 || motorEfficiency == -999.0) {
			hasError = true;
			efficiencyEdit.setText("");
		} else {
			FF.motorPress = FF.pressureFactors[SG1.units] * pressure;
			SG1.motorEfficiency = motorEfficiency;
			FF.computeMotorLoad();
			hasError = false;
			// FF.motorRating is in K; tempFactors[1] = 5/9 turns it into a °F difference.
			efficiencyEdit.setText(SG1.format(FF.motorRating / FF.tempFactors[SG1.units], 2) + " " + FF.tempUnits[SG1.units]);
		}
		ActivityCompat.invalidateOptionsMenu(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The default handler is process-wide, so each activity's onCreate replaces the previous
		// one.
		Thread.setDefaultUncaughtExceptionHandler(new FangainExceptionHandler(this));

		activity = this;

		setContentView(LayoutIds.activityMain);

		Toolbar toolbar = (Toolbar) findViewById( ViewIds.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setTitle("Fan Gains");
		actionBar.setDisplayHomeAsUpEnabled(true);

		pagerAdapter = new FangainPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById( ViewIds.viewPager);
		viewPager.setAdapter(pagerAdapter);

		// One page without a title: no tabs.
		findViewById( ViewIds.tabLayout).setVisibility(View.GONE);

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

		// Shown only while the last calculation failed.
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
				// handled stays false, so super also receives the home event.
				finish();
				break;
		}

		return handled || super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Number entry and formatting the UK way.
		Locale.setDefault(Locale.UK);
	}

}
