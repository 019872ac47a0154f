package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class ViewIds {
	// Shared by the screens
	static final int toolbar = R.id.toolbar;
	static final int tabLayout = R.id.tabLayout;
	static final int viewPager = R.id.viewPager;

	// Air Condition

	// Capacity, Air Change Rate

	// Fan Motor

	// Select from List

	// Duct Data
	static final int individualInputScroll = R.id.individualInputScroll;
	static final int individualInputLayout = R.id.individualInputLayout;
	static final int individualFirstLabel = R.id.individualFirstLabel;
	static final int individualWidthLabel = R.id.individualWidthLabel;
	static final int individualHeightLabel = R.id.individualHeightLabel;
	static final int individualFirstField = R.id.individualFirstField;
	static final int individualSecondField = R.id.individualSecondField;
	static final int individualHeightField = R.id.individualHeightField;
	static final int individualClickField = R.id.individualClickField;
	static final int individualShapeSpinner = R.id.individualShapeSpinner;
	static final int individualMaterialSpinner = R.id.individualMaterialSpinner;
	static final int individualDataScroll = R.id.individualDataScroll;
	static final int individualDataLayout = R.id.individualDataLayout;
	static final int individualDataFirstField = R.id.individualDataFirstField;
	static final int individualDataSecondField = R.id.individualDataSecondField;
	static final int individualDataThirdField = R.id.individualDataThirdField;
	static final int individualDataFourthField = R.id.individualDataFourthField;
	static final int individualDataFifthField = R.id.individualDataFifthField;

	// Duct Capacity
}
