package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class Layouts {
	// Shared by the screens
	static final int spinnerItem = R.layout.spinner_item;

	// Air Condition

	// Calculate Flowrate

	// Fan Motor

	// Duct Data

	// Duct Capacity

	// Size Duct
	static final int sizeInput = R.layout.size_input;
	static final int sizeDucts = R.layout.size_ducts;
	static final int sizeOptions = R.layout.size_options;
}
