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
	static final int motorScroll = R.id.motor_scroll;
	static final int motorLayout = R.id.motor_layout;
	static final int motorFirstField = R.id.motor_first_field;
	static final int motorSecondField = R.id.motor_second_field;
	static final int motorThirdField = R.id.motor_third_field;
	static final int motorFourthField = R.id.motor_fourth_field;
	static final int motorFirstLabel = R.id.motor_first_label;
	static final int motorSecondLabel = R.id.motor_second_label;
	static final int currentScroll = R.id.current_scroll;
	static final int currentLayout = R.id.current_layout;
	static final int currentFirstField = R.id.current_first_field;
	static final int currentSecondField = R.id.current_second_field;
	static final int currentThirdField = R.id.current_third_field;
	static final int currentFourthField = R.id.current_fourth_field;
	static final int currentFifthField = R.id.current_fifth_field;
	static final int currentSixthField = R.id.current_sixth_field;

	// Select from List

	// Duct Data

	// Duct Capacity
}
