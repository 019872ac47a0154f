/*
 * Tests the duct limit screen, which shows the flowrate a duct of a given shape and size can carry
 * at a velocity or friction limit. enter() picks the shape first and idles, so the height field's
 * visibility and labels follow it, then types the sizes and sets the limit.
 * recalculateShownFlowrate() feeds the shown flowrate back through FF.computeDuctState to prove
 * the limit is met. Because it overwrites FF.airFlow, any assert on the entered flowrate must come
 * before it. assertError checks the error state and the dialog behind toolbar item 1.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.valnedex.common.sg1.SG1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_limitTest {

	private Fanfare_limit activity;

	private void start(int units) {
		AppState.load(units);
		activity = Robolectric.buildActivity(Fanfare_limit.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private void enter(int shape, String width, String height, boolean velocity, String limit) {
		Fanfare_limit.shapeSpinner.setSelection(shape);
		ShadowLooper.idleMainLooper();
		Fanfare_limit.widthInput.setText(width);
		Fanfare_limit.heightInput.setText(height);
		(velocity ? Fanfare_limit.velocityRadio : Fanfare_limit.frictionRadio).performClick();
		Fanfare_limit.selectionInput.setText(limit);
		ShadowLooper.idleMainLooper();
	}

	// The shown flowrate, back in m³/s, run through the duct calculation again.
	private void recalculateShownFlowrate() {
		String shown = Fanfare_limit.flowrateOutput.getText().toString();
		// Takes the number before the unit and converts it back with FF.flowFactors for the
		// current unit system.
		FF.airFlow = SG1.toDouble(shown.split(" ")[0]) * FF.flowFactors[FF.unitSystem];
		FF.computeDuctState(0, FF.parseMaterialProp(FF.airStream));
	}

	@Test
	public void velocityLimitShowsTheFlowrateAtThatVelocity() {
		start(0);
		double entered = FF.airFlow;
		enter(1, "500", "300", true, "5");
		assertEquals("Width (mm)", Fanfare_limit.diameterLabel.getText().toString());
		// 500 × 300 mm has an equivalent round diameter of 420 mm. π × 0.42² / 4 = 0.1385 m², and
		// × 5 m/s that is 0.693 m³/s.
		assertEquals("0.693 m³/s", Fanfare_limit.flowrateOutput.getText().toString());
		assertEquals("420 mm \u00f8", Fanfare_limit.diameterOutput.getText().toString());
		// The limit screen leaves the flowrate entered elsewhere unchanged.
		assertEquals(entered, FF.airFlow, 0.0);
		recalculateShownFlowrate();
		assertEquals(5.0, FF.velocity, 0.01);
	}

	@Test
	public void frictionLimitOnARoundDuctInImperialUnits() {
		start(1);
		enter(0, "12", "", false, "0.1");
		// A round shape hides the height field.
		assertEquals(View.INVISIBLE, Fanfare_limit.heightInput.getVisibility());
		assertEquals("Diameter (in)", Fanfare_limit.diameterLabel.getText().toString());
		assertFalse(Fanfare_limit.hasError);
		assertTrue(Fanfare_limit.flowrateOutput.getText().toString().endsWith(" cfm"));
		recalculateShownFlowrate();
		// The friction at the shown flowrate, converted back with FF.frictionFactors[1], should
		// equal the 0.1 limit.
		assertEquals(0.1, FF.calcLoss / FF.frictionFactors[1], 0.001);
	}

	private void assertError(String message) {
		assertTrue(Fanfare_limit.hasError);
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(1).isVisible());
		assertEquals("", Fanfare_limit.flowrateOutput.getText().toString());
		assertEquals("", Fanfare_limit.velocityPressureOutput.getText().toString());
		// Item 1 opens the dialog. It is dismissed so that the next error check reads a new
		// dialog.
		shadowOf(activity).clickMenuItem(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains(message));
		dialog.dismiss();
	}

	@Test
	public void invalidHeightOrLiteMaterialShowsTheErrorAndBlanksTheResults() {
		start(0);
		// A 5 mm height is below the 10 mm lower bound.
		enter(1, "500", "5", true, "5");
		assertError("Height must be a number from 10 to 10000.");
		Fanfare_limit.heightInput.setText("300");
		ShadowLooper.idleMainLooper();
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(1).isVisible());
		assertEquals("0.693 m³/s", Fanfare_limit.flowrateOutput.getText().toString());
		// Material position 1 is refused with its own message.
		Fanfare_limit.materialSpinner.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertError("The full material list is not available.");
	}

	@Test
	public void airConditionFieldOpensAirConditionAndShowsItsResult() {
		start(0);
		Fanfare_limit.airConditionInput.performClick();
		ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(100, next.requestCode);
		assertEquals("com.valnedex.fanfare_common.Fanfare_air_condition", next.intent.getComponent().getClassName());
		// The returned intent is empty; the summary shown comes from the FF.airStream set here.
		FF.airStream = "000000003000000000500000000000000000000100000001.2000001.018";
		shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
		assertEquals("30.0\u02daC, 50% RH, 0m ASL", Fanfare_limit.airConditionInput.getText().toString());
	}
}
