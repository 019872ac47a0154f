package com.valnedex.fanfare_common;

// Layouts of the screens (R.layout values).
final class Layouts {
	// Shared by the screens
	static final int spinnerItem = R.layout.spinner_item;

	// Air Condition
	static final int airConditionRatios = R.layout.air_condition_ratios;

	// Calculate Flowrate
	static final int flowrateInput = R.layout.flowrate_input;
	static final int flowrateDetails = R.layout.flowrate_details;

	// Fan Motor
	static final int fanmotorMotorTab = R.layout.fanmotor_motor_tab;
	static final int fanmotorCurrentTab = R.layout.fanmotor_current_tab;

	// Duct Data
	static final int individualInputTab = R.layout.fragment_individual_input;
	static final int individualDataTab = R.layout.fragment_individual_data;

	// Duct Capacity
	static final int limitInputTab = R.layout.fragment_limit_input;

	// Size Duct
	static final int sizeInput = R.layout.size_input;
	static final int sizeDucts = R.layout.size_ducts;
	static final int sizeOptions = R.layout.size_options;
}
