/*
 * Sizes ventilation ducts and fans using static fields that every method reads and writes.
 * initUnitTables must run first: it reads the section index, fills the unit conversion tables,
 * restores preferences and then force-loads the duct table. computeDuctState is the core step:
 * from airFlow and either the typed duct or a table row, it sets velocity, velocityCheck and
 * friction loss. solveFlow bisects on airFlow through computeDuctState. buildDuctTable finds the
 * row at the nominal limit, fills rowList with a window of formatted rows and returns the selected
 * position, which selectDuctRow re-sorts and remaps. Further helpers give moist-air properties,
 * equivalent diameters, fan and motor power, and save or load settings in SharedPreferences.
 */
package com.valnedex.fanfare_common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valnedex.common.sg1.SG1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

/**
 * Every shown member is static, and results pass between methods through the fields below rather
 * than return values, so the solvers and table builders overwrite airFlow, velocity, calcLoss and
 * related fields as they run.
 */
public class FF extends Activity {
	
	public static int ductCount, selCatNom, selCatMax;
	public static int motorLoc, ductMatType, ductMatFlag, fanEffCat, fanEffCatFlag;
	public static int selOrder, velCalcMethod, rowCount;
	/**
	 * Cache keys for loadDuctTable; -999 matches no real category, unit mode or method, so the
	 * first call always reads the table.
	 */
	public static int lastSection = -999, lastUnitSystem = -999, lastCalcMethod = -999;
	public static int material, ductShape, ductCategory;
	public static int unitSystem, firstRow, lastRow;
	public static int spareIntQ, spareIntR, spareIntS, spareIntT;
	public static int acrSel;
	/**
	 * rowList holds one HashMap per displayed duct with keys width, height, dp and v, plus
	 * optional sel1/sel2 markers; buildDuctTable and selectDuctRow rebuild it and end it with two
	 * blank rows.
	 */
	static public ArrayList rowList = new ArrayList();
	static public HashMap currentRow = new HashMap();
	static public ArrayList headerList = new ArrayList();
	static public HashMap headerRow = new HashMap();
	/**
	 * Indexed from 1 by section number; rowOffsets uses entries up to ductCount+1, so with 11
	 * slots ductCount can be at most 9.
	 */
	static public int[] shapeIndexList = new int[11], shapeIndexMap = new int[11], enabledFlags = new int[11],
			ductFlags = new int[11], rowOffsets = new int[11];

	/**
	 * Row data for the loaded section, filled from index 1 to rowCount by loadDuctTable: widths
	 * and heights in mm, areaArray in mm², and diameterMm the diameter of a circle with that area.
	 */
	public static int[] diameterMm = new int[500];
	public static long[] areaArray = new long[500];
	public static int[] widthArray = new int[500];
	public static int[] heightArray = new int[500];

	public static String airStream, summaryTitle, summarySubtitle;
	public static double systemLoad, stdAirDensity, airFlow, ductWidth, ductHeight;
	public static double ductArea, calcLoss, velocity, velocityCheck, hydraulicDiameter;
	public static double roughness, marginValue;
	public static double nomLoss, maxLoss, ductMatEff, fanPower, powerEff, motorFlowRate, motorRating, motorPress;
	public static double stdSa, flowSa, loadSa, marSa;
	
	public static double acrAirVolume, airVolume, acrWidth, acrLength, acrHeight, acrArea;
	public static int depthResolution;
	public static boolean acrWarn;
	public static double spareValueL;
	/**
	 * In the two-entry unit tables below, index 0 is the metric unit and index 1 the imperial one;
	 * code shows a value as base/factor, as buildDuctTable does.
	 */
	static public String[] spareUnitsA = new String[2], tempUnits = new String[3];
	static public String[] motorPowerUnits = new String[2], velocityUnits = new String[2], frictionUnits = new String[2],
			coolingUnits = new String[2];
	public static double[] velocityFactors = new double[2], spareFactorsE = new double[2];
	public static String[] sectionNames = new String[11], lengthUnits = new String[2];
	public static double[] motorPowerFactors = new double[2], frictionFactors = new double[2], coolingFactors = new double[2];
	public static double[] tempFactors = new double[2], lengthFactors = new double[2], flowFactors = new double[4],
			pressureFactors = new double[2];
	public static int[] lengthDecimals = new int[2], frictionDecimals = new int[2], pressureDecimals = new int[2],
			velocityDecimals = new int[2], tempDecimals = new int[2];
	/**
	 * Flow tables have four entries, indexed by unitSystem 0..3.
	 */
	static public String[] pressureUnits = new String[2], flowUnits = new String[4];
	static public int[] flowDecimals = new int[4];
	static public String[] specVolUnits = new String[2], tempScaleUnits = new String[2];
	public static double[] specVolFactors = new double[2];
	static public String[] massUnits = new String[2], depthUnits = new String[2], areaUnits = new String[2],
			volumeUnits = new String[2], areaPerLengthUnits = new String[2], conductivityUnits = new String[2];
	public static double[] massFactors = new double[2], depthFactors = new double[2], areaFactors = new double[2],
			volumeFactors = new double[2], areaPerLengthFactors = new double[2], conductivityFactors = new double[2];
	static public String[] uCoefUnits = new String[2], powerUnits = new String[2], densityUnits = new String[2];
	public static double[] uCoefFactors = new double[2], powerFactors = new double[2], densityFactors = new double[2];
	static public int[] densityDecimals = new int[2];
	public static final byte[] SALT = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	// Standard motor ratings in kW (IEC series).
	static final double[] MOTOR_SIZES = {0.06, 0.09, 0.12, 0.18, 0.25, 0.37, 0.55, 0.75, 1.1, 1.5, 2.2, 3, 4, 5.5, 7.5,
			11, 15, 18.5, 22, 30, 37, 45, 55, 75, 90, 110, 132, 160, 200, 250, 315, 355, 400, 450, 500};
	// Largest flowrate (m³/s) a duct carries at its limit (Duct Capacity).
	public static double limitFlowrate;

	// Solve for flow rate.
	static public double solveFlow(double vFactor) {

		double[] fontSize = new double[100];
		// The bracket runs from 0 to 999999999 m³/s; from a first midpoint of 5e8, about 46
		// halvings reach 1e-5, well inside the 100 slots.
		double x1 = 0, x2 = 999999999, precision = .00001;

		if (selCatMax == 1) {
			precision = .0001;
		}

		// Slot 0 is never compared; the first test compares slot 2 with slot 1, which still holds
		// 0.
		fontSize[0] = -999;
		int i = 1;
		do {
			i++;
			fontSize[i] = (x2 + x1) / 2;

			airFlow = fontSize[i];
			// Each trial sets the shared airFlow before computeDuctState, so on return airFlow
			// holds the last trial value rather than the caller's flow.
			computeDuctState(0, vFactor);

			// Continue bisection.
			if ((selCatMax == 1 && maxLoss > velocity)
					|| (selCatMax == 2 && maxLoss > calcLoss)) {  
				// While the limit still exceeds the computed velocity (selCatMax 1) or loss
				// (selCatMax 2), the flow can rise, so the lower bound moves up; any other
				// selCatMax always lowers the upper bound, driving the result toward 0.
				x1 = fontSize[i];
			} else {
				x2 = fontSize[i];
			}
		} while (Math.abs(fontSize[i] - fontSize[i - 1]) > precision);  // Exit when precise enough.

		return fontSize[i];
	}

