/*
 * Checks the fan heat gain screen. It turns fan pressure, fan type, drive, motor location and
 * motor efficiency into an air temperature rise, shown in °C or °F. start() loads the unit setting
 * before building the activity, since labels and conversions follow it. enter() sets the three
 * spinners and idles before typing, so recalculation on the typed values uses the chosen options.
 * Results are read both from the output field and from values the screen leaves in FF.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.valnedex.common.sg1.SG1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fanfare_fangainTest {

	private Fanfare_fangain activity;

	private void start(int units) {
		AppState.load(units);
		activity = Robolectric.buildActivity(Fanfare_fangain.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The efficiency argument goes into flowEdit. The spinners are idled first so that the typed
	 * values are computed with the selected type, drive and location.
	 */
	private void enter(int type, int drive, int location, String pressure, String efficiency) {
		Fanfare_fangain.fanTypeSpinner.setSelection(type);
		Fanfare_fangain.driveSpinner.setSelection(drive);
		Fanfare_fangain.motorLocationSpinner.setSelection(location);
		ShadowLooper.idleMainLooper();
		Fanfare_fangain.pressureEdit.setText(pressure);
		Fanfare_fangain.flowEdit.setText(efficiency);
		ShadowLooper.idleMainLooper();
	}

	private String result() {
		return Fanfare_fangain.efficiencyEdit.getText().toString();
	}

	@Test
	public void centrifugalFanBeltDriveMotorInTheAirStream() {
		start(0);
		enter(0, 0, 1, "500", "90");
		assertEquals(1, FF.fanEffCatFlag);
		assertEquals(1, FF.ductMatFlag);
		assertEquals(2, FF.motorLoc);
		// 500 Pa / (0.8 drive × 0.8 fan × 1231.2 J/m³K × 0.9 motor) = 0.705 K.
		assertEquals(0.705, FF.motorRating, 0.001);
		// The 0.705 K rise is shown to two places in °C as 0.71.
		assertEquals("0.71 \u02daC", result());
		assertEquals("Fan pressure (Pa)", Fanfare_fangain.pressureLabel.getText().toString());
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(1).isVisible());
	}

	@Test
	public void motorOutOfTheAirStreamDirectDriveAndImperialUnits() {
		start(0);
		enter(0, 0, 1, "500", "90");
		// Moves only the motor out of the air stream; the other entries are kept.
		Fanfare_fangain.motorLocationSpinner.setSelection(0);
		ShadowLooper.idleMainLooper();
		// Out of the air stream the fan efficiency goes halfway to 100 %: 0.9.
		assertEquals("0.63 \u02daC", result());
		Fanfare_fangain.driveSpinner.setSelection(1);
		ShadowLooper.idleMainLooper();
		// Direct drive drops the 0.8 drive factor: 500 / (0.9 × 1231.2 × 0.9) = 0.501, shown as
		// 0.50.
		assertEquals("0.50 \u02daC", result());
		// The cabinet fan is computed at the 35 % its label shows.
		Fanfare_fangain.fanTypeSpinner.setSelection(2);
		ShadowLooper.idleMainLooper();
		// The motor is still out of the air stream, so 35 % goes halfway to 100 %: (0.35 + 1) / 2
		// = 0.675, with direct drive and 0.9 motor efficiency.
		assertEquals(500 / (0.675 * 1231.2 * 0.9), FF.motorRating, 1e-9);

		// Starting again with units 1 rebuilds the screen in imperial.
		start(1);
		assertEquals("Fan pressure (in WC)", Fanfare_fangain.pressureLabel.getText().toString());
		enter(0, 0, 1, "2", "90");
		// The 2 in WC entry is converted with FF.pressureFactors[1] before use.
		assertEquals(2 * FF.pressureFactors[1], FF.motorPress, 1e-9);
		// K × 9/5 = °F difference.
		assertEquals(SG1.format(FF.motorRating * 1.8, 2) + " \u02daF", result());
	}

	@Test
	public void invalidPressureShowsTheErrorAndBlanksTheResult() {
		start(0);
		enter(0, 0, 1, "500", "90");
		double kept = FF.motorPress;
		// Text that is not a number sets the error, blanks the result and leaves the stored
		// pressure unchanged.
		Fanfare_fangain.pressureEdit.setText("abc");
		ShadowLooper.idleMainLooper();
		assertEquals("", result());
		assertTrue(Fanfare_fangain.hasError);
		assertEquals(kept, FF.motorPress, 0.0);
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(1).isVisible());
		shadowOf(activity).clickMenuItem(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Fan pressure must be a number from 0.01 to 10000."));
		dialog.dismiss();
		Fanfare_fangain.pressureEdit.setText("500");
		ShadowLooper.idleMainLooper();
		// A valid pressure recomputes the result and hides the error item.
		assertEquals("0.71 \u02daC", result());
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(1).isVisible());
	}
}
