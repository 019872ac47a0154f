/*
 * Exercises the individual-duct screen: start picks a duct shape and types a flowrate, width and
 * height, and data() reads the five result fields in the order friction, velocity, diameter,
 * equivalent velocity and velocity pressure. Valid entries are checked either against FF's own
 * computation or against fixed numbers. Invalid ones go through assertError, which needs the Error
 * menu item visible, the message to contain a given phrase and all five results blank. The last
 * test returns results from the flowrate and air-condition screens through the activity-result
 * path and checks that they reach the fields and the numbers.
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
import android.view.View;
import android.widget.EditText;

import com.valnedex.common.sg1.SG1;
import com.valnedex.fanfarelite2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndividualTest {

	private Fanfare_individual activity;

	@Before
	public void setUp() {
		// Metric units for every test; imperialUnitsAndLimits reloads with 1.
		AppState.load(0);
	}

	private void start(int shape, String flowrate, String width, String height) {
		activity = Robolectric.buildActivity(Fanfare_individual.class).setup().get();
		// The shape goes first because it decides which fields and labels apply; round, for
		// example, hides the height.
		select(Fanfare_individual.shapeSpinner, shape);
		enter(flowrate, width, height);
	}

	private void select(android.widget.Spinner spinner, int position) {
		spinner.setSelection(position);
		// Lets the selection listener run before the next step.
		ShadowLooper.idleMainLooper();
	}

	private void enter(String flowrate, String width, String height) {
		Fanfare_individual.flowrateInput.setText(flowrate);
		Fanfare_individual.widthInput.setText(width);
		Fanfare_individual.heightField.setText(height);
		// One idle after all three edits is enough, because the assertions only read the final
		// results.
		ShadowLooper.idleMainLooper();
	}

	private String[] data() {
		EditText[] f = {Fanfare_individual.frictionOutput, Fanfare_individual.velocityOutput, Fanfare_individual.diameterOutput,
				Fanfare_individual.equivalentVelocityOutput, Fanfare_individual.velocityPressureOutput};
		String[] s = new String[f.length];
		for (int i = 0; i < f.length; i++) s[i] = f[i].getText().toString();
		return s;
	}

	private boolean menuItemShown(int id) {
		// Idles first so that a menu change queued by the last edit or tab switch has been
		// applied.
		ShadowLooper.idleMainLooper();
		return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id).isVisible();
	}

	private void assertError(String message) {
		assertTrue(menuItemShown(1));
		assertTrue(SG1.errorMessage, SG1.errorMessage.contains(message));
		// Every result is cleared on error, so Arrays.toString of five empty strings gives this.
		assertEquals("[, , , , ]", Arrays.toString(data()));
	}

	@Test
	public void rectangularDuctShowsFfsValuesOnTheDataTab() {
		start(1, "0.48", "400", "200");
		assertFalse(menuItemShown(1));
		assertEquals("Width (mm)", Fanfare_individual.widthLabel.getText().toString());
		String[] shown = data();
		// FF's own computation for the same section.
		FF.airFlow = 0.48;
		FF.ductWidth = 400;
		FF.ductHeight = 200;
		// Rectangular is spinner position 1 on the screen but ductShape 2 in FF.
		FF.ductShape = 2;
		FF.roughness = FF.lookupCoefficient(1);
		FF.computeDuctState(0, FF.parseMaterialProp(FF.airStream));
		// Friction and velocity are compared with FF's results rather than fixed strings, so the
		// screen only has to agree with FF.
		assertEquals(SG1.format(FF.calcLoss, FF.frictionDecimals[0]) + " Pa/m", shown[0]);
		assertEquals(SG1.format(FF.velocity, 1) + " m/s", shown[1]);
		assertEquals("305 mm \u00f8", shown[2]);
		// The mean velocity of the rectangle: 0.48 / (0.4 × 0.2) = 6.0 m/s.
		assertEquals("6.0 m/s", shown[3]);
		// ½ × 1.2 × 6.0² = 21.6 Pa.
		assertEquals("21.6 Pa", shown[4]);
		// The Data tab hides the Flowrate item.
		((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
		assertFalse(menuItemShown(2));
		((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
		assertTrue(menuItemShown(2));
	}

	@Test
	public void roundDuctHidesTheHeightAndAsksForTheDiameter() {
		start(0, "0.5", "300", "");
		assertEquals(View.INVISIBLE, Fanfare_individual.heightField.getVisibility());
		assertEquals(View.INVISIBLE, Fanfare_individual.heightLabel.getVisibility());
		assertEquals("Diameter (mm)", Fanfare_individual.widthLabel.getText().toString());
		String[] shown = data();
		assertEquals("300 mm \u00f8", shown[2]);
		// 0.5 / (π × 0.15²) = 7.07, shown as 7.1; the equivalent velocity is the same because the
		// duct is already round.
		assertEquals("7.1 m/s", shown[1]);
		assertEquals("7.1 m/s", shown[3]);
		assertFalse(menuItemShown(1));
	}

	@Test
	public void flatOvalNarrowerThanHighIsAnError() {
		start(2, "0.5", "400", "200");
		assertFalse(menuItemShown(1));
		// Swapping the width and height makes the flat oval taller than it is wide.
		enter("0.5", "200", "400");
		assertError("For flat-oval ducts, the width cannot be less than the height");
		// The Error item shows the message.
		((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
		ShadowLooper.idleMainLooper();
		assertEquals(SG1.errorMessage, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void sizesFlowratesAndMaterialsOutsideTheLimitsAreErrors() {
		// Each entry set breaks one limit and the next replaces it, so each assertError sees only
		// the newest message: a 5 mm width, a 10001 mm height, 1.5 m³/s over the Lite flowrate
		// limit, then a valid set before the second material.
		start(1, "0.5", "5", "200");
		assertError("Width/Diameter");
		enter("0.5", "400", "10001");
		assertError("Height");
		enter("1.5", "400", "200");
		assertError("Lite");
		enter("0.5", "400", "200");
		assertFalse(menuItemShown(1));
		select(Fanfare_individual.materialSpinner, 1);
		assertError("material");
	}

	@Test
	public void imperialUnitsAndLimits() {
		AppState.load(1);
		start(1, "2000", "16", "8");
		assertEquals("Flowrate (cfm)", Fanfare_individual.flowrateLabel.getText().toString());
		String[] shown = data();
		// 2000 cfm over 16 × 8 / 144 = 0.889 ft² gives 2250 fpm.
		assertEquals("2250 fpm", shown[3]);
		assertEquals("0.31 in WC", shown[4]);
		enter("2000", "401", "8");
		assertError("Width/Diameter");
		// 2300 cfm is over the Lite flowrate limit in imperial units.
		enter("2300", "16", "8");
		assertError("Lite");
	}

	@Test
	public void flowrateAndAirConditionScreensFillTheFields() {
		start(1, "0.48", "400", "200");
		ShadowActivity shadow = shadowOf(activity);
		((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(2, 0);
		// Toolbar item 2 has just started the flowrate calculator, which is expected with request
		// code 120.
		ShadowActivity.IntentForResult flowrate = shadow.getNextStartedActivityForResult();
		assertEquals("com.valnedex.fanfare_common.Fanfare_calculate_flowrate", flowrate.intent.getComponent().getClassName());
		assertEquals(120, flowrate.requestCode);
		// The returned "flowrate" extra is copied into the input, and 0.8 / (0.4 × 0.2) = 10.0
		// m/s.
		shadow.receiveResult(flowrate.intent, Activity.RESULT_OK, new Intent().putExtra("flowrate", "0.8"));
		assertEquals("0.8", Fanfare_individual.flowrateInput.getText().toString());
		assertEquals("10.0 m/s", data()[3]);

		Fanfare_individual.airConditionInput.performClick();
		ShadowActivity.IntentForResult air = shadow.getNextStartedActivityForResult();
		assertEquals("com.valnedex.fanfare_common.Fanfare_air_condition", air.intent.getComponent().getClassName());
		assertEquals(100, air.requestCode);
		// The caller extra tells the air-condition screen which screen opened it.
		assertEquals("individual_in", air.intent.getStringExtra("caller"));
		// The air-condition screen leaves its result in FF.airStream rather than in the returned
		// intent, so the test sets it before returning with null data.
		FF.airStream = "      25.0        60       100         1      1.15     1.018";
		shadow.receiveResult(air.intent, Activity.RESULT_OK, null);
		assertEquals(FF.formatSummary(FF.airStream), Fanfare_individual.airConditionInput.getText().toString());
		// The new density reaches the velocity pressure: ½ × 1.15 × 10² = 57.5 Pa.
		assertEquals("57.5 Pa", data()[4]);
	}
}