	// Solve for circular duct diameter.
	static public double diameterForFriction(double off, double vFactor) {

		// Bisection on diameter in mm over 0..10000; about 16 halvings reach the 0.2 mm precision,
		// inside the 50 slots.
		double[] fontSize = new double[50];
		double density = 1.2;
		double x1 = 0, x2 = 10000., precision = .2, velocity, calcLoss, area, velPressure;

		double fR = 0, dZ = 0;
		fontSize[2] = -999;
		int i = 2;

		double rough = lookupCoefficient(material);
		// vf scales the friction loss by the air-stream field that starts at column 31.
		double vf = parseMaterialProp(airStream);

		do {
			i++;
			fontSize[i] = (x2 + x1) / 2;

			// The diameter is in mm, so it is scaled to m before taking the area; off (m³/s) over
			// that area gives velocity in m/s.
			area = Math.PI * Math.pow(fontSize[i] * .001, 2.0) / 4.0;
			velocity = off / area;

			// 66.4·d·v is the Reynolds number of standard air with d in mm and v in m/s, so dZ is
			// 68/Re and fR = 0.11·(68/Re + ε/d)^0.25.
			dZ = 68. / (66.4 * fontSize[i] * velocity);
			fR = Math.pow(dZ + (rough / fontSize[i]), .25) * 0.11;

			if (fR < 0.018) {  // Modified Colebrook.
				fR = fR * .85 + .0028;
			}

			velPressure = dynamicPressure(velocity, density);

			if (velCalcMethod == 3 && material == 1) {
				// Power law in imperial terms: off/flowFactors[3] gives cfm, d/lengthFactors[1]
				// gives inches, and frictionFactors[1] turns inches of water per 100 ft into Pa/m.
				calcLoss = .109136 * Math.pow((off / flowFactors[3]), 1.90d) / 
				Math.pow((fontSize[i] / lengthFactors[1]), 5.02d);
				calcLoss = calcLoss * vf * frictionFactors[1];								
			} else {
				// Darcy form: f·1000/d (d in mm) times velocity pressure gives Pa per metre.
				calcLoss = fR * 1000. * vf * velPressure / fontSize[i];
			}

			// Continue bisection.
			if (vFactor < calcLoss) {
				// Loss falls as diameter grows, so a computed loss above the target means the duct
				// is too small and the lower bound moves up.
				x1 = fontSize[i];
			} else {
				x2 = fontSize[i];
			}
		} while (Math.abs(fontSize[i] - fontSize[i - 1]) > precision);  // Exit when precise enough.

		if (Math.abs(fontSize[i] - fontSize[i - 1]) > 5.) return -1;

		return fontSize[i];
	}

	// Humidity ratio from temperature, saturation pressure and total pressure.
	public static double humidityRatio(double temp, double pws, double p) {

		double x, y;
		if (temp < 11.0) {
			// x is a piecewise-linear factor by temperature band; at 20 °C it is 0.0000132·20 +
			// 1.004205 = 1.004469.
			x = -.0000073 * temp + 1.004440;
		} else if (temp < 26.0) {
			x = .0000132 * temp + 1.004205;
		} else {
			x = .0000405 * temp + 1.003497;
		}
		// pws and p must share units; a negative result, as when x·pws exceeds p, is clamped to 0.
		y = .62197 * x * pws / (p - x * pws);
		return Math.max(y, 0.0);
	}

	// Specific volume of moist air.
	public static double specificVolume(double temp, double pw, double w, double p) {

		double v, x, y, z, k, s = 82.0567, m = 28.966;  // s is ideal gas constant. m is molecular weight of air.

		if (temp < 12.0) {
			// x = 0.62197/(0.62197 + w) is the dry-air mole fraction for humidity ratio w, used by
			// the low-temperature form below 12 °C.
			x = .62197 / (.62197 + w);
			z = (1.45 - .097 * temp + .32 * Math.pow(temp / 100, 2.0)) * .001;
			if (temp <= 0) {
				y = 6.318 - .1622 * temp;
			} else if (temp <= 10) {
				y = 6.318 - .1105 * temp;
			} else {
				y = 6.076 - .0863 * temp;
			}
			if (temp <= 0) {
				k = 4.56 - .083 * temp;
			} else if (temp <= 30) {
				k = 4.43 - .069 * temp;
			} else {
				k = 4.084 - 0.057 * temp;
			}
			k = k * 0.0001 * Math.pow(x, 2.0);
			v = y * Math.pow(1 - x, 2.0) + (.001 * (101.325 / p) * (s * (273.15 + temp) / (m * (101.325 - pw) / 101.325))
					- k + z * 2 * .01 * x * (1 - x));
		} else {
			// Ideal-gas form with p in kPa: at 20 °C, w = 0 and p = 101.325 it gives
			// 0.2871·293.15/101.325 ≈ 0.831 m³/kg.
			v = .2871 * (273.15 + temp) * (1.0 + 1.6078 * w) / p;
		}
		return v;
	}

	// Convert flow with the given factors; dirFlag selects the direction.
	public static double convertFlow(double flow, double percent, double ca, double rho1, double rho2, boolean dirFlag) {

		double v, y;

		// y is 1 plus percent/100, so 10 gives 1.1; the two branches are inverses, so converting
		// with dirFlag false and then true under the same arguments returns the original flow.
		y = 1.0 + .01 * percent;
		if (dirFlag) {
			v = y * flow / (ca * rho1 * rho2);
		} else {
			v = flow * ca * rho1 * rho2 / y;
		}
		return v;
	}

	// Area of selected type of duct.
	private static  double sectionArea(double x, double y, int shape) {

		// Any shape other than 1 (circle of diameter x), 2 (rectangle x by y) or 3 (flat oval with
		// major axis x and minor axis y) returns -999.
		double area = -999;
		switch (shape) {
		case 1:
			area = Math.pow(x, 2.0) * 0.25 * Math.PI;
			break;
		case 2:
			area = x * y;
			break;
		case 3:
			// For 500 by 200 this gives π·200²/4 + 300·200 ≈ 31416 + 60000 = 91416.
			area = Math.pow(y, 2.0) * Math.PI / 4. + ((x - y) * y);  // Area of oval is area of rectangle plus two semicircles.
			break;

		default:
			break;
		}
		return area;
	}

	// Equivalent diameter of selected type of duct.
	static double equivalentDiameter(double x, double y, int shape, int method) {

		double area, z, v;
		// -999 marks an unknown shape; shape 1 breaks without assigning, so a circle returns its
		// diameter x unchanged.
		v = -999;
		z = x + y;
		double v1 = x - y;
		double v2 = x * y;
		switch (shape) {
		case 1:
			break;
		case 2:
			switch (method) {
			case 1:
				// Method 1 is 1.265·(ab)^0.6/(a+b)^0.2; the default, 1.30·(ab)^0.625/(a+b)^0.25,
				// gives about 305 for 400 by 200 (1.30·80000^0.625/600^0.25).
				v = 1.265 * Math.pow(Math.pow(v2, 3) / z, 0.2);
				break;
			default:
				v = 1.30 * Math.pow(v2, .625) / Math.pow(z, 0.25);
				break;
			}
			x = v;
			break;
		case 3:
			area = sectionArea(x, y, shape);
			switch (method) {
			case 1:
				// πy + 2(x − y) is the oval perimeter, and the area comes from sectionArea.
				v = 1.453 * Math.pow(Math.pow(area, 3.0) / (Math.PI * y + 2 * v1), .2);
				break;
			default:
				v = 1.55 * Math.pow(area, 0.625) / Math.pow(Math.PI * y + 2 * v1, .25);
				break;
			}
			x = v;
			break;
		default:
			x = v;
			break;
		}

		return x;
	}

