/*
 * Maps R.id values to static names for the views shared by the screens and for each screen's
 * panes. Several Java names differ from their resource names: the fan motor group points at
 * snake_case ids, and the smallRowColumn and rowColumn fields repeat the summary and result ids.
 * LimitDataFragment reads the limit-data ids here to find its views and store them in
 * Fanfare_limit's static output fields. The tests look up the toolbar and tab layout through this
 * class.
 */
package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class ViewIds {
	// Shared by the screens
	static final int toolbar = R.id.toolbar;
	/**
	 * EqductTest casts the view with this id to TabLayout and selects a tab on it. The toolbar id
	 * above is cast to Toolbar, and the tests read the visibility of its menu item 1.
	 */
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
	static final int loadScroll = R.id.loadScroll;
	static final int loadContent = R.id.loadContent;
	static final int loadResult = R.id.loadResult;
	static final int loadDetail = R.id.loadDetail;
	static final int loadValue = R.id.loadValue;
	static final int loadPrimaryInput = R.id.loadPrimaryInput;
	static final int loadSecondaryInput = R.id.loadSecondaryInput;
	static final int loadPickerInput = R.id.loadPickerInput;
	static final int revisionScroll = R.id.revisionScroll;
	static final int revisionContent = R.id.revisionContent;
	static final int revisionResult = R.id.revisionResult;
	static final int revisionDetail = R.id.revisionDetail;
	static final int revisionExtra = R.id.revisionExtra;
	static final int revisionNote = R.id.revisionNote;
	static final int revisionStatus = R.id.revisionStatus;
	static final int revisionPrimaryInput = R.id.revisionPrimaryInput;
	/**
	 * This R.id value is distinct from Layouts.flowrateInput, which is an R.layout value, so a
	 * field with the same name can hold different resources in the two classes.
	 */
	static final int flowrateInput = R.id.flowrateInput;
	static final int heightInput = R.id.heightInput;
	static final int revisionSecondaryInput = R.id.revisionSecondaryInput;
	static final int diameterInput = R.id.diameterInput;
	static final int revisionResultInput = R.id.revisionResultInput;
	static final int revisionTotalInput = R.id.revisionTotalInput;
	static final int calculateCheckBox = R.id.calculateCheckBox;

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
	/**
	 * These two ids are the header view and item view of the list pane, and the summary and result
	 * ids that follow are the columns of their rows.
	 */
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
	/**
	 * LimitDataFragment passes this pair to SG1.setupScrollLayout, casting the first view to
	 * ScrollView and the second to RelativeLayout.
	 */
	static final int limitDataScroll = R.id.limitDataScroll;
	static final int limitDataLayout = R.id.limitDataLayout;
	/**
	 * LimitDataFragment stores the six data fields in order as Fanfare_limit's flowrateOutput,
	 * frictionOutput, velocityOutput, diameterOutput, equivalentVelocityOutput and
	 * velocityPressureOutput, each cast to EditText.
	 */
	static final int limitDataField1 = R.id.limitDataField1;
	static final int limitDataField2 = R.id.limitDataField2;
	static final int limitDataField3 = R.id.limitDataField3;
	static final int limitDataField4 = R.id.limitDataField4;
	static final int limitDataField5 = R.id.limitDataField5;
	static final int limitDataField6 = R.id.limitDataField6;
}
