package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class Layouts {
	// Air Condition

	// Calculate Flowrate

	// Fan Motor

	// Duct Data

	// Duct Capacity

	// Size Duct
}