	// Roughness of the selected material.
	public static double lookupCoefficient(int idx) {

		double rough;
		// Each table holds 14 six-character entries (a five-character value and a space), so a
		// start of idx*6−5 lines up with entry idx, e.g. idx 3 starts at 13; SG1.units 0 selects
		// the first table and any other value the second.
		if (SG1.units == 0) {
			rough = SG1.toDouble(SG1.mid("0.090 0.030 0.050 1.300 5.000 1.300 0.250 6.000 2.000 0.030 0.040 1.000 0.050 1.000 ",
					idx * 6 - 5, 6));
		} else {
			rough = SG1.toDouble(SG1.mid("0.090 0.030 0.033 1.300 5.000 1.650 0.250 6.000 2.000 0.030 0.030 1.000 0.033 1.000 ",
					idx * 6 - 5, 6));      		
		}
		return rough;
	}

	// Numeric interpolation of duct size given other data.
	public static double solveDiameter(int shape, double area, double otherdim, int format) {
		// Finds the free dimension whose equivalent diameter matches the value passed as area,
		// using the same formulas as equivalentDiameter with velCalcMethod as the method.
		double x1, x2, precision = .2;
		double[] product = new double[100];
		double prod;

		// A rectangle's free side is searched from otherdim/20 to otherdim·20; for shape 3, format
		// 1 searches the minor axis up to just above otherdim as the major, otherwise the major
		// axis from just below otherdim as the minor.
		if (shape == 3) {
			if (format == 1) {
				x1 = 0.;
				x2 = otherdim + .01;
			} else {
				x1 = otherdim - .01;
				x2 = otherdim * 20.;
			}
		} else {
			x1 = otherdim / 20.;
			x2 = otherdim * 20.;
		}
		int i = 2;
		double nul = 0.;

		product[2] = -999;

		do {
			i++;
			product[i] = (x2 + x1) / 2.;
			prod = product[i] * otherdim;
			// Shape 2 takes the rectangle formulas; every other shape takes the flat-oval ones.
			if (shape == 2) {
				switch (velCalcMethod) {
				case 1:
					nul = Math.pow(Math.pow(prod, 3) / (product[i] + otherdim), .2) * 1.265; 
					break;
				default:
					nul = Math.pow(prod, .625) * 1.3 / Math.pow(product[i] + otherdim, .25);
					break;	
				}	  		  	  		  
			} else {
				if (format == 1) {
					double z = otherdim - product[i];
					double area1 = sectionArea(otherdim, product[i], shape);
					switch (velCalcMethod) {
					case 1:
						// prod + b²(π/4 − 1) equals the oval area πb²/4 + (a − b)b, so this is
						// 1.453·A^0.6/P^0.2 written out.
						nul = Math.pow(Math.pow(prod + Math.pow(product[i], 2.0) * (Math.PI / 4.0 - 1.0), 3.0)
								/ (Math.PI * product[i] + 2 * z), .2) * 1.453;
						break;
					default:
						nul = 1.55 * Math.pow(area1, .625) / Math.pow(Math.PI * product[i] + 2 * z, .25);
						break;
					}

				} else {
					double z = product[i] - otherdim;
					double area1 = sectionArea(product[i], otherdim, shape);
					switch (velCalcMethod) {
					case 1:
						nul = Math.pow(Math.pow(prod + Math.pow(otherdim, 2.0) * (Math.PI / 4.0 - 1.0), 3.0)
								/ (Math.PI * otherdim + 2 * z), .2) * 1.453;
						break;
					default:
						nul = 1.55 * Math.pow(area1, .625) / Math.pow(Math.PI * otherdim + 2 * z, .25);
						break;
					}
				}
			}

			// Continue bisection.
			if (area <= nul) {
				x2 = product[i];
			} else {
				x1 = product[i];
			}
		} while (Math.abs(product[i] - product[i - 1]) > precision);  // Exit when precise enough.

		// A miss by more than 1 means the target lay outside the bracket, and this is reported as
		// -1.
		if (Math.abs(nul - area) > 1.) return -1;

		return product[i];
	}

	// Parse duct data field from air stream data.
	public static double parseMaterialProp(String s) {

		// Reads the 10-character field that starts at column 31 of the air-stream record.
		double dbl = SG1.toDouble(SG1.mid(s, 31, 10));

		return dbl;
	}

