/*
 * Drives Fanfare_air_condition under Robolectric to check computed air properties, ratios, range
 * errors and the toolbar actions. Before each test the shared state is reloaded in metric units. A
 * helper then builds the activity with a "caller" extra, types into its static input fields,
 * switches tabs and clicks menu items by id. Each step idles the main looper so that posted work
 * has run before the asserts. The tests show that item 2 appears only out of range, item 3
 * restores standard conditions, and item 1 applies the conditions and finishes the activity when
 * it was opened from an input screen.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.EditText;

import com.valnedex.common.sg1.SG1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AirConditionTest {

	private Fanfare_air_condition activity;

	@Before
	public void loadState() {
		AppState.load(0);
	}

	private void start(int units, String caller) {
		// A units value of 0 skips the reload, because loadState has already loaded metric units.
		if (units != 0) AppState.load(units);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fanfare_air_condition.class)
				.putExtra("caller", caller);
		activity = Robolectric.buildActivity(Fanfare_air_condition.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private void enter(String dryBulb, String humidity, String altitude) {
		Fanfare_air_condition.dryBulbInput.setText(dryBulb);
		Fanfare_air_condition.humidityInput.setText(humidity);
		Fanfare_air_condition.altitudeInput.setText(altitude);
		// Idling after all three fields are set lets any recalculation that the text changes
		// posted finish before the outputs are read.
		ShadowLooper.idleMainLooper();
	}

	private void selectTab(int position) {
		((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
		ShadowLooper.idleMainLooper();
	}

	private Menu menu() {
		return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
	}

	private void click(int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		ShadowLooper.idleMainLooper();
	}

	private static String text(EditText field) {
		return field.getText().toString();
	}

	/**
	 * Passing an empty string for every argument checks that the results were blanked.
	 */
	private static void assertProperties(String volume, String density, String heat, String pressure) {
		assertEquals(volume, text(Fanfare_air_condition.pressureOutput));
		assertEquals(density, text(Fanfare_air_condition.volumeOutput));
		assertEquals(heat, text(Fanfare_air_condition.enthalpyOutput));
		assertEquals(pressure, text(Fanfare_air_condition.humidityRatioOutput));
	}

	@Test
	public void fromMainConditionsGivePropertiesAndRatiosAndAreUsedThroughout() {
		start(0, "main");
		assertEquals("20.0", text(Fanfare_air_condition.dryBulbInput));
		// From the main screen the toolbar has no item 1, so findItem returns null.
		assertNull(menu().findItem(1));
		enter("30", "60", "500");
		selectTab(1);
		assertProperties("0.937 m³/kg", "1.08 kg/m³", "1.006 KJ/kg K", "95.46 kPa");
		selectTab(2);
		assertEquals("1.00", text(Fanfare_air_condition.enthalpyOutput2));
		assertEquals("1.11", text(Fanfare_air_condition.densityOutput));
		assertEquals("0.92", text(Fanfare_air_condition.ratioOutput));

		// Item 4 stores the conditions in FF.airStream and leaves the activity open.
		click(4);
		assertEquals("30.0˚C, 60% RH, 500m ASL", FF.formatSummary(FF.airStream));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void fromAnInputScreenApplyReturnsTheImperialConditions() {
		start(1, "individual_in");
		click(3);
		assertEquals("68", text(Fanfare_air_condition.dryBulbInput));
		assertFalse(menu().findItem(2).isVisible());
		enter("86", "60", "1640");
		selectTab(1);
		assertProperties("15.006 ft³/lbm", "0.067 lbm/ft³", "0.240 Btu/lb ˚F", "28.19 in Hg");
		assertTrue(menu().findItem(1).isVisible());

		click(1);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		assertEquals("86.0˚F, 60% RH, 1640ft ASL", FF.formatSummary(FF.airStream));
		// FF.airStream holds the metric value even though the entry was imperial: 86˚F converts to
		// 30˚C through (86 - 32) × 5 / 9.
		assertEquals("30.0000", SG1.mid(FF.airStream, 1, 10).trim());
		// The preferences hold the applied conditions.
		String applied = FF.airStream;
		FF.airStream = null;
		// Mode 2 reloads the saved preferences, so airStream coming back non-null shows that the
		// apply action saved them.
		FF.handlePreferences(2, RuntimeEnvironment.getApplication());
		assertEquals(applied, FF.airStream);
	}

	@Test
	public void outOfRangeShowsTheErrorAndBlanksResultsUntilStdConditions() {
		start(0, "individual_in");
		selectTab(2);
		selectTab(0);
		// Each row puts one value just outside its range, which is -40 to 60 for dry bulb, 0 to
		// 100 for humidity and -100 to 2500 for altitude.
		String[][] bad = {{"60.1", "50", "0"}, {"-40.1", "50", "0"}, {"20", "100.5", "0"}, {"20", "-1", "0"},
				{"20", "50", "2501"}, {"20", "50", "-101"}};
		for (String[] in : bad) {
			// Resetting to valid conditions first makes each case start with the error item
			// hidden.
			enter("20", "50", "0");
			assertFalse(menu().findItem(2).isVisible());
			enter(in[0], in[1], in[2]);
			// The message names the failing triple if the assert fails.
			assertTrue(in[0] + " " + in[1] + " " + in[2], menu().findItem(2).isVisible());
			assertFalse(menu().findItem(1).isVisible());
			assertProperties("", "", "", "");
			assertEquals("", text(Fanfare_air_condition.ratioOutput));
		}
		click(2);
		assertEquals("Air conditions are out of normal range",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The limits are inclusive.
		enter("60", "100", "2500");
		assertFalse(menu().findItem(2).isVisible());
		enter("-40", "0", "-100");
		assertFalse(menu().findItem(2).isVisible());

		// At 70, the dry bulb is out of range, so clicking item 3 has to clear the error as well
		// as restore 20, 50 and 0.
		enter("70", "50", "0");
		click(3);
		assertEquals("20|50|0", text(Fanfare_air_condition.dryBulbInput) + "|"
				+ text(Fanfare_air_condition.humidityInput) + "|" + text(Fanfare_air_condition.altitudeInput));
		assertFalse(menu().findItem(2).isVisible());
		// At 20˚C, 50 % RH and sea level, the density is 1.20 kg/m³ and the pressure is 101.33
		// kPa.
		assertProperties("0.840 m³/kg", "1.20 kg/m³", "1.006 KJ/kg K", "101.33 kPa");
		assertEquals("1.00", text(Fanfare_air_condition.densityOutput));
	}
}
