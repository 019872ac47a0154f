package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class Layouts {
	// Shared by the screens
	static final int spinnerItem = R.layout.spinner_item;

	// Air Condition

	// Calculate Flowrate

	// Fan Motor
	static final int fanmotorMotorTab = R.layout.fanmotor_motor_tab;
	static final int fanmotorCurrentTab = R.layout.fanmotor_current_tab;

	// Duct Data

	// Duct Capacity

	// Size Duct
}
