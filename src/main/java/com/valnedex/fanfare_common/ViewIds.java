package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class ViewIds {
	// Shared by the screens
	static final int toolbar = R.id.toolbar;
	static final int tabLayout = R.id.tabLayout;
	static final int viewPager = R.id.viewPager;

	// Air Condition
	static final int airConditionScroll = R.id.airConditionScroll;
	static final int airConditionLayout = R.id.airConditionLayout;
	static final int airConditionField1 = R.id.airConditionField1;
	static final int airConditionField2 = R.id.airConditionField2;
	static final int airConditionField3 = R.id.airConditionField3;
	static final int airConditionField4 = R.id.airConditionField4;

	// Capacity, Air Change Rate

	// Fan Motor

	// Select from List

	// Duct Data

	// Duct Capacity
}
