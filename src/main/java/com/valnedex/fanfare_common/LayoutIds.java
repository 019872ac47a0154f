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
	static final int activityList = R.layout.activity_layout;
	static final int listInputFragment = R.layout.fragment_list_input;
	static final int listFragment = R.layout.fragment_list;
	static final int summaryRow = R.layout.list_summary_row;
	static final int resultRow = R.layout.list_result_row;

	// Duct Data

	// Duct Capacity
}
