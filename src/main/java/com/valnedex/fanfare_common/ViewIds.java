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
	static final int listInputScroll = R.id.listInputScroll;
	static final int listInputLayout = R.id.listInputLayout;
	static final int listSizeLabel = R.id.listSizeLabel;
	static final int listInputField1 = R.id.listInputField1;
	static final int listInputField2 = R.id.listInputField2;
	static final int listInputField3 = R.id.listInputField3;
	static final int listShapeSpinner = R.id.listShapeSpinner;
	static final int listMaterialSpinner = R.id.listMaterialSpinner;
	static final int listFirstRadio = R.id.listFirstRadio;
	static final int listSecondRadio = R.id.listSecondRadio;
	static final int listHeaderView = R.id.listHeaderView;
	static final int listItemsView = R.id.listItemsView;
	static final int summarySel1 = R.id.summarySel1;
	static final int summaryWidth = R.id.summaryWidth;
	static final int summaryHeight = R.id.summaryHeight;
	static final int summaryDp = R.id.summaryDp;
	static final int summaryVelocity = R.id.summaryVelocity;
	static final int summarySel2 = R.id.summarySel2;
	static final int resultSel1 = R.id.resultSel1;
	static final int resultWidth = R.id.resultWidth;
	static final int resultHeight = R.id.resultHeight;
	static final int resultDp = R.id.resultDp;
	static final int resultVelocity = R.id.resultVelocity;
	static final int resultSel2 = R.id.resultSel2;
	// Columns of the two row layouts, as SmallSimpleAdapter and NormalSimpleAdapter size them
	static final int smallRowColumn1 = R.id.summarySel1;
	static final int smallRowColumn2 = R.id.summaryWidth;
	static final int smallRowColumn3 = R.id.summaryHeight;
	static final int smallRowColumn4 = R.id.summaryDp;
	static final int smallRowColumn5 = R.id.summaryVelocity;
	static final int smallRowColumn6 = R.id.summarySel2;
	static final int rowColumn1 = R.id.resultSel1;
	static final int rowColumn2 = R.id.resultWidth;
	static final int rowColumn3 = R.id.resultHeight;
	static final int rowColumn4 = R.id.resultDp;
	static final int rowColumn5 = R.id.resultVelocity;
	static final int rowColumn6 = R.id.resultSel2;

	// Duct Data

	// Duct Capacity
}
