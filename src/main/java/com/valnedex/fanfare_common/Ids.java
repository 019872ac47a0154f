package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class Ids {
	// Air Condition

	// Calculate Flowrate

	// Size Duct
}
