/*
 * Tests the settings screen: spinner and field choices take effect when the screen is left by Home
 * or Back. mainSavesAndAppRestarts() runs FF.handlePreferences with 1 and then 2, so values
 * checked after it have been through that save and reload. Each test starts from metric state. The
 * first test then builds Fanfare_limit to show that an imperial choice reaches that screen's
 * labels and duct category.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.valnedex.common.sg1.SG1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_defaultTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private Fanfare_default activity;

	@Before
	public void setUp() {
		AppState.load(0);
	}

	private void start() {
		activity = Robolectric.buildActivity(Fanfare_default.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private void select(android.widget.Spinner spinner, int position) {
		spinner.setSelection(position);
		ShadowLooper.idleMainLooper();
	}

	// What Fanfare_main does on the return, then what the next start does.
	private void mainSavesAndAppRestarts() {
		FF.handlePreferences(1, context);
		FF.handlePreferences(2, context);
	}

	@Test
	public void imperialChosenOnTabOneReachesTheOtherScreens() {
		start();
		select(Fanfare_default.unitsSpinner, 1);
		// Leaving by Home applies the unit choice and returns RESULT_OK.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(1, SG1.units);
		assertEquals(3, FF.unitSystem);
		// Reloaded on leaving: the inch sections (2, 4, 6) are the enabled ones.
		assertEquals(0, FF.enabledFlags[1]);
		assertEquals(1, FF.enabledFlags[2]);

		mainSavesAndAppRestarts();
		// Checked again after the round trip, so the setting is also what storage holds.
		assertEquals(1, SG1.units);
		assertEquals(3, FF.unitSystem);

		// The duct size screen now labels and picks the imperial (inch) sections.
		Robolectric.buildActivity(Fanfare_limit.class).setup();
		ShadowLooper.idleMainLooper();
		// A round shape, a 12 in size and a friction limit of 0.1, the same entry
		// Fanfare_limitTest uses in imperial.
		Fanfare_limit.shapeSpinner.setSelection(0);
		Fanfare_limit.widthInput.setText("12");
		Fanfare_limit.frictionRadio.performClick();
		Fanfare_limit.selectionInput.setText("0.1");
		ShadowLooper.idleMainLooper();
		assertEquals("Diameter (in)", Fanfare_limit.diameterLabel.getText().toString());
		assertEquals(2, FF.ductCategory);
		assertTrue(Fanfare_limit.flowrateOutput.getText().toString().endsWith(" cfm"));
	}

	@Test
	public void referenceUnitHidesForImperialAndSiChoicesAreKeptOnBack() {
		start();
		assertEquals(View.VISIBLE, Fanfare_default.referenceSpinner.getVisibility());
		select(Fanfare_default.unitsSpinner, 1);
		// For imperial the reference spinner is made invisible rather than removed, and it is
		// shown again when SI is picked back.
		assertEquals(View.INVISIBLE, Fanfare_default.referenceSpinner.getVisibility());
		select(Fanfare_default.unitsSpinner, 0);
		assertEquals(View.VISIBLE, Fanfare_default.referenceSpinner.getVisibility());

		select(Fanfare_default.referenceSpinner, 1);
		select(Fanfare_default.regionSpinner, 2);
		// Back, like Home, applies the SI choices before the round trip.
		activity.onBackPressed();
		assertEquals(0, SG1.units);
		assertEquals(1, FF.unitSystem);
		assertEquals(3, FF.velCalcMethod);
		mainSavesAndAppRestarts();

		// A fresh start shows the stored reference and region, so the choices survived storage.
		start();
		assertEquals("m³/h", Fanfare_default.referenceSpinner.getSelectedItem());
		assertEquals("USA Traditional", Fanfare_default.regionSpinner.getSelectedItem());
	}

	@Test
	public void voltageChangedOnTabTwoIsStoredAndTheOtherValuesKept() {
		start();
		((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
		ShadowLooper.idleMainLooper();
		// Tab 1 also moves the pager to page 1.
		assertEquals(1, activity.pager.getCurrentItem());
		// The defaults on tab 1 are 230 in maxSaFlowrateEdit and 0.86 in oaRatioEdit. The asserts
		// after the round trip tie these fields to the voltage and power factor.
		assertEquals("230", Fanfare_default.maxSaFlowrateEdit.getText().toString());
		assertEquals("0.86", Fanfare_default.oaRatioEdit.getText().toString());

		Fanfare_default.maxSaFlowrateEdit.setText("240");
		ShadowLooper.idleMainLooper();
		activity.onBackPressed();
		mainSavesAndAppRestarts();
		// Only the single-phase voltage was changed; the other three values keep their defaults.
		assertEquals(240.0, SG1.singlePhaseVoltage, 0.0);
		assertEquals(400.0, SG1.threePhaseVoltage, 0.0);
		assertEquals(0.86, SG1.powerFactor, 0.0);
		assertEquals(10.0, SG1.motorMargin, 0.0);
	}
}
