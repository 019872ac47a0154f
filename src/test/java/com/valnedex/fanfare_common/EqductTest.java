/*
 * Exercises Fanfare_eqduct under Robolectric. Duct 1 gives an equivalent diameter from the shape
 * and sides the user enters. Duct 2 solves for the missing side that gives the same diameter.
 * Expected values come from FF.equivalentDiameter with the current method, so the tests check how
 * the screen wires and formats results rather than the formula itself. The error state is read as
 * the visibility of toolbar menu item 1.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import com.valnedex.common.sg1.SG1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EqductTest {

	private Fanfare_eqduct activity;

	@Before
	public void start() {
		AppState.load(0);
	}

	private void open() {
		activity = Robolectric.buildActivity(Fanfare_eqduct.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	// Duct 1: shape and sides, as a user enters them.
	private void duct1(int position, String width, String height) {
		// The shape change is processed before the sizes are typed, so the sizes are computed for
		// the new shape.
		Fanfare_eqduct.inputShapeSpinner.setSelection(position);
		ShadowLooper.idleMainLooper();
		Fanfare_eqduct.inputDiameterEdit.setText(width);
		Fanfare_eqduct.inputAspectEdit.setText(height);
		ShadowLooper.idleMainLooper();
	}

	// Duct 2 tab: shape and fixed side.
	private void duct2(int position, String side) {
		((TabLayout) activity.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
		Fanfare_eqduct.duct2ShapeSpinner.setSelection(position);
		ShadowLooper.idleMainLooper();
		Fanfare_eqduct.duct2FlowEdit.setText(side);
		ShadowLooper.idleMainLooper();
	}

	private boolean errorShown() {
		ShadowLooper.idleMainLooper();
		return ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().findItem(1).isVisible();
	}

	private static double number(String text) {
		// Keeps the part before the first space, so "307 mm ø" becomes 307.
		return Double.parseDouble(text.split(" ")[0]);
	}

	@Test
	public void duct1GivesTheEquivalentDiameterOfItsSides() {
		open();
		duct1(1, "400", "200");
		double de = FF.equivalentDiameter(400, 200, 2, FF.velCalcMethod);
		assertEquals(SG1.format(de, 0) + " mm \u00f8", Fanfare_eqduct.outputWidthEdit.getText().toString());
		assertEquals(SG1.format(de, 0), Fanfare_eqduct.duct2VelocityEdit.getText().toString());
		assertFalse(errorShown());
	}

	@Test
	public void duct2FindsTheOtherSideWithTheSameEquivalentDiameter() {
		open();
		duct1(1, "400", "200");
		double de = number(Fanfare_eqduct.outputWidthEdit.getText().toString());
		duct2(1, "250");
		double other = number(Fanfare_eqduct.duct2DimensionEdit.getText().toString());
		// The tolerance of 1.0 covers the whole-millimetre rounding of both displayed values.
		assertEquals(de, FF.equivalentDiameter(250, other, 2, FF.velCalcMethod), 1.0);
		assertEquals(SG1.format(250 * other * 1e-6, 3) + " m\u00b2", Fanfare_eqduct.duct2AreaEdit.getText().toString());
		// Flat oval with its height fixed: the result is the width.
		Fanfare_eqduct.duct2ShapeSpinner.setSelection(2);
		ShadowLooper.idleMainLooper();
		Fanfare_eqduct.duct2RangeButton2.performClick();
		Fanfare_eqduct.duct2FlowEdit.setText("150");
		other = number(Fanfare_eqduct.duct2DimensionEdit.getText().toString());
		// For flat oval, the width goes first and the fixed height of 150 goes second, with shape
		// code 3.
		assertEquals(de, FF.equivalentDiameter(other, 150, 3, FF.velCalcMethod), 1.0);
		assertFalse(errorShown());
	}

	@Test
	public void invalidSizesShowTheErrorItemAndBlankResults() {
		// Setting ductCategory before opening lets the test check that invalid shapes leave it
		// unchanged.
		FF.ductCategory = 5;
		open();
		duct1(1, "400", "abc");
		assertTrue(errorShown());
		assertEquals("", Fanfare_eqduct.outputWidthEdit.getText().toString());
		// The error message starts with the name of the field that failed to parse.
		assertTrue(SG1.errorMessage.startsWith("Height"));
		// Flat oval narrower than it is high
		duct1(2, "200", "300");
		assertTrue(errorShown());
		assertTrue(SG1.errorMessage.contains("flat-oval"));
		// The shape is not saved as a duct-data section.
		assertEquals(5, FF.ductCategory);
		duct1(2, "300", "200");
		assertFalse(errorShown());
		// A fixed side too large for the target
		duct2(1, "9000");
		assertTrue(errorShown());
		assertEquals("", Fanfare_eqduct.duct2DimensionEdit.getText().toString());
	}

	@Test
	public void seekBarStepsInMetricAndImperial() {
		open();
		duct1(1, "400", "200");
		duct2(2, "100");
		// With a metric maximum of 2500, progress 1730 shows as 1700, a multiple of 100. After the
		// second range button, 180 shows as 175, a multiple of 25.
		assertEquals(2500, Fanfare_eqduct.duct2FlowSeekBar.getMax());
		Fanfare_eqduct.duct2FlowSeekBar.setProgress(1730);
		assertEquals("1700", Fanfare_eqduct.duct2FlowEdit.getText().toString());
		Fanfare_eqduct.duct2RangeButton2.performClick();
		Fanfare_eqduct.duct2FlowSeekBar.setProgress(180);
		assertEquals("175", Fanfare_eqduct.duct2FlowEdit.getText().toString());

		// Reloading the state in imperial units and reopening the activity makes the screen read
		// the new units.
		AppState.load(1);
		open();
		duct1(1, "16", "8");
		// The sides in inches are multiplied by 25.4 before the call (16 in becomes 406.4 mm), and
		// the result is divided by 25.4 to get inches again.
		double de = FF.equivalentDiameter(16 * 25.4, 8 * 25.4, 2, FF.velCalcMethod) / 25.4;
		assertEquals(SG1.format(de, 1) + " in \u00f8", Fanfare_eqduct.outputWidthEdit.getText().toString());
		duct2(1, "");
		assertEquals(100, Fanfare_eqduct.duct2FlowSeekBar.getMax());
		Fanfare_eqduct.duct2FlowSeekBar.setProgress(13);
		// In imperial units the maximum is 100, and progress 13 shows as 12.
		assertEquals("12", Fanfare_eqduct.duct2FlowEdit.getText().toString());
		double other = number(Fanfare_eqduct.duct2DimensionEdit.getText().toString());
		// The tolerance of 0.1 inch matches the one-decimal display of the diameter.
		assertEquals(de, FF.equivalentDiameter(12 * 25.4, other * 25.4, 2, FF.velCalcMethod) / 25.4, 0.1);
	}
}
