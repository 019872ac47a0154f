package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class LayoutIds {
	// Shared by the screens
	static final int activityMain = R.layout.activity_layout;
	static final int spinnerItem = R.layout.spinner_item;

	// Air Condition

	// Capacity, Air Change Rate

	// Fan Motor

	// Select from List

	// Duct Data

	// Duct Capacity
	static final int limitDataFragment = R.layout.fragment_limit_data;
}
