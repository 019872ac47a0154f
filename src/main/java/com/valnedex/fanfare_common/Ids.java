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
	static final int flowrateInputScroll = R.id.flowrateInputScroll;
	static final int flowrateInputLayout = R.id.flowrateInputLayout;
	static final int flowrateLabel1 = R.id.flowrateLabel1;
	static final int flowrateLabel2 = R.id.flowrateLabel2;
	static final int flowrateInput1 = R.id.flowrateInput1;
	static final int flowrateInput2 = R.id.flowrateInput2;
	static final int flowrateInput3 = R.id.flowrateInput3;
	static final int flowrateInput4 = R.id.flowrateInput4;
	static final int flowrateDetailsScroll = R.id.flowrateDetailsScroll;
	static final int flowrateDetailsLayout = R.id.flowrateDetailsLayout;
	static final int flowrateResult1 = R.id.flowrateResult1;
	static final int flowrateResult2 = R.id.flowrateResult2;
	static final int flowrateResult3 = R.id.flowrateResult3;
	static final int flowrateResult4 = R.id.flowrateResult4;
	static final int flowrateField1 = R.id.flowrateField1;
	static final int flowrateField2 = R.id.flowrateField2;
	static final int flowrateField3 = R.id.flowrateField3;
	static final int flowrateField4 = R.id.flowrateField4;
	static final int flowrateField5 = R.id.flowrateField5;
	static final int flowrateField6 = R.id.flowrateField6;
	static final int flowrateField7 = R.id.flowrateField7;
	static final int flowrateCheckBox = R.id.flowrateCheckBox;

	// Size Duct
}
