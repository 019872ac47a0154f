/*
 * Drives the fan-motor screen in Robolectric by typing a flowrate and pressure into its static
 * input fields and reading its static output views once the main looper has run. Each test builds
 * a fresh activity through start, then switches tabs or changes entries. It checks the motor
 * power, the chosen standard motor size with its margin, the running, start and stall currents,
 * and whether the Error menu item (id 1) is visible. The shared unit setting is loaded before
 * every test, because the imperial case changes it.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FanmotorTest {

	/**
	 * Set by start; the tests read views through the screen's static fields but still need the
	 * activity for its toolbar, tabs and menu clicks.
	 */
	private Fanfare_fanmotor activity;

	@Before
	public void setUp() {
		// Unit system 0 gives the m³/s and Pa results asserted here; the imperial test reloads
		// with 1, and this resets it for the next test.
		AppState.load(0);
	}

	private void start(String flowrate, String pressure) {
		activity = Robolectric.buildActivity(Fanfare_fanmotor.class).setup().get();
		// Lets work posted during setup run before the entries change, so the text changes below
		// are handled as edits.
		ShadowLooper.idleMainLooper();
		Fanfare_fanmotor.flowrateInput.setText(flowrate);
		Fanfare_fanmotor.pressureInput.setText(pressure);
		// Runs the recalculation queued by the two edits before any assertion reads the outputs.
		ShadowLooper.idleMainLooper();
	}

	private void selectTab(int position) {
		((TabLayout) activity.findViewById(ViewIds.tabLayout)).getTabAt(position).select();
		// Processes the tab change so the chosen tab's views are current before they are read.
		ShadowLooper.idleMainLooper();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	/**
	 * Item 1 turns visible when an entry is refused, and clicking it shows SG1.errorMessage, as
	 * the second test checks.
	 */
	private boolean errorShown() {
		return ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().findItem(1).isVisible();
	}

	@Test
	public void beltDriveGivesPowerMotorSizeMarginAndCurrents() {
		start("2", "600");
		selectTab(1);
		// 600 Pa × 2 m³/s / (80 % fan × 80 % belt × 90 % motor) = 2.08 kW; +10 % → the 3 kW motor.
		assertEquals("2.000 m³/s", text(Fanfare_fanmotor.airVolumeOutput));
		assertEquals("600.0 Pa", text(Fanfare_fanmotor.pressureLossOutput));
		assertEquals("2.08 kW", text(Fanfare_fanmotor.motorPowerOutput));
		assertEquals("3.00 kW", text(Fanfare_fanmotor.motorSizeOutput));
		// The margin is the chosen size over the needed power: 3.00 / 2.08 = 1.44, shown as 44%.
		assertEquals("Motor size (44% margin)", text(Fanfare_fanmotor.motorSizeLabel));
		selectTab(2);
		// 3000 W / (230 V × 0.86 × 90 %) and / (400 V × √3 × 0.86 × 90 %).
		assertEquals("16.9 A", text(Fanfare_fanmotor.singlePhaseCurrentOutput));
		// The start range is six to seven times the running current: 16.85 × 6 = 101.1 and 16.85 ×
		// 7 = 118.0.
		assertEquals("101.1 to 118.0 A", text(Fanfare_fanmotor.singlePhaseStartCurrentOutput));
		assertEquals("33.7 to 39.3 A", text(Fanfare_fanmotor.singlePhaseStallCurrentOutput));
		assertEquals("5.6 A", text(Fanfare_fanmotor.threePhaseCurrentOutput));
		assertEquals("33.6 to 39.2 A", text(Fanfare_fanmotor.threePhaseStartCurrentOutput));
		assertEquals("11.2 to 13.1 A", text(Fanfare_fanmotor.threePhaseStallCurrentOutput));
		assertFalse(errorShown());
	}

	@Test
	public void otherTypeAndDriveTakeTheirEntriesAndRefuseOutOfRangeOnes() {
		start("2", "600");
		// The efficiency entry stays hidden until a fan type that uses it is chosen.
		assertEquals(View.INVISIBLE, Fanfare_fanmotor.fanEfficiencyInput.getVisibility());
		// Positions 6 and 2 are the choices that reveal the efficiency and drive-loss entries, as
		// the two VISIBLE checks below show.
		Fanfare_fanmotor.fanTypeSpinner.setSelection(6);
		Fanfare_fanmotor.driveTypeSpinner.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, Fanfare_fanmotor.fanEfficiencyInput.getVisibility());
		assertEquals(View.VISIBLE, Fanfare_fanmotor.driveLossesInput.getVisibility());

		Fanfare_fanmotor.fanEfficiencyInput.setText("99");
		ShadowLooper.idleMainLooper();
		assertTrue(errorShown());
		// A refused entry blanks the power and the size and drops the margin from the label, so no
		// stale result is left on screen.
		assertEquals("", text(Fanfare_fanmotor.motorPowerOutput));
		assertEquals("", text(Fanfare_fanmotor.motorSizeOutput));
		assertEquals("Motor size", text(Fanfare_fanmotor.motorSizeLabel));
		shadowOf(activity).clickMenuItem(1);
		assertEquals(SG1.errorMessage, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertTrue(SG1.errorMessage.startsWith("Fan efficiency (%)"));

		Fanfare_fanmotor.fanEfficiencyInput.setText("50");
		Fanfare_fanmotor.driveLossesInput.setText("96");
		ShadowLooper.idleMainLooper();
		assertTrue(errorShown());
		assertTrue(SG1.errorMessage.startsWith("Drive losses (%)"));
		// With the drive losses refused, even the air-volume echo is blank, unlike the
		// fan-efficiency case above.
		assertEquals("", text(Fanfare_fanmotor.airVolumeOutput));

		// 1.2 kW / (50 % × 90 % × 90 %) = 2.96 kW; +10 % → the 4 kW motor.
		Fanfare_fanmotor.driveLossesInput.setText("10");
		ShadowLooper.idleMainLooper();
		assertFalse(errorShown());
		assertEquals("2.96 kW", text(Fanfare_fanmotor.motorPowerOutput));
		assertEquals("4.00 kW", text(Fanfare_fanmotor.motorSizeOutput));
	}

	@Test
	public void imperialShowsHorsepowerAndMotorLimitsAreReported() {
		AppState.load(1);
		start("4000", "2");
		// 4000 cfm at 2 in WC: 1.63 kW = 2.19 hp; the 2.2 kW motor shows as 2.95 hp.
		assertEquals("4000 cfm", text(Fanfare_fanmotor.airVolumeOutput));
		assertEquals("2.00 in WC", text(Fanfare_fanmotor.pressureLossOutput));
		assertEquals("2.19 hp", text(Fanfare_fanmotor.motorPowerOutput));
		assertEquals("2.95 hp", text(Fanfare_fanmotor.motorSizeOutput));
		// 2.95 hp / 2.19 hp = 1.35, so a 35% margin, the same ratio the kW values would give.
		assertEquals("Motor size (35% margin)", text(Fanfare_fanmotor.motorSizeLabel));

		selectTab(2);
		// The power factor is shared state in SG1; zeroing it and then editing the pressure forces
		// a recalculation that must report invalid motor data in both current columns.
		SG1.powerFactor = 0;
		Fanfare_fanmotor.pressureInput.setText("3");
		ShadowLooper.idleMainLooper();
		assertEquals("invalid motor data", text(Fanfare_fanmotor.singlePhaseCurrentOutput));
		assertEquals("invalid motor data", text(Fanfare_fanmotor.threePhaseStallCurrentOutput));

		// Over the largest standard motor (500 kW): no selection and no currents.
		Fanfare_fanmotor.flowrateInput.setText("900000");
		ShadowLooper.idleMainLooper();
		assertEquals("No selection", text(Fanfare_fanmotor.motorSizeOutput));
		assertEquals("Motor size", text(Fanfare_fanmotor.motorSizeLabel));
		// With no motor chosen, the currents are left blank rather than marked invalid.
		assertEquals("", text(Fanfare_fanmotor.singlePhaseCurrentOutput));
	}
}