	// Create the summary table.
	public static int buildDuctTable() {

		double fR, dZ, spValuePa, velPressure, loss, rowVelocity;
		int i, min, max, mid, prev, l;
		String s01;

		// Table window around the search result.
		int[] k = new int[6];
		int[] p = new int[6];
		// The window reaches up to k[3] = 38 rows before the limit row and spans p[3] = 76 rows
		// past firstRow, so it shows at most 77 rows.
		k[1] = 16;
		k[2] = 27;
		k[3] = 38;
		p[1] = k[1] + 5 + 11;
		p[2] = k[2] + 5 + 11 + 11;
		p[3] = k[3] + 5 + 11 + 11 + 11;
		String str[] = new String[4];

		loadDuctTable(ductCategory, false);

		double vF = parseMaterialProp(airStream);

		// The limit gets a 1% tolerance, so nomLoss 6 becomes 6.06.
		spValuePa = nomLoss * 1.01;  // Nominal limit with 1% tolerance.

		// Binary search for the row at the nominal limit.
		int i1 = 0;
		min = 1;
		max = rowCount;
		prev = -1;
		// Binary search over rows 1..rowCount on the premise that values fall as the row index
		// rises; it ends when a midpoint repeats, leaving i1 near the first row within the limit.
		while (i1 != prev) {
			mid = (min + max) / 2;
			// airFlow in m³/s times 1e6, divided by an area in mm², gives m/s.
			rowVelocity = 1000000. * airFlow / areaArray[mid];

			dZ = 68. / (66.4 * diameterMm[mid] * rowVelocity);
			fR = Math.pow(dZ + (roughness / diameterMm[mid]), 0.25) * 0.11;
			if (fR < 0.018) {   // Modified Colebrook expression.
				fR = fR * 0.85 + 0.0028;
			}

			velPressure = dynamicPressure(rowVelocity, 1.2);

			// Calculate friction loss per meter or foot.
			if (velCalcMethod == 3 && material == 1) {
				loss = .109136 * Math.pow((airFlow / flowFactors[3]), 1.90d) / Math.pow((diameterMm[mid] / lengthFactors[1]), 5.02d)
						* vF * frictionFactors[1];
			} else {
				loss = fR * 1000. * velPressure * vF / diameterMm[mid];
			}

			// A row over the limit (velocity for selCatNom 1, loss for 2) moves the search toward
			// later rows.
			if ((selCatNom == 1 && rowVelocity > spValuePa)
					|| (selCatNom == 2 && loss > spValuePa)) { 
				min = mid;
			} else {
				max = mid;
			}
			prev = i1;
			i1 = mid;
		}   // Exit if current and previous midpoint are the same.

		// With rowCount 200, i1 = 100 gives rows 62..138; i1 = 190 gives lastRow 200, and firstRow
		// moves back to 124 so the window stays 77 rows long when the table allows.
		firstRow = Math.max(1, i1 - k[3]);
		lastRow = Math.min(rowCount, firstRow + p[3]);
		firstRow = Math.min(rowCount, lastRow - p[3]);
		firstRow = Math.max(firstRow, 1);
		headerList.clear();
		rowList.clear();

		// Compile arrays for the displays in an ArrayList.
		i1 = 0;
		for (i = firstRow; i <= lastRow; i++) {

			// computeDuctState sets the shared velocity and calcLoss for this row before the
			// checks and formatting below use them.
			computeDuctState(i, vF);
			
			// i1 becomes the 1-based window position of the first row within the limit, and stays
			// 0 if no row is.
			if (i1 == 0) {
				if (selCatNom == 1) {
					if (velocity <= spValuePa) {
						i1 = i - firstRow + 1;
					}
				} else if (calcLoss <= spValuePa) {
					i1 = i - firstRow + 1;
				}
			}

			if (ductShape == 1) {
				l = 0;
				s01 = "\u00f8";
			} else {
				// Width decimals are 0 for circular and rectangular ducts; a flat oval gets 1
				// unless SG1.units is 0.
				l = ductShape == 2 ? 0 : SG1.units == 0 ? 0 : 1;
				s01 = " x";
			}
			// Row values use SG1.units as the index into two-entry tables, so it must be 0 or
			// 1. The summary title below uses unitSystem, which runs 0..3.
			str[0] = SG1.format(widthArray[i] / lengthFactors[SG1.units], l) + s01;
			if (ductShape == 1) {
				str[1] = "";
			} else {
				str[1] = SG1.format(heightArray[i] / lengthFactors[SG1.units], 0);
			}

			str[2] = SG1.format(calcLoss / frictionFactors[SG1.units], 2);
			str[3] = SG1.format(velocity / velocityFactors[SG1.units], velocityDecimals[SG1.units]);

			// Each row gets a fresh map; only the selected row also gets the » and « markers.
			currentRow = new HashMap();
			if (i1 == i - firstRow + 1 ) {
				currentRow.put("sel1", "\u00bb");
				currentRow.put("sel2", "\u00ab");
			}
			currentRow.put("width", str[0]);
			currentRow.put("height", str[1]);
			currentRow.put("dp", str[2]);
			currentRow.put("v", str[3]);
			rowList.add(currentRow);
		}		

		// The same blank map is added twice to end the list; selectDuctRow removes both before
		// sorting.
		currentRow = new HashMap();
		currentRow.put("width", "");
		currentRow.put("height", "");
		currentRow.put("dp", "");
		currentRow.put("v", "");
		rowList.add(currentRow);
		rowList.add(currentRow);

		headerRow = new HashMap();
		if (ductShape == 1) {
			headerRow.put("width", "Dia");
			headerRow.put("height", "");
		} else {
			headerRow.put("width", "Width");
			headerRow.put("height", "Height");
		}
		headerRow.put("dp", frictionUnits[SG1.units]);  		  
		headerRow.put("v", velocityUnits[SG1.units]);
		headerList.add(headerRow);

		// Move the selection to the first of the next rows with an aspect ratio of at most 3.5.
		if (i1 == 0) i1 = lastRow - firstRow + 1;
		// The scan covers the selected row and up to four rows after it, stopping one short of
		// rowCount; e.g. firstRow 62 and i1 39 scan table rows 100..103.
		max = Math.min(rowCount, firstRow + i1 - 1 + 5) - 1;
		if (ductShape != 1) {
			for (i = firstRow + i1 - 1; i <= max; i++) {
				// The first row with width/height at most 3.5 takes the markers from the old
				// selection, and i1 follows it.
				if ((double) widthArray[i] / (double) heightArray[i] <= 3.5) {
					min = i - firstRow + 1;
					currentRow = (HashMap) rowList.get(i1 - 1);
					currentRow.put("width", currentRow.get("width"));  // Get old value.
					currentRow.put("height", currentRow.get("height"));
					currentRow.put("dp", currentRow.get("dp"));
					currentRow.put("v", currentRow.get("v"));
					currentRow.put("sel1", "");
					currentRow.put("sel2", "");
					rowList.set(i1 - 1, currentRow);
					currentRow = (HashMap) rowList.get(min - 1);
					currentRow.put("width", currentRow.get("width"));  // Get old value.
					currentRow.put("height", currentRow.get("height"));
					currentRow.put("dp", currentRow.get("dp"));
					currentRow.put("v", currentRow.get("v"));
					currentRow.put("sel1", "»");
					currentRow.put("sel2", "«");
					rowList.set(min - 1, currentRow);
					i1 = min;
					break;
				}
			}
		}


		// Summary (Duct Selection) data.
		if (ductShape != 1) {
			summaryTitle = "Duct Data";
			// Flow is shown in the unit picked by unitSystem; e.g. unitSystem 3 uses the cfm
			// factor and label.
			summarySubtitle = "@ " + SG1.format(airFlow / flowFactors[unitSystem], flowDecimals[unitSystem]) + " " + flowUnits[unitSystem];
		} else {
			summaryTitle = "Duct Data @ " + SG1.format(airFlow / flowFactors[unitSystem], flowDecimals[unitSystem]) + " " + flowUnits[unitSystem];
			summarySubtitle = "";
		}
		// Returns the 1-based position of the selected row within rowList.
		return i1;
	}

	// Resort list according to parameter and then select the row.
	static public int selectDuctRow(int i1, int order) {

		int high, jump, i, j, k, t, temp;
		boolean ch;

		String[] s = new String[100];
		int[] p = new int[100];
		int im = 5;
		String[][] q = new String[100][im];

		// Circular lists are left in table order.
		if (ductShape == 1) return i1;  // Circular duct.

		// Drop the extra final entries.
		rowList.remove(rowList.size() - 1);
		rowList.remove(rowList.size() - 1);

		selOrder = order;
		String orderF = "";
		String orderV = "";

		// Orders 0 and 1 key on velocity, then loss; order 2 on width, then height; order 3 on
		// height, then width. Order 1 sorts descending and every other order ascending.
		switch (order) {
		case 0:
			orderF = "dp"; orderV = "v";
			break;
		case 1:
			orderF = "dp"; orderV = "v";
			break;
		case 2:
			orderF = "height"; orderV = "width";
			break;
		case 3:
			orderF = "width"; orderV = "height";
			break;
		default:
			break;
		}

		// Copy table strings into the sort structure.
		i = 1;
		ListIterator it = rowList.listIterator();

		while (it.hasNext()) {
			// p records each row's original position so rows and the selection can be remapped
			// after sorting; slot 0 of s is kept for swaps, leaving room for 99 rows.
			p[i] = i;
			HashMap row = (HashMap) it.next();
			// Each key joins the two fields, with "x" removed and each padded to 5 by SG1.pad;
			// spaces, including padding, become "0" before the keys are compared as strings.
			s[i] = SG1.pad(((String) row.get(orderV)).replace("x", "").trim(), 5)
					+ SG1.pad(((String) row.get(orderF)).replace("x", "").trim(), 5);
			s[i] = s[i].replace(" ", "0");
			q[i][1] = (String) row.get("width");
			q[i][2] = (String) row.get("height");
			q[i][3] = (String) row.get("dp");
			q[i][4] = (String) row.get("v");
			i++;
		}

		// Comb sort.
		k = i - 1; 
		// Gaps shrink by 1/1.3 with truncation; for 77 rows they run 59, 45, 34, 26, 20, 15, 11,
		// 8, 6, 4, 3, 2, 1.
		jump = k;

		for (t = 1; t < 1000; t++) {

			jump = (int) (jump * .769231);  // == 1. / 1.3
			if (jump == 0) {
				jump = 1;
			} else if (jump == 9 || jump == 10) {  // Combsort11 gap rule.
				jump = 11;
			}
			ch = false;
			high = k - jump;
			for (j = 1; j <= high; j++) {
				i = j + jump;
				if (order == 1) {
					if (s[j].compareTo(s[i]) < 0)  { 
						s[0] = s[j]; s[j] = s[i]; s[i] = s[0]; 
						temp = p[j]; p[j] = p[i]; p[i] = temp; 
						ch = true; 
					} 
				} else {
					if (s[j].compareTo(s[i]) > 0)  { 
						s[0] = s[j]; s[j] = s[i]; s[i] = s[0]; 
						temp = p[j]; p[j] = p[i]; p[i] = temp; 
						ch = true; 
					} 
				}
			} 
			// Sorting stops after a gap-1 pass with no swaps; t caps it at 999 passes.
			if ((jump == 1) && !ch) break;
		}

		for (i = 1; i <= k; i++) {
			// The originally selected row is found by its original position, so the markers follow
			// it to its new place.
			if (p[i] == i1) {    // Adjust logical row selection.
				i1 = i;
				break;
			}
		}

		// Copy data back to view structure.
		rowList.clear();
		for (i = 1; i <= k; i++) {
			currentRow = new HashMap();
			if (i == i1) {
				currentRow.put("sel1", "»");
				currentRow.put("sel2", "«");
			}
			currentRow.put("width", q[p[i]][1]);
			currentRow.put("height", q[p[i]][2]);
			currentRow.put("dp", q[p[i]][3]);
			currentRow.put("v", q[p[i]][4]);
			rowList.add(currentRow);
		}
		// Restores the two blank trailing rows removed before sorting.
		currentRow = new HashMap();
		currentRow.put("width", "");
		currentRow.put("height", "");
		currentRow.put("dp", "");
		currentRow.put("v", "");
		rowList.add(currentRow);
		rowList.add(currentRow);

		return i1;
	}

