/*
 * Tests the duct sizing screen. From a flowrate and a velocity or friction it finds a round
 * diameter, or for a rectangle or flat oval the other side that gives the same equivalent
 * diameter. It also lists rounded size options. start() builds the screen and sets shape, input
 * mode and both values before one idle. errorShown() idles and then reads toolbar item 1, so it is
 * also where several tests let pending text changes run. Toolbar item 2 and the air condition
 * field open other screens for a result, and their returns are applied on the way back.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_sizeTest {

	private Fanfare_size activity;

	@Before
	public void metric() {
		AppState.load(0);
	}

	// Starts the screen and enters shape (spinner position), flowrate and velocity.
	private void start(int shape, String flowrate, String velocity) {
		activity = Robolectric.buildActivity(Fanfare_size.class, new Intent()).setup().get();
		Fanfare_size.inputSpinner1.setSelection(shape);
		Fanfare_size.inputRadio1.performClick();
		Fanfare_size.inputField1.setText(flowrate);
		Fanfare_size.inputField2.setText(velocity);
		ShadowLooper.idleMainLooper();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	private static double number(TextView view) {
		// Takes the leading number of a value with a unit, such as 357 from "357 mm".
		return Double.parseDouble(text(view).split(" ")[0]);
	}

	private boolean errorShown() {
		ShadowLooper.idleMainLooper();
		return ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().findItem(1).isVisible();
	}

	@Test
	public void inputGivesTheRequiredDiameterByFrictionOrVelocity() {
		start(0, "0.5", "5");
		// Velocity: the circle that carries 0.5 m³/s at 5 m/s.
		assertEquals(SG1.format(1000 * Math.sqrt(2 / (Math.PI * 5)), 0) + " mm", text(Fanfare_size.ductField1));
		// sqrt(4 × 0.5 / (π × 5)) = 0.357 m, so 357 mm. The velocity field echoes the entered 5.0
		// m/s.
		assertEquals("5.0 m/s", text(Fanfare_size.ductField3));
		Fanfare_size.inputRadio2.performClick();
		Fanfare_size.inputField2.setText("1.2");
		ShadowLooper.idleMainLooper();
		// Friction mode uses FF.diameterForFriction for the same 0.5 m³/s at 1.2 Pa/m.
		assertEquals(SG1.format(FF.diameterForFriction(0.5, 1.2), 0) + " mm", text(Fanfare_size.ductField1));
		assertEquals("1.2 Pa/m", text(Fanfare_size.ductField4));
		assertFalse(errorShown());
	}

	@Test
	public void aFixedSideGivesTheOtherSideOfTheRequiredEquivalentDiameter() {
		start(1, "0.5", "5");
		// 357 mm is the round size for 0.5 m³/s at 5 m/s, which each shape below must match.
		double required = 1000 * Math.sqrt(2 / (Math.PI * 5));
		Fanfare_size.ductDepth.setText("250");
		ShadowLooper.idleMainLooper();
		assertEquals("Height (mm)", text(Fanfare_size.ductLabel1));
		double width = number(Fanfare_size.ductField1);
		// A fixed 250 mm depth gives a width whose equivalent diameter is within 1 mm of 357.
		assertEquals(required, FF.equivalentDiameter(width, 250, 2, FF.velCalcMethod), 1.0);
		assertEquals(SG1.format(required, 0) + " mm \u00f8", text(Fanfare_size.ductField2));
		// Flat-oval with the major axis fixed: the minor axis is found.
		Fanfare_size.inputSpinner1.setSelection(2);
		ShadowLooper.idleMainLooper();
		Fanfare_size.ductRadio1.performClick();
		Fanfare_size.ductDepth.setText("600");
		ShadowLooper.idleMainLooper();
		assertEquals("Minor axis", text(Fanfare_size.ductLabel2));
		double minor = number(Fanfare_size.ductField1);
		// The found minor axis is smaller than the 600 mm major axis.
		assertTrue(minor < 600);
		assertEquals(required, FF.equivalentDiameter(600, minor, 3, FF.velCalcMethod), 1.0);
		// The seek bar steps by 25 mm for a fixed minor axis.
		Fanfare_size.ductRadio2.performClick();
		// With the minor axis fixed the bar moves in 25 mm steps, so progress 437 shows as 425.
		Fanfare_size.ductSeekBar.setProgress(437);
		assertEquals("425", text(Fanfare_size.ductDepth));
		// A side too large for the diameter has no result.
		Fanfare_size.ductDepth.setText("500");
		// A 500 mm side admits no duct with a 357 mm equivalent diameter, so the result is blank
		// and the message quotes that diameter.
		assertEquals("", text(Fanfare_size.ductField1));
		assertTrue(errorShown());
		assertTrue(SG1.errorMessage.contains("equivalent diameter of 357 mm"));
	}

	@Test
	public void optionsRoundTheSizeToTheChosenStep() {
		// Set before start so the screen opens on the 25 mm step.
		FF.depthResolution = 2;
		start(1, "0.5", "5");
		Fanfare_size.ductDepth.setText("250");
		((TabLayout) activity.findViewById(ViewIds.tabLayout)).getTabAt(2).select();
		ShadowLooper.idleMainLooper();
		// The exact computed side, before any rounding.
		double width = Fanfare_size.sizedSide;
		assertEquals("25 mm", Fanfare_size.optionSpinner.getSelectedItem());
		// The two options bracket the exact width, rounded down and up to 25 mm.
		assertEquals(SG1.format(Math.floor(width / 25) * 25, 0) + " mm", text(Fanfare_size.optionField1));
		assertEquals(SG1.format(Math.ceil(width / 25) * 25, 0) + " mm", text(Fanfare_size.optionField2));
		// The larger duct is slower and has less friction.
		assertTrue(number(Fanfare_size.optionField3) > 5 && number(Fanfare_size.optionField4) < 5);
		assertTrue(number(Fanfare_size.optionField5) > number(Fanfare_size.optionField6));
		// Spinner position 2 sets FF.depthResolution to 3, a 10 mm step.
		Fanfare_size.optionSpinner.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals(3, FF.depthResolution);
		assertEquals(SG1.format(Math.ceil(width / 10) * 10, 0) + " mm", text(Fanfare_size.optionField2));
	}

	@Test
	public void invalidEntriesShowTheErrorAndBlankTheResults() {
		// A zero velocity lies outside the range from 0.01 to 100.
		start(0, "0.5", "0");
		assertTrue(errorShown());
		assertEquals("", text(Fanfare_size.ductField1));
		shadowOf(activity).clickMenuItem(1);
		assertEquals("Selection value must be a number from 0.01 to 100.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// errorShown() idles, so the corrected value is applied before the check.
		Fanfare_size.inputField2.setText("5");
		assertFalse(errorShown());
		// Lite: only the first material, and a flowrate of up to 1 m³/s.
		Fanfare_size.inputSpinner2.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertTrue(errorShown());
		assertTrue(SG1.errorMessage.contains("material"));
		Fanfare_size.inputSpinner2.setSelection(0);
		// 1.5 m³/s is above the 1.000 m³/s limit the message quotes.
		Fanfare_size.inputField1.setText("1.5");
		assertTrue(errorShown());
		assertEquals("Fanfare Lite takes a flowrate of up to 1.000 m³/s.", SG1.errorMessage);
	}

	@Test
	public void imperialUnitsAndTheFlowrateAndAirConditionScreens() {
		AppState.load(1);
		start(0, "1000", "1000");
		assertEquals("Flowrate (cfm)", text(Fanfare_size.inputSummary));
		// 1000 cfm at 1000 fpm: a circle of 1 ft² is 13.5 in across.
		assertEquals("13.5 in", text(Fanfare_size.ductField1));
		ShadowActivity shadow = shadowOf(activity);
		shadow.clickMenuItem(2);
		Intent flowrate = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Fanfare_calculate_flowrate.class.getName(), flowrate.getComponent().getClassName());
		// The bare "2000" extra is written into the flowrate field and sizing runs again.
		shadow.receiveResult(flowrate, Activity.RESULT_OK, new Intent().putExtra("flowrate", "2000"));
		ShadowLooper.idleMainLooper();
		assertEquals("2000", text(Fanfare_size.inputField1));
		// 2000 cfm at 1000 fpm needs 2 ft²: sqrt(8 / π) = 1.596 ft, or 19.1 in.
		assertEquals("19.1 in", text(Fanfare_size.ductField1));
		Fanfare_size.inputField3.performClick();
		ShadowActivity.IntentForResult airCondition = shadow.getNextStartedActivityForResult();
		assertEquals(100, airCondition.requestCode);
		assertEquals(Fanfare_air_condition.class.getName(), airCondition.intent.getComponent().getClassName());
		FF.airStream = "      25.0        60       100         1      1.15     1.018";
		shadow.receiveResult(airCondition.intent, Activity.RESULT_OK, new Intent());
		// Compared with FF.formatSummary of the same stream rather than a fixed string, so the
		// test does not depend on the summary format.
		assertEquals(FF.formatSummary(FF.airStream), text(Fanfare_size.inputField3));
	}
}
