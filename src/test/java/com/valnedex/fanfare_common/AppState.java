package com.valnedex.fanfare_common;

import com.valnedex.common.sg1.SG1;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Loads the app's shared state as Fanfare_main does on start: the duct table, units, preferences. */
public final class AppState {

	public static void load(int units) {
		android.content.Context context = RuntimeEnvironment.getApplication();
		SG1.dataReader = new BufferedReader(new InputStreamReader(
				context.getResources().openRawResource(com.valnedex.fanfarelite2.R.raw.fanfare1a), StandardCharsets.ISO_8859_1));
		SG1.fullVersion = false;
		SG1.errorMessage = "";
		FF.lastSection = -999;
		FF.handlePreferences(0, context);
		FF.initUnitTables(context);
		if (units != SG1.units) {
			// As the Settings screen leaves it: the new unit system saved, then loaded again.
			SG1.units = units;
			FF.unitSystem = units == 1 ? 3 : 0;
			FF.handlePreferences(1, context);
			FF.initUnitTables(context);
		}
	}
}