	// Fill in duct state variables.
	static public void computeDuctState(int iRow, double vFactor) {

		double fR, dZ, velPressure, area1;

		if (iRow == 0) {  // Non-tabular data point.
			// On this path hydraulicDiameter receives the section area in mm² and ductArea the
			// equivalent diameter in mm (ductWidth itself for a circle); area1 is the area of a
			// circle of that diameter.
			hydraulicDiameter = sectionArea(ductWidth, ductHeight, ductShape);
			ductArea = equivalentDiameter(ductWidth, ductHeight, ductShape, velCalcMethod);
			area1 = Math.PI * Math.pow(ductArea, 2.0) / 4.0;
		} else {  // Row from table of ducts.
			// Table rows supply diameter and area directly.
			ductArea = diameterMm[iRow];
			area1 = areaArray[iRow];
		}

		// E.g. airFlow 0.5 m³/s over 125000 mm² gives 4 m/s.
		velocity = airFlow * 1000000.0 / (area1);

		dZ = 68. / (66.4 * ductArea * velocity);
		fR = Math.pow(dZ + (roughness / ductArea), .25) * 0.11;

		// Modified Colebrook expression.
		if (fR < 0.018) {
			fR = fR * 0.85 + .0028;
		}

		// At 4 m/s and 1.2 kg/m³ the velocity pressure is 0.5·1.2·16 = 9.6 Pa.
		velPressure = dynamicPressure(velocity, 1.2);

		// Calculate friction loss per meter or foot.
		if (velCalcMethod == 3 && material == 1) {
			// Same imperial power law as diameterForFriction, scaled by vFactor.
			calcLoss = .109136 * Math.pow((airFlow / flowFactors[3]), 1.90d) / Math.pow((ductArea / lengthFactors[1]), 5.02d);
			calcLoss = calcLoss * frictionFactors[1] * vFactor;								
		} else {
			calcLoss = fR * 1000. * velPressure / ductArea;
			calcLoss = calcLoss * vFactor;
		}

		// Guards the division below; velocityCheck divides flow by hydraulicDiameter, which on the
		// typed-duct path is the true section area, while velocity uses the equivalent circle.
		if (hydraulicDiameter == 0.0) hydraulicDiameter = 1.0;

		velocityCheck = airFlow * 1000000.0 / (hydraulicDiameter);

	}

	// Clear, save or load preferences.
	// 0-clear, 1-save, otherwise load.
	static public void handlePreferences(int flag, Context context) {

		String s;
		SharedPreferences p;
		SharedPreferences.Editor e;

		// All settings share one private preferences file, so keys must match between the save and
		// load branches.
		p = context.getSharedPreferences("Fanfare_up", Context.MODE_PRIVATE);
		e = p.edit();

		if (flag == 0) {

			e.clear();
			e.commit();

		} else if (flag == 1) {

			// System settings.
			e.putString("smarsa", SG1.toText(marSa));
			e.putString("stdsa", SG1.toText(stdSa));
			e.putString("sloadsa", SG1.toText(loadSa));
			e.putString("sflowsa", SG1.toText(flowSa));
			e.putInt("stype", ductCategory);
			e.putInt("smat", material);
			e.putString("std", SG1.toText(stdAirDensity));
			e.putString("smar", SG1.toText(marginValue));
			e.putString("sflow", SG1.toText(airFlow));
			e.putString("swid", SG1.toText(ductWidth));
			e.putString("sht", SG1.toText(ductHeight));
			e.putString("nomloss", SG1.toText(nomLoss));
			e.putString("maxloss", SG1.toText(maxLoss));
			e.putInt("selcatnom", selCatNom);
			e.putInt("selcatmax", selCatMax);
			e.putString("meff", SG1.toText(SG1.motorEfficiency));
			e.putString("peff", SG1.toText(powerEff));
			e.putInt("mdtp", ductMatType);
			e.putInt("mdtpfg", ductMatFlag);
			e.putString("mdeff",  SG1.toText(ductMatEff));
			e.putInt("feffcat", fanEffCat);
			e.putInt("feffcatfg", fanEffCatFlag);
			e.putString("motpress", SG1.toText(motorPress));
			e.putString("motfrate", SG1.toText(motorFlowRate));
			e.putInt("motloc", motorLoc);

			e.putString("1phvolt", SG1.toText(SG1.singlePhaseVoltage));
			e.putString("3phvolt", SG1.toText(SG1.threePhaseVoltage));
			e.putString("powfac", SG1.toText(SG1.powerFactor));
			e.putString("mmar", SG1.toText(SG1.motorMargin));

			e.putInt("usys", SG1.units);
			e.putInt("usysm", unitSystem);
			e.putInt("vcalc", velCalcMethod);

			e.putString("sload", SG1.toText(systemLoad));
			e.putString("airstr", airStream);
			e.putInt("selorder", selOrder);
			e.putInt("depthres", depthResolution);
			e.putString("sacrairvol", SG1.toText(acrAirVolume));
			e.putString("sacracr", SG1.toText(airVolume));
			e.putString("sacrwid", SG1.toText(acrWidth));
			e.putString("sacrlen", SG1.toText(acrLength));
			e.putString("sacrht", SG1.toText(acrHeight));
			e.putString("sacrarea", SG1.toText(acrArea));
			e.putInt("sacrsel", acrSel);
			e.putBoolean("sacrwarn", acrWarn);

			e.commit();

		} else {

			// System.
			marSa = SG1.toDouble(p.getString("smarsa", "10"));
			stdSa = SG1.toDouble(p.getString("stdsa", "11"));
			loadSa = SG1.toDouble(p.getString("sloadsa", "10"));
			flowSa = SG1.toDouble(p.getString("sflowsa", "0.9438414346389807"));
			ductCategory = p.getInt("stype", 1);
			material = p.getInt("smat", 1);
			stdAirDensity = SG1.toDouble(p.getString("std", "10"));
			marginValue = SG1.toDouble(p.getString("smar", "0"));
			airFlow = SG1.toDouble(p.getString("sflow", "0.9438414346389807"));
			ductWidth = SG1.toDouble(p.getString("swid", "101.6"));
			ductHeight = SG1.toDouble(p.getString("sht", "101.6"));
			selCatNom = p.getInt("selcatnom", 1);
			selCatMax = p.getInt("selcatmax", 1); 
			nomLoss = SG1.toDouble(p.getString("nomloss", "6"));
			maxLoss = SG1.toDouble(p.getString("maxloss", "10"));
			SG1.motorEfficiency = SG1.toDouble(p.getString("meff", "90"));
			powerEff = SG1.toDouble(p.getString("peff", "70"));
			ductMatType = p.getInt("mdtp", 1);
			ductMatFlag = p.getInt("mdtpfg", 1);
			ductMatEff = SG1.toDouble(p.getString("mdeff", "20"));
			fanEffCat = p.getInt("feffcat", 1);
			fanEffCatFlag = p.getInt("feffcatfg", 1);
			motorPress = SG1.toDouble(p.getString("motpress", "500"));
			motorFlowRate = SG1.toDouble(p.getString("motfrate", "1"));
			motorLoc = p.getInt("motloc", 1);


			velCalcMethod = p.getInt("vcalc", 2);

			// SG1.units is read before unitSystem because a value of 1 forces unitSystem to 3, the
			// cfm entry of the flow tables; otherwise the saved flow unit is used.
			SG1.units = p.getInt("usys", 1);
			if (SG1.units == 1) {
				unitSystem = 3;
			} else {
				unitSystem = p.getInt("usysm", 0);
			}

			SG1.singlePhaseVoltage = SG1.toDouble(p.getString("1phvolt", "230"));
			SG1.threePhaseVoltage = SG1.toDouble(p.getString("3phvolt", "400"));
			SG1.powerFactor = SG1.toDouble(p.getString("powfac", "0.86"));
			SG1.motorMargin = SG1.toDouble(p.getString("mmar", "10"));

			systemLoad = SG1.toDouble(p.getString("sload", "10"));
			airStream = p.getString("airstr", "000000002000000000500000000000000000000100000001.2000001.018");
			selOrder = p.getInt("selorder", 1);
			depthResolution = p.getInt("depthres", 1);

			acrAirVolume = SG1.toDouble(p.getString("sacrairvol", "0.9438414346389807"));
			airVolume = SG1.toDouble(p.getString("sacracr", "10"));
			acrWidth = SG1.toDouble(p.getString("sacrwid", "10"));
			acrLength = SG1.toDouble(p.getString("sacrlen", "10"));
			acrHeight = SG1.toDouble(p.getString("sacrht", "3"));
			acrArea = SG1.toDouble(p.getString("sacrarea", "100"));
			acrSel = p.getInt("sacrsel", 1);
			acrWarn = p.getBoolean("sacrwarn", false);

			// State of category rows.
			s = "010101";
			if (SG1.units == 0) s = "101010";
			for (int i = 1; i <= ductCount; i++) {
				enabledFlags[i] = SG1.toInt(SG1.mid(s, i, 1));
			}
		}
	}

