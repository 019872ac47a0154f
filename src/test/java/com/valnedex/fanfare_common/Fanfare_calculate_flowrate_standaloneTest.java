/*
 * Checks the standalone flowrate calculator. From load, differential and margin it shows a volume
 * flowrate and a mass flowrate, and its ACR tab gives room volume and flowrate from air changes
 * and room size. load() sets the three static inputs and then idles once, so outputs reflect the
 * full set. Toolbar item 2 is the error item and is visible only while the inputs are invalid. The
 * air condition field opens Fanfare_air_condition with caller "calc_flow" and request 100, and the
 * result is taken from FF.airStream. Entries left on screen are shown again after preferences are
 * reloaded.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_calculate_flowrate_standaloneTest {

	private Fanfare_calculate_flowrate_standalone activity;

	@Before
	public void loadState() {
		AppState.load(0);
	}

	private void start() {
		activity = Robolectric.buildActivity(Fanfare_calculate_flowrate_standalone.class, new Intent()).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}

	/**
	 * All three fields are written before the idle, so no intermediate combination is asserted on.
	 */
	private static void load(String load, String tempDiff, String margin) {
		Fanfare_calculate_flowrate_standalone.loadEdit.setText(load);
		Fanfare_calculate_flowrate_standalone.tempDiffEdit.setText(tempDiff);
		Fanfare_calculate_flowrate_standalone.loadMarginEdit.setText(margin);
		ShadowLooper.idleMainLooper();
	}

	private Menu menu() {
		return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
	}

	@Test
	public void loadGivesVolumeAndMassFlowrateAtTheReturnedAirCondition() {
		start();
		assertEquals("20.0˚C, 50% RH, 0m ASL", text(Fanfare_calculate_flowrate_standalone.flowrateEdit));
		assertEquals("Sensible load (kW)", text(Fanfare_calculate_flowrate_standalone.loadLabel));
		load("10", "11", "10");
		// 1.1 × 10 kW / (11 K × 1.2 kg/m³ × 1.018 kJ/kgK)
		assertEquals("0.819 m³/s", text(Fanfare_calculate_flowrate_standalone.airDensityEdit));
		// The mass flowrate is the volume flowrate times density: 0.8186 × 1.2 = 0.982 kg/s.
		assertEquals("0.982 kg/s", text(Fanfare_calculate_flowrate_standalone.specHeatEdit));

		Fanfare_calculate_flowrate_standalone.flowrateEdit.performClick();
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
		assertEquals(Fanfare_air_condition.class.getName(), next.intent.getComponent().getClassName());
		assertEquals("calc_flow", next.intent.getStringExtra("caller"));
		assertEquals(100, next.requestCode);

		// Air Condition stores the new stream before it finishes with Apply: 30 °C, 40 %, 1.1 kg/m³, 1.0 kJ/kgK.
		FF.airStream = "000000003000000000400000000000000000000100000001.1000001.000";
		shadow.receiveResult(next.intent, Activity.RESULT_OK, new Intent());
		ShadowLooper.idleMainLooper();
		assertEquals("30.0˚C, 40% RH, 0m ASL", text(Fanfare_calculate_flowrate_standalone.flowrateEdit));
		// 1.1 × 10 / (11 × 1.1 × 1.0) = 0.909 m³/s, and 0.909 × 1.1 = 1.000 kg/s.
		assertEquals("0.909 m³/s", text(Fanfare_calculate_flowrate_standalone.airDensityEdit));
		assertEquals("1.000 kg/s", text(Fanfare_calculate_flowrate_standalone.specHeatEdit));
	}

	@Test
	public void acrTabGivesRoomVolumeAndFlowrateFromDimensionsOrTypedArea() {
		start();
		Fanfare_calculate_flowrate_standalone.tabLayout.getTabAt(1).select();
		ShadowLooper.idleMainLooper();
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertEquals("Width (m)", text(Fanfare_calculate_flowrate_standalone.roomWidthLabel));
		assertEquals("Area (m²)", text(Fanfare_calculate_flowrate_standalone.acrFlowrateLabel));
		Fanfare_calculate_flowrate_standalone.acrFlowrateEdit.setText("6");
		Fanfare_calculate_flowrate_standalone.roomWidthEdit.setText("4");
		Fanfare_calculate_flowrate_standalone.roomLengthEdit.setText("5");
		Fanfare_calculate_flowrate_standalone.roomHeightEdit.setText("2.5");
		ShadowLooper.idleMainLooper();
		// 4 × 5 = 20.0 is written into roomVolumeEdit, 20 × 2.5 = 50.0 m³, and 6 × 50 / 3600 =
		// 0.083 m³/s.
		assertEquals("20.0", text(Fanfare_calculate_flowrate_standalone.roomVolumeEdit));
		assertEquals("50.0 m³", text(Fanfare_calculate_flowrate_standalone.acrDensityEdit));
		assertEquals("0.083 m³/s", text(Fanfare_calculate_flowrate_standalone.acrSpecHeatEdit));
		assertFalse(Fanfare_calculate_flowrate_standalone.roomVolumeEdit.isEnabled());

		// Typed area: width and length are switched off and the area is used.
		Fanfare_calculate_flowrate_standalone.lockVolumeCheckBox.performClick();
		// The check box disables the width field and enables roomVolumeEdit for a typed area, with
		// no idle needed.
		assertFalse(Fanfare_calculate_flowrate_standalone.roomWidthEdit.isEnabled());
		assertTrue(Fanfare_calculate_flowrate_standalone.roomVolumeEdit.isEnabled());
		Fanfare_calculate_flowrate_standalone.roomVolumeEdit.setText("25");
		ShadowLooper.idleMainLooper();
		assertEquals("62.5 m³", text(Fanfare_calculate_flowrate_standalone.acrDensityEdit));
		// 25 × 2.5 = 62.5 m³, and 6 × 62.5 / 3600 = 0.104 m³/s.
		assertEquals("0.104 m³/s", text(Fanfare_calculate_flowrate_standalone.acrSpecHeatEdit));
		assertEquals(2, FF.acrSel);
	}

	@Test
	public void zeroDifferentialOrNegativeLoadShowsTheErrorAndBlanksTheFlowrates() {
		start();
		// The error item starts hidden.
		assertFalse(menu().findItem(2).isVisible());
		// A zero differential and then a negative load; each blanks both the volume and the mass
		// output.
		for (String[] in : new String[][] {{"10", "0", "10"}, {"-1", "11", "10"}}) {
			load(in[0], in[1], in[2]);
			assertEquals("", text(Fanfare_calculate_flowrate_standalone.airDensityEdit));
			assertEquals("", text(Fanfare_calculate_flowrate_standalone.specHeatEdit));
			assertTrue(menu().findItem(2).isVisible());
		}
		shadowOf(activity).clickMenuItem(2);
		ShadowLooper.idleMainLooper();
		// The message is checked only for its sentence on the differential, even though the last
		// case entered was the negative load.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("temperature differential must be above zero"));
		load("10", "11", "10");
		assertEquals("0.819 m³/s", text(Fanfare_calculate_flowrate_standalone.airDensityEdit));
		// Valid inputs hide the error item again.
		assertFalse(menu().findItem(2).isVisible());
	}

	@Test
	public void reopeningShowsTheSavedLoadDifferentialMarginAndRoom() {
		start();
		load("25", "8", "15");
		Fanfare_calculate_flowrate_standalone.roomHeightEdit.setText("4");
		// Home finishes the activity. The later reload shows that the entries had been stored by
		// this point.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());

		// The next start of the app loads the saved preferences.
		FF.loadSa = FF.stdSa = FF.marSa = FF.acrHeight = 0;
		// The four fields were zeroed just above, so what start() shows next can only come from
		// what this call reads back.
		FF.handlePreferences(2, RuntimeEnvironment.getApplication());
		start();
		// Each field keeps its own format: three places for the load, one for the differential and
		// the height, none for the margin.
		assertEquals("25.000", text(Fanfare_calculate_flowrate_standalone.loadEdit));
		assertEquals("8.0", text(Fanfare_calculate_flowrate_standalone.tempDiffEdit));
		assertEquals("15", text(Fanfare_calculate_flowrate_standalone.loadMarginEdit));
		assertEquals("4.0", text(Fanfare_calculate_flowrate_standalone.roomHeightEdit));
	}

	@Test
	public void imperialUnitsGiveCfmAndPoundsPerMinute() {
		AppState.load(1);
		start();
		assertEquals("Sensible load (Btu/hr)", text(Fanfare_calculate_flowrate_standalone.loadLabel));
		assertEquals("Temp. differential (˚F)", text(Fanfare_calculate_flowrate_standalone.tempDiffLabel));
		assertEquals("Width (ft)", text(Fanfare_calculate_flowrate_standalone.roomWidthLabel));
		load("40000", "20", "0");
		// 40000 Btu/hr is about 11.72 kW and 20 °F is 11.1 K, giving about 0.864 m³/s, or 1830
		// cfm. At 1.2 kg/m³ that is about 1.037 kg/s, or 137.09 lb/min.
		assertEquals("1830 cfm", text(Fanfare_calculate_flowrate_standalone.airDensityEdit));
		assertEquals("137.09 lb/min", text(Fanfare_calculate_flowrate_standalone.specHeatEdit));
	}
}
