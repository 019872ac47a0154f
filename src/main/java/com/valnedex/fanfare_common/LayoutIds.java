package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class LayoutIds {
	// Shared by the screens
	static final int activityMain = R.layout.activity_layout;
	static final int spinnerItem = R.layout.spinner_item;

	// Air Condition
	static final int airConditionSecondFragment = R.layout.air_condition_second_fragment;

	// Capacity, Air Change Rate
	static final int loadFragment = R.layout.load_fragment;
	static final int revisionFragment = R.layout.revision_fragment;

	// Select from List
	static final int activityList = R.layout.activity_layout;
	static final int listInputFragment = R.layout.fragment_list_input;
	static final int listFragment = R.layout.fragment_list;
	static final int summaryRow = R.layout.list_summary_row;
	static final int resultRow = R.layout.list_result_row;

	// Duct Capacity
	static final int limitDataFragment = R.layout.fragment_limit_data;
}
