package com.valnedex.common.sg1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valnedex.fanfare_common.FF;

import java.io.BufferedReader;
import java.math.BigDecimal;
import java.util.Locale;

public class SG1 {

	// App-wide settings and helpers shared by every screen.

	// Unit system: 0 metric (SI), 1 imperial (IP).
	public static int units;

	// Text sizes in sp. They start non-zero, so a screen started on its own shows its text.
	public static float textSize = 16f, baseTextSize = 14f, listTextSize = 16f;
	public static int textSizeLevel, fontMode;

	public static String errorMessage = "", appName = "Fanfare", versionName = "", copyrightYears = "",
			crashInfo = "", publicKey;
	public static BufferedReader dataReader;

	// Licence state. fullVersion is set only when billing reports the purchase.
	public static boolean fullVersion, liteBuild, licensed, flag;
	public static byte[] licenseBlob;

	// Motor settings and results; efficiency and margin in %, motor powers in kW.
	public static double motorEfficiency = 90, motorMargin = 10, singlePhaseVoltage = 230, threePhaseVoltage = 400,
			powerFactor = 0.86, requiredMotorPower, motorSize = -1;

	// Number with exactly the given decimals, '.' as separator and no grouping.
	public static String format(double value, int decimals) {
		return String.format(Locale.US, "%." + decimals + "f", value);
	}

	public static String formatNumber(double value, int decimals) {
		return format(value, decimals);
	}

	public static String formatValue(double value, int decimals) {
		return format(value, decimals);
	}

	// Parses trimmed text; NaN when it is blank or not a number.
	private static double parse(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	// Number from text, 0 when it is blank or not a number.
	public static double toDouble(String s) {
		double d = parse(s);
		return Double.isNaN(d) ? 0 : d;
	}

	public static double parseNumber(String s) {
		return toDouble(s);
	}

	public static int toInt(String s) {
		return (int) toLong(s);
	}

	public static long toLong(String s) {
		return Math.round(toDouble(s));
	}

	// Lossless text of a double, read back by toDouble.
	public static String toText(double d) {
		return Double.toString(d);
	}

	// Part of s from the 1-based start; what lies outside s is left out.
	public static String mid(String s, int start, int length) {
		if (s == null) return "";
		int from = Math.max(start - 1, 0);
		int to = Math.min(start - 1 + length, s.length());
		return from >= to ? "" : s.substring(from, to);
	}

	// Right-justifies s in exactly width characters.
	public static String padField(String s, int width) {
		StringBuilder b = new StringBuilder();
		for (int i = s.length(); i < width; i++) b.append(' ');
		return b.append(s).substring(0, width);
	}

	public static String pad(String s, int width) {
		return padField(s, width);
	}

	public static int round(double d) {
		return (int) Math.round(d);
	}

	// Temperature: kind 1 from the display unit to ˚C, kind 2 from ˚C to the display unit.
	public static double convert(double value, int kind) {
		if (units != 1) return value;
		return kind == 1 ? (value - 32.) * 5. / 9. : value * 9. / 5. + 32.;
	}

	public static double addMargin(double value, double percent) {
		return value * (1. + percent / 100.);
	}

	// Motor rating in the display unit, kW or hp.
	public static double convertMotorSize(double size) {
		return size / FF.motorPowerFactors[units];
	}

	public static String formatMotorSize(double size) {
		return format(size, 2);
	}

	// The entry as a number, 0 when it is blank or not a number.
	public static double readNumber(EditText field) {
		return toDouble(field.getText().toString().replace(',', '.'));
	}

	// The entry when it is a number from min to max; otherwise sets errorMessage and gives -999.
	public static double readInput(EditText field, String label, double min, double max) {
		double d = parse(field.getText().toString().replace(',', '.'));
		if (Double.isNaN(d) || d < min || d > max) {
			errorMessage = label + " must be a number from " + plain(min) + " to " + plain(max) + ".";
			return -999.0;
		}
		return d;
	}

	public static double readValue(EditText field, String label, double min, double max) {
		return readInput(field, label, min, max);
	}

	private static String plain(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	// False, with errorMessage set, when the entry is over the limit of this version.
	public static boolean checkMaximum(String app, EditText field, double max, String quantity, String unitLabel, int decimals) {
		if (readNumber(field) > max) {
			errorMessage = app + (fullVersion ? "" : " Lite") + " takes a " + quantity + " of up to " + format(max, decimals)
					+ " " + unitLabel + ".";
			return false;
		}
		return true;
	}

	// Message box with an OK button.
	public static void showMessage(String title, String message, String style, Context ctx) {
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void msgBox(String title, String message, String style, Context ctx) {
		showMessage(title, message, style, ctx);
	}

	public static void showAlert(String title, String message, String style, Context ctx) {
		showMessage(title, message, style, ctx);
	}

	// Tabs share the width of the screen.
	public static void styleTabLayout(TabLayout tabs) {
		tabs.setTabMode(TabLayout.MODE_FIXED);
		tabs.setTabGravity(TabLayout.GRAVITY_FILL);
	}

	public static void setupTabs(TabLayout tabs) {
		styleTabLayout(tabs);
	}

	public static void styleTabs(TabLayout tabs) {
		styleTabLayout(tabs);
	}

	// The scroll content fills the screen.
	public static void scaleLayout(ScrollView scroll, RelativeLayout layout, Context ctx, float offset) {
		scroll.setFillViewport(true);
	}

	public static void fixScreen(ScrollView scroll, RelativeLayout layout, Context ctx, float offset) {
		scaleLayout(scroll, layout, ctx, offset);
	}

	public static void fitLayout(ScrollView scroll, RelativeLayout layout, Context ctx, float offset) {
		scaleLayout(scroll, layout, ctx, offset);
	}

	public static void setupScrollLayout(ScrollView scroll, RelativeLayout layout, Context ctx, float offset) {
		scaleLayout(scroll, layout, ctx, offset);
	}

	// Text sizes back to their defaults.
	public static void initScreen() {
		textSize = 16f;
		baseTextSize = 14f;
		listTextSize = 16f;
	}

	// Large screens get the larger menu text levels 2 and 3.
	public static void setupScreen(Activity activity) {
		int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		textSizeLevel = size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? size - 1 : 1;
	}

	public static void setupActivity(Activity activity) {
		setupScreen(activity);
	}

	public static void applyActivitySettings(Activity activity) {
		setupScreen(activity);
	}

	// A font scaled up by the user keeps the list text at the base size.
	public static void loadSettings(Context ctx) {
		fontMode = ctx.getResources().getConfiguration().fontScale > 1f ? 1 : 0;
	}

	// The header list is for display only.
	public static void setupListViews(ListView header, ListView list, Context ctx, boolean mainList) {
		if (header != null) header.setEnabled(false);
	}

	public static void applyListStyle(ListView header, ListView list, Context ctx, boolean mainList) {
		setupListViews(header, list, ctx, mainList);
	}

	// True records the upgrade that billing reported; false restores the recorded state.
	public static void applyFlag(boolean upgraded, Context ctx) {
		SharedPreferences p = ctx.getSharedPreferences("SG1", 0);
		if (upgraded) {
			p.edit().putBoolean("upgraded", true).commit();
		} else {
			fullVersion = p.getBoolean("upgraded", false);
		}
	}

	// The app asks only whether the upgrade was bought, so no item details are needed.
	public static boolean getInventoryQueryFlag(Context ctx) {
		return false;
	}
}
