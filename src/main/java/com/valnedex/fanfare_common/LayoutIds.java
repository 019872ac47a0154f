package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class LayoutIds {
	// Air Condition

	// Capacity, Air Change Rate

	// Fan Motor

	// Select from List

	// Duct Data

	// Duct Capacity
}
