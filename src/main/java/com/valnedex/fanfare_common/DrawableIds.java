package com.valnedex.fanfare_common;

// Drawables of the screens (R.drawable values).
final class DrawableIds {
	// Calculate Flowrate

	// Capacity, Air Change Rate

	// Fan Motor

	// Select from List

	// Duct Data

	// Duct Capacity
}
