package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class Ids {
	// Air Condition
	static final int ratiosScroll = R.id.ratiosScroll;
	static final int ratiosLayout = R.id.ratiosLayout;
	static final int conditionField1 = R.id.conditionField1;
	static final int conditionField2 = R.id.conditionField2;
	static final int conditionField3 = R.id.conditionField3;

	// Calculate Flowrate

	// Size Duct
}
