/*
 * Tests the duct list screen, which lists duct sizes for a flowrate and marks with "»" in its sel1
 * column the row that meets the chosen velocity. open loads the unit system, records a screen size
 * in FF and builds the activity. enter chooses a rectangular duct with velocity selection and
 * types the two values, which the screen also copies into FF's shared fields. Rows are read as
 * maps from the result list's adapter, and menu items sort, subtract flowrate, open the flowrate
 * calculator and show the error, with item 3 as the Error item. Invalid input must leave the list
 * empty.
 */
package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valnedex.common.sg1.SG1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

	private Fanfare_list activity;

	private void open(int units) {
		// 0 is metric and 1 imperial, as the m³/s and cfm/fpm checks show.
		AppState.load(units);
		// Screen size in px, as Fanfare_main records it.
		FF.spareIntQ = 720;
		// Screen height; with spareIntQ it is set before build so the screen can size its list.
		FF.spareIntR = 1280;
		activity = Robolectric.buildActivity(Fanfare_list.class).setup().get();
		idle();
	}

	private static void idle() {
		ShadowLooper.idleMainLooper();
	}

	// Rectangular duct, velocity selection, as a user types it.
	private void enter(String flowrate, String selection) {
		// Position 1 is rectangular, stored as FF.ductShape 2.
		Fanfare_list.shapeSpinner.setSelection(1);
		idle();
		Fanfare_list.velocityRadio.performClick();
		// With velocity chosen, the second field holds the velocity limit, which the screen stores
		// in FF.nomLoss.
		Fanfare_list.inputField2.setText(selection);
		Fanfare_list.flowrateInput.setText(flowrate);
		idle();
	}

	/**
	 * Gives the index of the row marked "»", or -1 when none is; callers pass the result straight
	 * to row.
	 */
	private int markedRow() {
		ListView list = Fanfare_list.resultListView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("\u00bb".equals(row(i).get("sel1"))) return i;
		}
		return -1;
	}

	private Map<?, ?> row(int i) {
		// Each row is a map from column keys such as width, height, v and sel1 to display strings.
		return (Map<?, ?>) Fanfare_list.resultListView.getAdapter().getItem(i);
	}

	private boolean errorShown() {
		Toolbar toolbar = (Toolbar) activity.findViewById(ViewIds.toolbar);
		return toolbar.getMenu().findItem(3).isVisible();
	}

	/**
	 * Depth-first search for the first EditText under v, used to reach the entry in a dialog that
	 * has no known id.
	 */
	private static EditText findEdit(View v) {
		if (v instanceof EditText) return (EditText) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = findEdit(((ViewGroup) v).getChildAt(i));
				if (e != null) return e;
			}
		}
		return null;
	}

	@Test
	public void velocitySelectionMarksTheRowThatMeetsTheLimitAndShowsIt() {
		open(0);
		enter("0.5", "6");
		assertEquals(2, FF.ductShape);
		assertEquals(0.5, FF.airFlow, 1e-9);
		assertEquals(6.0, FF.nomLoss, 1e-9);
		int marked = markedRow();
		// The width column carries a trailing " x", so a 300 × 300 duct shows as "300 x" and
		// "300".
		assertEquals("300 x", row(marked).get("width"));
		assertEquals("300", row(marked).get("height"));
		// The v column is the velocity through the 328 mm equivalent round: 0.5 / (π × 0.164²) =
		// 5.92, shown as 5.9, under the 6 m/s limit.
		assertEquals("5.9", row(marked).get("v"));
		assertEquals(1, Fanfare_list.summaryListView.getAdapter().getCount());
		// The marked row is scrolled into view.
		ListView list = Fanfare_list.resultListView;
		assertTrue(marked >= list.getFirstVisiblePosition() && marked <= list.getLastVisiblePosition());
		assertFalse(errorShown());
	}

	@Test
	public void listTabSortsByWidthKeepsTheMarkAndLongPressShowsTheDuct() {
		open(0);
		enter("0.5", "6");
		((TabLayout) activity.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
		idle();
		assertEquals("Duct Data", activity.getSupportActionBar().getTitle());
		// Item 5 re-sorts the rows by width.
		shadowOf(activity).clickMenuItem(5);
		idle();
		ListView list = Fanfare_list.resultListView;
		int previous = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String text = ((String) row(i).get("width")).replace(" x", "");
			// Rows with a blank width take the previous width, so they pass the non-decreasing
			// check.
			int width = text.isEmpty() ? previous : Integer.parseInt(text);  // the blank end rows
			assertTrue(width >= previous);
			previous = width;
		}
		// The mark must follow the same duct after sorting, not stay at its old index.
		int marked = markedRow();
		assertEquals("300 x", row(marked).get("width"));
		assertEquals("300", row(marked).get("height"));

		list.getOnItemLongClickListener().onItemLongClick(list, null, marked, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String text = shadowOf(dialog).getMessage().toString();
		assertTrue(text, text.startsWith("300 x300"));
		assertTrue(text, text.contains("Equiv \u00f8:    328 mm"));
		// The mean velocity uses the rectangle itself: 0.5 / 0.09 = 5.56 m/s, and ½ × 1.2 × 5.56²
		// = 18.5 Pa.
		assertTrue(text, text.contains("Mean vel:  5.6 m/s"));
		assertTrue(text, text.contains("Vel press: 18.5 Pa"));
	}

	@Test
	public void subtractingMoreThanTheFlowrateGivesZero() {
		open(0);
		enter("0.5", "6");
		// Item 2 opens a dialog whose amount the negative button subtracts from the flowrate.
		shadowOf(activity).clickMenuItem(2);
		android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		findEdit(dialog.getWindow().getDecorView()).setText("0.8");
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// 0.5 − 0.8 would be negative; the result is held at zero and shown with three decimals.
		assertEquals("0.000", Fanfare_list.flowrateInput.getText().toString());
		// A zero flowrate is out of range: the Error item shows and the rows go.
		assertTrue(errorShown());
		assertEquals(0, Fanfare_list.resultListView.getAdapter().getCount());
	}

	@Test
	public void calculateFlowrateAndAirConditionResultsFillTheFields() {
		open(0);
		enter("0.5", "6");
		ShadowActivity shadow = shadowOf(activity);
		shadow.clickMenuItem(1);
		ShadowActivity.IntentForResult calc = shadow.getNextStartedActivityForResult();
		assertEquals("com.valnedex.fanfare_common.Fanfare_calculate_flowrate", calc.intent.getComponent().getClassName());
		assertEquals(120, calc.requestCode);
		// The returned "flowrate" extra replaces the entry and, after the idle, FF.airFlow.
		shadow.receiveResult(calc.intent, Activity.RESULT_OK, new Intent().putExtra("flowrate", "0.750"));
		idle();
		assertEquals("0.750", Fanfare_list.flowrateInput.getText().toString());
		assertEquals(0.75, FF.airFlow, 1e-9);

		// On this screen diameterInput opens the air-condition screen, and its text shows the air
		// summary.
		Fanfare_list.diameterInput.performClick();
		ShadowActivity.IntentForResult air = shadow.getNextStartedActivityForResult();
		assertEquals("com.valnedex.fanfare_common.Fanfare_air_condition", air.intent.getComponent().getClassName());
		assertEquals(100, air.requestCode);
		// Air Condition leaves its result in FF.airStream: 30 ˚C, 60 % RH, 500 m.
		FF.airStream = "        30        60       500" + FF.airStream.substring(30);
		// The record keeps everything after its first three ten-character fields; the returned
		// intent carries nothing, so the screen must read FF.airStream.
		shadow.receiveResult(air.intent, Activity.RESULT_OK, new Intent());
		idle();
		assertEquals("30.0\u02daC, 60% RH, 500m ASL", Fanfare_list.diameterInput.getText().toString());
	}

	@Test
	public void invalidFlowrateAndLiteLimitShowTheErrorAndNoRows() {
		open(1);
		// In imperial units the limit is in fpm; an 18 × 8 in duct is 1.0 ft², so 1000 cfm gives
		// 1000 fpm, under 1200.
		enter("1000", "1200");
		assertFalse(errorShown());
		assertEquals("fpm", Fanfare_list.velocityRadio.getText().toString());
		assertEquals("18 x", row(markedRow()).get("width"));
		assertEquals("8", row(markedRow()).get("height"));
		assertTrue(Fanfare_list.resultListView.getAdapter().getCount() > 70);

		// Non-numeric text clears the rows during setText itself, which the next line checks
		// before any idle.
		Fanfare_list.flowrateInput.setText("abc");
		// The list learns of the cleared rows at once, not at its next layout.
		assertEquals(0, Fanfare_list.resultListView.getCount());
		idle();
		assertTrue(errorShown());
		assertEquals(0, Fanfare_list.resultListView.getAdapter().getCount());
		assertTrue(SG1.errorMessage, SG1.errorMessage.startsWith("Flowrate"));

		// Lite takes up to 2200 cfm.
		Fanfare_list.flowrateInput.setText("2500");
		// The idle lets the new flowrate be checked against the Lite limit before the error state
		// is read.
		idle();
		assertTrue(errorShown());
		assertTrue(SG1.errorMessage, SG1.errorMessage.contains("2200 cfm"));
		shadowOf(activity).clickMenuItem(3);
		assertEquals(SG1.errorMessage, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void secondMaterialInLiteShowsTheErrorAndNoRows() {
		open(0);
		enter("0.5", "6");
		Fanfare_list.materialSpinner.setSelection(1);
		idle();
		// Spinner position 1 is stored as FF.material 2.
		assertEquals(2, FF.material);
		assertTrue(errorShown());
		assertEquals(0, Fanfare_list.resultListView.getAdapter().getCount());
		assertTrue(SG1.errorMessage, SG1.errorMessage.contains("material list"));
	}
}
