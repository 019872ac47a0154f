package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class Layouts {
	// Shared by the screens
	static final int spinnerItem = R.layout.spinner_item;

	// Air Condition

	// Calculate Flowrate

	// Fan Motor

	// Duct Data
	static final int individualInputTab = R.layout.fragment_individual_input;
	static final int individualDataTab = R.layout.fragment_individual_data;

	// Duct Capacity

	// Size Duct
}
