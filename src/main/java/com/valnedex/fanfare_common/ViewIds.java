package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class ViewIds {
	// Air Condition

	// Capacity, Air Change Rate

	// Fan Motor

	// Select from List

	// Duct Data

	// Duct Capacity
}
