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

	// Duct Capacity
	static final int limitInputScroll = R.id.limitInputScroll;
	static final int limitInputLayout = R.id.limitInputLayout;
	static final int limitFirstLabel = R.id.limitFirstLabel;
	static final int limitSecondLabel = R.id.limitSecondLabel;
	static final int limitFirstField = R.id.limitFirstField;
	static final int limitSecondField = R.id.limitSecondField;
	static final int limitThirdField = R.id.limitThirdField;
	static final int limitClickField = R.id.limitClickField;
	static final int limitShapeSpinner = R.id.limitShapeSpinner;
	static final int limitMaterialSpinner = R.id.limitMaterialSpinner;
	static final int limitFirstRadio = R.id.limitFirstRadio;
	static final int limitSecondRadio = R.id.limitSecondRadio;
	static final int limitDataScroll = R.id.limitDataScroll;
	static final int limitDataLayout = R.id.limitDataLayout;
	static final int limitDataField1 = R.id.limitDataField1;
	static final int limitDataField2 = R.id.limitDataField2;
	static final int limitDataField3 = R.id.limitDataField3;
	static final int limitDataField4 = R.id.limitDataField4;
	static final int limitDataField5 = R.id.limitDataField5;
	static final int limitDataField6 = R.id.limitDataField6;
}
