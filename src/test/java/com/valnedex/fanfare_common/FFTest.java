package com.valnedex.fanfare_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valnedex.common.sg1.SG1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FFTest {

	private Context context;

	@Before
	public void loadTables() {
		context = RuntimeEnvironment.getApplication();
		AppState.load(1);
	}

	@Test
	public void initUnitTablesLoadsTheDuctTableAndTheDefaultPreferences() {
		assertEquals(6, FF.ductCount);
		assertEquals(1, SG1.units);
		assertEquals(3, FF.unitSystem);
		assertEquals(0.9438414346389807, FF.airFlow, 1e-12);
		// Imperial: the inch sections 2, 4 and 6 are enabled.
		assertEquals(0, FF.enabledFlags[1]);
		assertEquals(1, FF.enabledFlags[2]);
		assertEquals(2, FF.ductFlags[3]);
		assertEquals(3, FF.ductFlags[5]);
		assertEquals(FF.rowOffsets[2] - FF.rowOffsets[1], FF.rowCount);
		assertEquals(63, FF.diameterMm[1]);
	}

	// Select from List (round), Duct Data saves Rectangular, the main screen is recreated, Duct
	// Data saves Circular again: Select from List must list the round section, not the rows the
	// recreation's forced load read.
	@Test
	public void tableFollowsTheSectionAfterTheMainScreenIsRecreated() {
		// Imperial: section 2 is Circular in, 4 Rectangular in.
		FF.ductCategory = 2;
		FF.buildDuctTable();
		int firstRound = FF.widthArray[1];
		FF.ductCategory = 4;
		FF.handlePreferences(1, context);
		FF.initUnitTables(context);
		FF.ductCategory = 2;
		FF.buildDuctTable();
		assertEquals(firstRound, FF.widthArray[1]);
		assertEquals(FF.rowOffsets[3] - FF.rowOffsets[2], FF.rowCount);
	}

	// The selected row is the first one whose velocity or friction rate is at or under the limit.
	private void assertFirstRowUnderLimit(int section, int material, int selection, double limit) {
		FF.ductCategory = section;
		FF.ductShape = FF.ductFlags[section];
		FF.material = material;
		FF.roughness = FF.lookupCoefficient(material);
		FF.selCatNom = selection;
		FF.nomLoss = limit;
		FF.airFlow = 0.5;
		int row = FF.buildDuctTable();
		row = FF.selectDuctRow(row, 1);
		int first = 0;
		for (int i = FF.firstRow; i <= FF.lastRow && first == 0; i++) {
			FF.computeDuctState(i, FF.parseMaterialProp(FF.airStream));
			if ((selection == 1 ? FF.velocity : FF.calcLoss) <= limit * 1.01) first = i;
		}
		// The search ends on the last row over the limit; the list starts 38 rows before it.
		assertEquals(Math.max(1, first - 39), FF.firstRow);
		// Rectangular rows move on to the first of the next four with an aspect ratio of 3.5 or less.
		int expected = first;
		for (int i = first; FF.ductShape != 1 && i < Math.min(FF.rowCount, first + 5); i++) {
			if ((double) FF.widthArray[i] / FF.heightArray[i] <= 3.5) {
				expected = i;
				break;
			}
		}
		HashMap selected = (HashMap) FF.rowList.get(row - 1);
		assertEquals("\u00bb", selected.get("sel1"));
		assertEquals(SG1.format(FF.widthArray[expected], 0) + (FF.ductShape == 1 ? "\u00f8" : " x"), selected.get("width"));
		assertEquals(FF.ductShape == 1 ? "" : SG1.format(FF.heightArray[expected], 0), selected.get("height"));
	}

	@Test
	public void buildDuctTableSelectsTheFirstRowUnderTheLimit() {
		AppState.load(0);
		FF.airStream = "000000002000000000500000000000000000000100000001.2000001.018";
		assertFirstRowUnderLimit(1, 1, 1, 5.0);
		assertFirstRowUnderLimit(1, 1, 2, 1.0);
		assertFirstRowUnderLimit(3, 1, 1, 5.0);
		assertFirstRowUnderLimit(3, 1, 2, 1.0);
		assertFirstRowUnderLimit(4, 8, 2, 0.5);
		assertEquals("Pa/m", ((HashMap) FF.headerList.get(0)).get("dp"));
	}

	@Test
	public void savedPreferencesLoadBack() {
		SG1.units = 0;
		FF.unitSystem = 1;
		FF.material = 4;
		FF.ductWidth = 300;
		FF.airStream = "      25.0        60       100         1      1.15     1.018";
		FF.handlePreferences(1, context);
		SG1.units = 1;
		FF.unitSystem = 3;
		FF.material = 1;
		FF.ductWidth = 0;
		FF.handlePreferences(2, context);
		assertEquals(0, SG1.units);
		assertEquals(1, FF.unitSystem);
		assertEquals(4, FF.material);
		assertEquals(300.0, FF.ductWidth, 0);
		assertEquals(1.15, FF.parseField41(FF.airStream), 1e-9);
	}

	@Test
	public void computeFanPowerGivesTheWorkedExampleAndTheNextStandardMotor() {
		// 500 Pa, 1 m³/s, 70 % fan, direct drive, 90 % motor: 0.5 / 0.63 ≈ 0.79 kW.
		FF.motorPress = 500;
		FF.motorFlowRate = 1;
		FF.fanEffCat = 7;
		FF.powerEff = 70;
		FF.ductMatType = 2;
		SG1.motorEfficiency = 90;
		SG1.motorMargin = 10;
		FF.computeFanPower();
		assertEquals(0.7937, FF.fanPower, 1e-4);
		// 0.87 kW with the 10 % margin: the next standard rating is 1.1 kW.
		assertEquals(1.1, SG1.motorSize, 0);
		FF.motorFlowRate = 1000;
		FF.computeFanPower();
		assertEquals(-1, SG1.motorSize, 0);
	}

	@Test
	public void checkLicenseRefusesOtherMaterialsInLite() {
		FF.material = 1;
		assertTrue(FF.checkLicense());
		FF.material = 2;
		assertFalse(FF.checkLicense());
		assertTrue(SG1.errorMessage.contains("material"));
		assertEquals(2200.0, FF.unitFactor(), 0);
	}
}
