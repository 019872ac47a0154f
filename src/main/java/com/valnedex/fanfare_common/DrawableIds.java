package com.valnedex.fanfare_common;

// Drawables of the screens (R.drawable values).
final class DrawableIds {
	// Shared by the screens
	static final int errorIcon = R.drawable.ic_error_outline_black_24dp;
	static final int inputEnabled = R.drawable.background_enabled_holo_light;
	static final int inputDisabled = R.drawable.background_disabled_holo_light;
	static final int inputFocused = R.drawable.background_focused_holo_light;

	// Select from List
	static final int iconWarning = R.drawable.ic_error_outline_black_24dp;
	static final int iconCalculate = R.drawable.ic_calculate_flowrate;
	static final int iconAdjust = R.drawable.ic_adjust_flowrate;

	// Duct Data
	static final int flowrateIcon = R.drawable.ic_calculate_flowrate;
}