	// Load tabular size and pressure drop data.
	static private void loadDuctTable(int rowNumber, boolean forceLoad) {

		String[] s;
		// The cache compares ductCategory, not rowNumber, so callers pass ductCategory as the row
		// number.
		boolean sectionChanged = (lastSection != ductCategory);
		boolean modeChanged = (lastUnitSystem != SG1.units);
		boolean calcChanged = (lastCalcMethod != velCalcMethod);

		if ((sectionChanged || modeChanged || calcChanged) || forceLoad) {

			// Every load, forced or not, records what it reads in the cache keys, so the next
			// ordinary call reloads only if category, unit mode or method differ from them. On
			// the first call the keys are -999, so it always loads.
			lastSection = ductCategory;
			lastUnitSystem = SG1.units;
			lastCalcMethod = velCalcMethod;

			// Section n runs from rowOffsets[n] up to rowOffsets[n+1], so the extra index entry
			// bounds the last section.
			rowCount = rowOffsets[rowNumber + 1] - rowOffsets[rowNumber];
			try {
				// Mark and reset return the reader to where it was, so each later load starts from
				// the same place; the read-ahead limit must cover every line read here.
				SG1.dataReader.mark(9999999);

				// Skip the header and the section index.
				SG1.dataReader.readLine();
				for (int i = 1; i <= ductCount + 1; i++) {
					SG1.dataReader.readLine();
				}

				// Skip to beginning of current section.
				for (int i = 1; i <= rowOffsets[rowNumber] - 1; i++) {
					SG1.dataReader.readLine();
				}

				// Read in current section.
				for (int i = 1; i <= rowCount; i++) {
					// Each row is colon-separated: width, height, then two area columns; method 1
					// takes the first area column and any other method the second.
					s = TextUtils.split(SG1.dataReader.readLine(), ":");
					widthArray[i] = SG1.toInt(s[0]);
					heightArray[i] = SG1.toInt(s[1]);
					if (velCalcMethod == 1) {
						areaArray[i] = SG1.toLong(s[2]);
					} else {
						areaArray[i] = SG1.toLong(s[3]);
					}
					// E.g. an area of 31416 mm² gives sqrt(4/π·31416) = 200 mm.
					diameterMm[i] = SG1.round(Math.sqrt(4.0 / Math.PI * areaArray[i]));
				}
				SG1.dataReader.reset();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Initialize the unit conversion tables, then load preferences and the duct table.
	static public void initUnitTables(Context context) {

		SG1.copyrightYears = "2009-16";

		// The section index must load first, because loading preferences uses ductCount and the
		// forced table load uses rowOffsets.
		loadDuctData();

		// Temperature.
		tempUnits[0] = "\u02daC";
		tempUnits[1] = "\u02daF";
		tempFactors[0] = 1;
		// The Fahrenheit factor is a scale only, with no offset, so it suits temperature
		// differences.
		tempFactors[1] = 5./9.;

		// Cooling and heat.
		coolingUnits[0] = "kW";
		coolingUnits[1] = "Btu/hr";
		coolingFactors[0] = 1;
		coolingFactors[1] = 0.0002930712104427134;
		tempDecimals[0] = 3;
		tempDecimals[1] = 0;

		// Motor and power units. 
		motorPowerUnits[0] = "kW";
		motorPowerUnits[1] = "hp";
		motorPowerFactors[0] = 1;
		motorPowerFactors[1] = 0.7456999214032283;

		// Pressure.
		pressureUnits[0] = "Pa";
		pressureUnits[1] = "in WC";
		pressureFactors[0] = 1;
		pressureFactors[1] = 249.08895713926316;
		pressureDecimals[0] = 1;
		pressureDecimals[1] = 2;

		// Lengths.
		lengthUnits[0] = "mm";
		lengthUnits[1] = "in";
		lengthFactors[0] = 1;
		lengthFactors[1] = 25.4;
		lengthDecimals[0] = 0;
		lengthDecimals[1] = 1;

		// Flow.
		flowUnits[0] = "m³/s";
		flowUnits[1] = "m³/h";
		flowUnits[2] = "l/s";
		flowUnits[3] = "cfm";
		flowFactors[0] = 1;
		flowFactors[1] = 1. / 3600.;
		flowFactors[2] = 1. / 1000.;
		// E.g. 1000 cfm times this factor is about 0.472 m³/s.
		flowFactors[3] = 0.00047194699846428445;
		flowDecimals[0] = 3;
		flowDecimals[1] = 0;
		flowDecimals[2] = 0;
		flowDecimals[3] = 0;

		// Velocity.
		velocityUnits[0] = "m/s";
		velocityUnits[1] = "fpm";
		velocityFactors[0] = 1;
		velocityFactors[1] = 0.005079999837440005;
		velocityDecimals[0] = 1;
		velocityDecimals[1] = 0;

		// Friction loss.
		frictionUnits[0] = "Pa/m";
		frictionUnits[1] = "\"WC/100'";
		frictionFactors[0] = 1;
		// One inch of water per 100 ft equals this many Pa/m.
		frictionFactors[1] = 8.175999843020803;
		frictionDecimals[0] = 1;
		frictionDecimals[1] = 2;

		// Specific volume.
		specVolUnits[0] = "m³/kg";
		specVolUnits[1] = "ft³/lbm";
		specVolFactors[0] = 1;
		specVolFactors[1] = .0624278;

		// Temperature scale.
		tempScaleUnits[0] = "k";
		tempScaleUnits[1] = "C";

		// Mass.
		massUnits[0] = "kg";
		massUnits[1] = "lb";
		massFactors[0] = 1;
		massFactors[1] = 0.4535922921968971;

		// Depth.
		depthUnits[0] = "m";
		depthUnits[1] = "ft";
		depthFactors[0] = 1;
		depthFactors[1] = 0.3047999902464003;

		// Area per length.
		areaPerLengthUnits[0] = "m²/m";
		areaPerLengthUnits[1] = "ft²/ft";
		areaPerLengthFactors[0] = 1;
		areaPerLengthFactors[1] = 0.3047999902464003;

		// Area.
		areaUnits[0] = "m²";
		areaUnits[1] = "ft²";
		areaFactors[0] = 1;
		areaFactors[1] = 0.09290304359661128;

		// Volume.
		volumeUnits[1] = "ft³";
		volumeFactors[0] = 1;
		volumeUnits[0] = "m³";
		// Gives about 0.0283 m³ per ft³.
		volumeFactors[1] = 1 / Math.pow(3.28084, 3);  // (ft/m)³

		// Conductivity.
		conductivityUnits[0] = "W/m K";
		conductivityUnits[1] = "Btu/h ft ˚F";
		conductivityFactors[0] = 1;
		conductivityFactors[1] = 1.7307296236874579;

		// U-value coefficient.
		uCoefUnits[0] = "W/m² K";
		uCoefUnits[1] = "Btu/h ft²˚F";
		uCoefFactors[0] = 1;
		uCoefFactors[1] = 5.678259590722405;

		// Power.
		powerUnits[0] = "W";
		powerUnits[1] = "Btu/hr";
		powerFactors[0] = 1;
		powerFactors[1] = 0.2930712104427134;

		// Density.
		densityUnits[0] = "kg/m³";
		densityUnits[1] = "lbm/ft³";
		densityFactors[0] = 1;
		densityFactors[1] = 16.01850457648676;
		densityDecimals[0] = 0;
		densityDecimals[1] = 2;

		// Any flag other than 0 or 1 loads, so 2 restores the saved settings before the forced
		// table load for the restored category.
		handlePreferences(2, context);
		loadDuctTable(ductCategory, true);
	}

	// Factor for the selected flow unit.
	public static double unitFactor() {

		double[] fontSize = new double[5];

		// SG1.fullVersion selects between two sets of four factors, indexed by unitSystem 0..3.
		if (SG1.fullVersion) {
			fontSize[0] = 1000.0;
			fontSize[1] = 3600000.0;
			fontSize[2] = 1000000.0;
			fontSize[3] = 2000000.0;
		} else {
			fontSize[0] = 1.;
			fontSize[1] = 3600.0;
			fontSize[2] = 1000.0;
			fontSize[3] = 2200.0;
		}

		return fontSize[unitSystem];		
	}

	// Atmospheric pressure at the given altitude.
	static public double atmosphericPressure(double alt) {

		// Altitude is in metres and the result in kPa; 1000 m gives about 89.9 kPa.
		double p = 101.325 * Math.pow(1 - (2.25577E-05 * alt), 5.2559);

		return p;
	}

	// Loss from a friction factor for a 350 mm duct.
	public static  double velocityPressureLoss(double q, double a) {

		double z1, p;

		// Same friction-factor form as computeDuctState, for a fixed 350 mm diameter; 0.00025714…
		// equals 0.09/350.
		z1 = Math.pow((68. / (1000. * q / a * 350. * 4.) + 0.00025714285714285715), .25) * .11;
		if (z1 < 0.018) {
			z1 = z1 * .85 + .0028;
		}

		// The loss is f·1000·(½·q·4²)/350, the Darcy form with dynamicPressure(4, q).
		p = z1 * 1000 * (.5 * q * Math.pow(4, 2)) / 350.;

		return p;
	}

	// Extract/parse a value from air stream data.
	public static double parseField41(String s) {

		// Reads the 10-character field that starts at column 41.
		double dbl = SG1.toDouble(SG1.mid(s, 41, 10));

		return dbl;
	}

	// Correction factor for the given value; only used by velocity calculation method 1.
	static public double correctionFactor(double d) {

		// Any method other than 1 returns 1.006.
		double k = 1;

		switch (velCalcMethod) {
		case 1:
			// A step table with band edges at x.5; d 10 gives 1.011, and anything above 37.5 gives
			// 1.05.
			if (d <= 2.5) {
				k = 1.006;
			} else if (d <= 7.5) {
				k = 1.009;
			} else if (d <= 12.5) {
				k = 1.011;
			} else if (d <= 17.5) {
				k = 1.014;
			} else if (d <= 22.5) {
				k = 1.018;
			} else if (d <= 27.5) {
				k = 1.022;
			} else if (d <= 32.5) {
				k = 1.03;
			} else if (d <= 37.5) {
				k = 1.039;
			} else {
				k = 1.05;
			}
			break;
		default:
			k = 1.006;
			break;
		}

		return k;
	}

	// The dynamic pressure.
	public static double dynamicPressure(double v, double rho) {

		double p;

		// E.g. v 4 and rho 1.2 give 9.6.
		p = .5 * rho * Math.pow(v, 2);

		return p;
	}

	// Extract/parse a value from air stream data.
	public static double parseField51(String s) {

		// Reads the field at column 51, where formatLine writes the correction factor.
		double dbl = SG1.toDouble(SG1.mid(s, 51, 10));

		return dbl;
	}

	// Map the enabled sections and list the duct shapes.
	static public ArrayList buildShapeList() {

		ArrayList mylist = new ArrayList();
		mylist.clear();
		int j = 0;
		// Compacts the enabled sections: with sections 2, 4 and 6 on, shapeIndexList[1..3] becomes
		// 2, 4, 6, and shapeIndexMap[2], [4] and [6] become 1, 2 and 3.
		for (int i = 1; i <= ductCount; i++) {
			if (enabledFlags[i] == 1) {
				shapeIndexList[++j] = i;
				shapeIndexMap[i] = j;
			}
		}

		// The returned list holds the same three shape names whichever sections are enabled.
		mylist.add("Circular");
		mylist.add("Rectangular");
		mylist.add("Flat-oval");

		return mylist;
	}

	// Air viscosity (Sutherland's formula).
	public static double airViscosity(double a) {

		double m;
		// Uses Sutherland's constant 110.4 K and a coefficient of 1.458 instead of 1.458e-6, so
		// the result is in 10⁻⁶ Pa·s; 20 °C gives about 18.1.
		m = 1.458*( Math.pow(a + 273.15, 1.5) / ( a + 273.15 + 110.4 ) );
		return m;
	}

	// Append the correction factor of the first field to the first 50 columns.
	public static String formatLine(String s) {

		// The first 10-character field feeds correctionFactor, so velCalcMethod decides the
		// factor.
		double density = correctionFactor(SG1.toDouble(SG1.mid(s, 1, 10)));
		// Keeps columns 1..50 and appends the factor formatted to 6 decimals and padded by
		// SG1.pad, where parseField51 reads it back.
		s = SG1.mid(s, 1, 50) + SG1.pad(SG1.format(density, 6), 10);

		return s;
	}

	// Compile a compound select-able list of material names.
	static public ArrayList buildMaterialList() {

		String[] s = new String[15];
		ArrayList mylist = new ArrayList();

		s[1] = "Galvanised steel";
		s[2] = "Plastic";
		s[3] = "Aluminium";
		s[4] = "Fair-faced brickwork";
		s[5] = "Rough brickwork";
		s[6] = "Concrete";
		s[7] = "Smoothed cement";
		s[8] = "Flex, 80% extended";
		s[9] = "Flex, 100% extended";
		s[10] = "Stainless steel";
		s[11] = "Uncoated steel";
		s[12] = "Lining, fiberglass mat face";
		s[13] = "Duct board, alu. foil face";
		s[14] = "Duct board, f'glass mat face";

		// Entries 1..14 land at list positions 0..13; lookupCoefficient likewise holds 14 entries
		// per table.
		for (int i = 1; i <= 14; i++) {
			mylist.add(s[i]);
		}

		return mylist;
	}

	// Saturation pressure of water vapour, above and below freezing.
	public static double saturationPressure(double a) {

		double pws = 0;
		double t = 0;

		// At 0 °C and above the form uses T = a + 273.16; below freezing a single fit in a +
		// 273.15 is used, and −10 °C gives about 260.
		if (a >= 0) {
			t = 273.16 + a;
			pws = Math.pow(10.0, 33.59051 - 8.2 * Math.log10(t) + .0024804 * t - 3142.31/t);
		} else {
			pws = Math.pow(10.0, 12.5380997 - (2663.91/(273.15 + a)));
		}
		return pws;
	}

	// Format summary data for On-screen psychometric report.
	public static String formatSummary(String s) {

		String m1 = SG1.mid(s, 1, 10).trim();
		String m2 = SG1.mid(s, 11, 10).trim();
		String m3 = SG1.mid(s, 21, 10).trim();

		String t;

		// Field 1 is converted by SG1.convert and shown with one decimal in the temperature unit;
		// field 2 is the relative humidity; field 3 is divided by depthFactors to give m or ft.
		t = SG1.format(SG1.convert(SG1.toDouble(m1), 2), 1) + tempUnits[SG1.units] + ", ";
		t = t + SG1.format(SG1.toDouble(m2), 0) + "% RH, ";
		t = t + SG1.format(SG1.toDouble(m3) / depthFactors[SG1.units], 0) + depthUnits[SG1.units] + " ASL";

		return t;
	}

	// Load the section index of the duct data.
	public static void loadDuctData() {

		String[] s;
		try {
			SG1.dataReader.mark(9999999);
			// The first line holds ductCount; each of the next ductCount+1 lines holds an offset,
			// a name and a flag separated by colons.
			s = TextUtils.split(SG1.dataReader.readLine(), ":");
			ductCount = SG1.toInt(s[0]);

			for (int i = 1; i <= ductCount + 1; i++) {
				s = TextUtils.split(SG1.dataReader.readLine(), ":");
				rowOffsets[i] = SG1.toInt(s[0]);
				sectionNames[i] = s[1];
				ductFlags[i] = SG1.toInt(s[2]);
			}

			// Reset returns the reader to the mark, so loadDuctTable can read the same lines
			// again.
			SG1.dataReader.reset();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Compute the air's temperature rise (K) across the fan at the motor pressure.
	public static boolean computeMotorLoad() {

		boolean b = true;
		double d, eff;
		String s;

		d = 0;
		if (ductMatFlag == 1) {
			d = 20.;
		}

		// Categories pick two-digit percentages from the 12-character string, so valid values are
		// 1..6; e.g. flag 2 reads characters 3 and 4.
		int loc = (fanEffCatFlag * 2) - 1;

		s = "805535707050";
		eff = SG1.toDouble(SG1.mid(s, loc, 2));  // Efficiency of the category.
		if (motorLoc == 1) {
			// motorLoc 1 moves the efficiency halfway to 100%, so 55 becomes 0.775.
			eff = (eff + (100. - eff) / 2.) / 100.;
		} else {
			eff = eff / 100.;
		}

		// d, which is 20 when ductMatFlag is 1, is a percentage taken out of the denominator; the
		// result goes to motorRating, and the method always returns true.
		motorRating = motorPress / ((1. - d / 100.) * (eff * 1231.2) * (SG1.motorEfficiency / 100.));
		return b;
	}

	// Compute the fan power and the required motor power.
	public static boolean computeFanPower() {

		boolean b = true;
		double d1;

		// Types 1 and 2 fix the loss at 20% and 0%; any other type keeps the user's ductMatEff.
		if (ductMatType == 1) {
			ductMatEff = 20.;
		} else if (ductMatType == 2) {
			ductMatEff = 0.;
		}

		// Fan efficiency.
		if (fanEffCat != 7) { 
			int loc = (fanEffCat * 2) - 1;
			powerEff = SG1.toDouble(SG1.mid("805535707050", loc, 2));
		}

		// Pressure allowance by category.
		d1 = motorPress;
		// Category 3 with a flow under 0.1 adds 100 to the pressure, and category 6 adds 50.
		if (fanEffCat == 3 && motorFlowRate < .1) {
			d1 = motorPress + 100.;
		} else if (fanEffCat == 6) {
			d1 = motorPress + 50.;
		}

		// E.g. 500 Pa at 1 m³/s, with 70% fan, 20% loss and 90% motor efficiency, gives
		// 0.5/(0.7·0.8·0.9) ≈ 0.99 kW.
		fanPower = d1 * motorFlowRate * .001 /  ((powerEff / 100.) * (1. - (ductMatEff / 100.)) * (SG1.motorEfficiency / 100.));

		SG1.requiredMotorPower = SG1.addMargin(fanPower, SG1.motorMargin);

		// The smallest standard motor at or above the requirement, -1 when none is big enough.
		SG1.motorSize = -1;
		// MOTOR_SIZES is ascending, so the first fit is the smallest; a requirement of 1.09 kW
		// selects 1.1.
		for (double size : MOTOR_SIZES) {
			if (size >= SG1.requiredMotorPower) {
				SG1.motorSize = size;
				break;
			}
		}

		return b;
	}

	// Check to see if the feature is supported by the present license.
	public static boolean checkLicense() {

		boolean lic = true;

		// Only the non-full version restricts, and only materials after the first; the message
		// depends on SG1.licensed.
		if (!SG1.fullVersion) {

			if (material > 1) {
				if (!SG1.licensed) {
					SG1.errorMessage = "Fanfare is not licensed.\n\nThe full material list is not available.";
				} else {
					SG1.errorMessage = "Fanfare" + " Lite" + "\n\nThe full material list is not available.\n\n"
							+ "The full version removes all restrictions.";
				}
				lic = false;
			}
		}

		return lic;
	}
}
