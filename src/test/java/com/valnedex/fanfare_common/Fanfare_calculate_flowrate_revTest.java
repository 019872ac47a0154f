/*
 * Exercises the reverse calculator, which turns an air volume and a temperature differential into
 * a sensible load. It also covers the ACR tab, which turns a flowrate and a room size into air
 * changes per hour. load() writes both inputs before a single looper idle, so each assertion sees
 * the load for the full pair. The air condition field opens Fanfare_air_condition for a result
 * with request 100 and caller "calc_flow_rev". On return the screen reads FF.airStream, not the
 * result intent, so the test stores the stream first.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_calculate_flowrate_revTest {

	private Fanfare_calculate_flowrate_rev activity;

	@Before
	public void loadState() {
		AppState.load(0);
	}

	private void start() {
		activity = Robolectric.buildActivity(Fanfare_calculate_flowrate_rev.class, new Intent()).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private static String text(android.widget.TextView v) {
		return v.getText().toString();
	}

	/**
	 * Both fields are set before the single idle, so the load is recalculated once with the full
	 * pair of values.
	 */
	private void load(String airVolume, String tempDiff) {
		Fanfare_calculate_flowrate_rev.sensibleInput.setText(airVolume);
		Fanfare_calculate_flowrate_rev.volumeInput.setText(tempDiff);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loadFollowsAirVolumeTempDifferenceAndTheReturnedAirCondition() {
		start();
		// The default stream's 1.2 kg/m³ and 1.018 kJ/kgK are the factors used in the first load.
		assertEquals("20.0˚C, 50% RH, 0m ASL", text(Fanfare_calculate_flowrate_rev.flowrateInput));
		assertEquals("Air volume (m³/s)", text(Fanfare_calculate_flowrate_rev.tempDiffLabel));
		load("1", "10");
		// 1 m³/s × 10 K × 1.2 kg/m³ × 1.018 kJ/kgK
		assertEquals("12.216 kW", text(Fanfare_calculate_flowrate_rev.loadOutput));

		Fanfare_calculate_flowrate_rev.flowrateInput.performClick();
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
		assertEquals(Fanfare_air_condition.class.getName(), next.intent.getComponent().getClassName());
		assertEquals("calc_flow_rev", next.intent.getStringExtra("caller"));
		assertEquals(100, next.requestCode);

		// Air Condition stores the new stream before it finishes with Apply: 30 °C, 40 %, 1.1 kg/m³, 1.0 kJ/kgK.
		FF.airStream = "000000003000000000400000000000000000000100000001.1000001.000";
		// The returned intent is empty; the new values reach the screen only through the
		// FF.airStream assignment above.
		shadow.receiveResult(next.intent, Activity.RESULT_OK, new Intent());
		ShadowLooper.idleMainLooper();
		assertEquals("30.0˚C, 40% RH, 0m ASL", text(Fanfare_calculate_flowrate_rev.flowrateInput));
		// 1 m³/s × 10 K × 1.1 × 1.0 = 11.000 kW with the new stream.
		assertEquals("11.000 kW", text(Fanfare_calculate_flowrate_rev.loadOutput));
	}

	@Test
	public void acrTabGivesRoomVolumeAndAirChangesFromDimensionsOrTypedArea() {
		start();
		Fanfare_calculate_flowrate_rev.tabLayout.getTabAt(1).select();
		ShadowLooper.idleMainLooper();
		// Selecting the tab also moves the view pager to page 1.
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertEquals("Width (m)", text(Fanfare_calculate_flowrate_rev.widthLabel));
		Fanfare_calculate_flowrate_rev.widthInput.setText("0.1");
		Fanfare_calculate_flowrate_rev.lengthInput.setText("4");
		Fanfare_calculate_flowrate_rev.heightInput.setText("5");
		Fanfare_calculate_flowrate_rev.depthInput.setText("2.5");
		// 4 × 5 = 20.0, then 20 × 2.5 = 50.0 m³, and 0.1 × 3600 / 50 = 7.2. So the 0.1 entered
		// first acts as a flowrate in m³/s.
		ShadowLooper.idleMainLooper();
		assertEquals("20.0", text(Fanfare_calculate_flowrate_rev.areaInput));
		assertEquals("50.0 m³", text(Fanfare_calculate_flowrate_rev.roomVolumeOutput));
		assertEquals("7.2", text(Fanfare_calculate_flowrate_rev.volumeOutput));
		assertFalse(Fanfare_calculate_flowrate_rev.areaInput.isEnabled());

		// Typed area: width and length are switched off and the area is used.
		Fanfare_calculate_flowrate_rev.areaCheckBox.performClick();
		// The click applies at once; the enabled states are checked without idling the looper.
		assertFalse(Fanfare_calculate_flowrate_rev.lengthInput.isEnabled());
		assertTrue(Fanfare_calculate_flowrate_rev.areaInput.isEnabled());
		Fanfare_calculate_flowrate_rev.areaInput.setText("25");
		ShadowLooper.idleMainLooper();
		// 25 × 2.5 = 62.5 m³, and 0.1 × 3600 / 62.5 = 5.76, shown as 5.8.
		assertEquals("62.5 m³", text(Fanfare_calculate_flowrate_rev.roomVolumeOutput));
		assertEquals("5.8", text(Fanfare_calculate_flowrate_rev.volumeOutput));
		assertEquals(2, FF.acrSel);
	}

	@Test
	public void negativeAirVolumeOrNoTempDifferenceBlanksTheLoad() {
		start();
		// A negative air volume, then a zero differential, each blank the load. The final valid
		// pair shows that the output comes back.
		load("-1", "10");
		assertEquals("", text(Fanfare_calculate_flowrate_rev.loadOutput));
		load("1", "0");
		assertEquals("", text(Fanfare_calculate_flowrate_rev.loadOutput));
		load("1", "10");
		assertEquals("12.216 kW", text(Fanfare_calculate_flowrate_rev.loadOutput));
	}

	@Test
	public void imperialUnitsGiveBtuPerHour() {
		AppState.load(1);
		start();
		assertEquals("Air volume (cfm)", text(Fanfare_calculate_flowrate_rev.tempDiffLabel));
		assertEquals("Temp. differential (˚F)", text(Fanfare_calculate_flowrate_rev.tempDiffLabel2));
		load("2000", "20");
		// 2000 cfm is about 0.944 m³/s and 20 °F is 11.1 K. Multiplied by 1.2 × 1.018 that gives
		// about 12.81 kW, or 43716 Btu/hr.
		assertEquals("43716 Btu/hr", text(Fanfare_calculate_flowrate_rev.loadOutput));
	}
}
