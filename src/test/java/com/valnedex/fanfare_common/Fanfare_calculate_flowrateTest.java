/*
 * Drives the flowrate calculator screen under Robolectric and checks three things: the flowrate it
 * shows on both tabs, which toolbar item it offers, and the value it hands back. Each test starts
 * from AppState.load(0), opens the screen and types into its static input fields through type().
 * type() idles the main looper after every entry, so the screen has recalculated before anything
 * is read. Toolbar item 1 is Use and item 2 is Error; only one of them is visible at a time in
 * these tests.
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_calculate_flowrateTest {

	private Fanfare_calculate_flowrate activity;

	@Before
	public void start() {
		// Metric units for every test. The imperial test calls AppState.load(1) itself before
		// opening, so the screen is built with that setting.
		AppState.load(0);
	}

	// Opened for a result, as Select from List and Duct Data open it (request 120).
	private void open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fanfare_calculate_flowrate.class);
		activity = Robolectric.buildActivity(Fanfare_calculate_flowrate.class, intent).setup().get();
		// Runs whatever setup posted to the main looper before the test starts typing.
		ShadowLooper.idleMainLooper();
	}

	private static void type(EditText field, String text) {
		field.setText(text);
		// Idling after each setText lets the recalculation run, so outputs and item visibility are
		// current when they are asserted.
		ShadowLooper.idleMainLooper();
	}

	private static String text(EditText field) {
		return field.getText().toString();
	}

	private Menu menu() {
		return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
	}

	private void acrTab() {
		TabLayout tabs = activity.findViewById(R.id.tabLayout);
		// Tab index 1 is the ACR tab. The load tab is the one the tests use without selecting any
		// tab.
		tabs.getTabAt(1).select();
		ShadowLooper.idleMainLooper();
	}

	private void use() {
		// Fires toolbar item 1 (Use). The tests show that it sets RESULT_OK with the flowrate and
		// finishes the activity.
		menu().performIdentifierAction(1, 0);
		ShadowLooper.idleMainLooper();
	}

	// Load job: 12 kW over 8 K with 10 % margin, air of 1.2 kg/m³ and 1.018 kJ/kgK.
	@Test
	public void loadTabShowsTheFlowrate() {
		open();
		type(Fanfare_calculate_flowrate.sensibleLoadInput, "12");
		type(Fanfare_calculate_flowrate.tempDiffInput, "8");
		type(Fanfare_calculate_flowrate.volumeInput, "10");
		// Worked: 1.1 × 12 kW / (8 K × 1.2 × 1.018) = 13.2 / 9.773 = 1.3507, shown to three places
		// as 1.351.
		assertEquals("1.351 m³/s", text(Fanfare_calculate_flowrate.airVolumeOutput));
		// A valid result shows Use and hides Error.
		assertTrue(menu().findItem(1).isVisible());
		assertFalse(menu().findItem(2).isVisible());
	}

	@Test
	public void acrTabUsesWidthAndLengthOrTheTypedArea() {
		open();
		acrTab();
		type(Fanfare_calculate_flowrate.volumeInput2, "6");
		type(Fanfare_calculate_flowrate.lengthInput, "4");
		type(Fanfare_calculate_flowrate.widthInput, "5");
		type(Fanfare_calculate_flowrate.heightInput, "2.5");
		// 4 × 5 = 20.0 is written back into the disabled area field, 20 × 2.5 = 50.0 m³, and 6
		// changes an hour × 50 / 3600 s = 0.083 m³/s.
		assertEquals("20.0", text(Fanfare_calculate_flowrate.areaInput));
		assertEquals("50.0 m³", text(Fanfare_calculate_flowrate.roomVolumeOutput));
		assertEquals("0.083 m³/s", text(Fanfare_calculate_flowrate.flowrateOutput2));
		assertFalse(Fanfare_calculate_flowrate.areaInput.isEnabled());

		// Ticking the box hands the area to the user: the area field is enabled, and width and
		// length are disabled.
		Fanfare_calculate_flowrate.areaCheckBox.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(Fanfare_calculate_flowrate.areaInput.isEnabled());
		assertFalse(Fanfare_calculate_flowrate.widthInput.isEnabled());
		assertFalse(Fanfare_calculate_flowrate.lengthInput.isEnabled());
		type(Fanfare_calculate_flowrate.areaInput, "40");
		// 40 × 2.5 = 100 m³, and 6 × 100 / 3600 = 0.167 m³/s.
		assertEquals("100.0 m³", text(Fanfare_calculate_flowrate.roomVolumeOutput));
		assertEquals("0.167 m³/s", text(Fanfare_calculate_flowrate.flowrateOutput2));
		// The test expects FF.acrSel to read 2 once the typed-area mode is on.
		assertEquals(2, FF.acrSel);
	}

	// Use returns the flowrate of the tab on show, without its unit.
	@Test
	public void useReturnsTheFlowrateOfTheCurrentTab() {
		open();
		type(Fanfare_calculate_flowrate.sensibleLoadInput, "12");
		type(Fanfare_calculate_flowrate.tempDiffInput, "8");
		type(Fanfare_calculate_flowrate.volumeInput, "10");
		use();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("1.351", shadowOf(activity).getResultIntent().getStringExtra("flowrate"));
		assertTrue(activity.isFinishing());

		// A second open() builds a fresh activity, so the static view fields used below must refer
		// to the new screen's views.
		open();
		acrTab();
		type(Fanfare_calculate_flowrate.volumeInput2, "6");
		type(Fanfare_calculate_flowrate.lengthInput, "4");
		type(Fanfare_calculate_flowrate.widthInput, "5");
		type(Fanfare_calculate_flowrate.heightInput, "2.5");
		use();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("0.083", shadowOf(activity).getResultIntent().getStringExtra("flowrate"));
	}

	// A differential of 0 or below, or a negative load or margin, blanks the flowrate and offers Error.
	@Test
	public void invalidLoadInputsBlankTheResultAndShowError() {
		open();
		// Each row is load, differential and margin: a zero differential, a negative differential,
		// a negative load and a negative margin.
		String[][] cases = {{"10", "0", "0"}, {"10", "-5", "0"}, {"-1", "10", "0"}, {"10", "10", "-5"}};
		for (String[] c : cases) {
			type(Fanfare_calculate_flowrate.sensibleLoadInput, c[0]);
			type(Fanfare_calculate_flowrate.tempDiffInput, c[1]);
			type(Fanfare_calculate_flowrate.volumeInput, c[2]);
			assertEquals("", text(Fanfare_calculate_flowrate.airVolumeOutput));
			assertTrue(menu().findItem(2).isVisible());
			assertFalse(menu().findItem(1).isVisible());
			// Valid values are typed back after each case, so the next case starts from a shown
			// result. With no margin, 10 kW / (10 K × 1.2216) = 0.819 m³/s.
			type(Fanfare_calculate_flowrate.sensibleLoadInput, "10");
			type(Fanfare_calculate_flowrate.tempDiffInput, "10");
			type(Fanfare_calculate_flowrate.volumeInput, "0");
			assertEquals("0.819 m³/s", text(Fanfare_calculate_flowrate.airVolumeOutput));
		}
		// Leaves an invalid differential so that the Error item is visible and can be fired.
		type(Fanfare_calculate_flowrate.tempDiffInput, "0");
		menu().performIdentifierAction(2, 0);
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Firing Error only opens a dialog; it sets no result intent.
		assertNull(shadowOf(activity).getResultIntent());
	}

	// Imperial: Btu/hr and °F in, cfm out; ft, ft² and ft³ on the ACR tab.
	@Test
	public void imperialUnitsConvertBothTabs() {
		// Set before open() so labels and conversions are imperial from creation.
		AppState.load(1);
		open();
		assertEquals("Sensible load (Btu/hr)", Fanfare_calculate_flowrate.sensibleLoadLabel.getText().toString());
		type(Fanfare_calculate_flowrate.sensibleLoadInput, "34121");
		type(Fanfare_calculate_flowrate.tempDiffInput, "18");
		type(Fanfare_calculate_flowrate.volumeInput, "0");
		// 34121 Btu/hr is about 10 kW and 18 °F is 10 K, so the metric 0.8186 m³/s becomes about
		// 1734 cfm.
		assertEquals("1734 cfm", text(Fanfare_calculate_flowrate.airVolumeOutput));

		acrTab();
		assertEquals("Width (ft)", Fanfare_calculate_flowrate.widthLabel.getText().toString());
		type(Fanfare_calculate_flowrate.volumeInput2, "6");
		type(Fanfare_calculate_flowrate.lengthInput, "20");
		type(Fanfare_calculate_flowrate.widthInput, "10");
		type(Fanfare_calculate_flowrate.heightInput, "9");
		// 20 × 10 × 9 ft = 1800 ft³, and 6 × 1800 / 60 min = 180 cfm, which is also what Use
		// returns.
		assertEquals("1800.0 ft³", text(Fanfare_calculate_flowrate.roomVolumeOutput));
		assertEquals("180 cfm", text(Fanfare_calculate_flowrate.flowrateOutput2));
		use();
		assertEquals("180", shadowOf(activity).getResultIntent().getStringExtra("flowrate"));
	}
}
