/*
 * Gives short static names to the R.id values of the air-condition ratios pane, the two flowrate
 * panes and the three size-duct panes. Each field holds the R.id value whose name it repeats, so
 * renaming an id in a layout means changing it here too. A lookup through one of these fields
 * finds a view only in a layout that declares that id, so each field has to be used with the
 * layout that holds it.
 */
package com.valnedex.fanfare_common;

// Ids of the views the screens look up (R.id values).
final class Ids {
	// Air Condition
	static final int ratiosScroll = R.id.ratiosScroll;
	/**
	 * This id and ratiosScroll above form a Scroll/Layout pair, a pattern repeated for every pane
	 * below. LimitDataFragment shows how such a pair is used: the two views are cast to ScrollView
	 * and RelativeLayout, so a view of another type under either id would fail the cast.
	 */
	static final int ratiosLayout = R.id.ratiosLayout;
	static final int conditionField1 = R.id.conditionField1;
	static final int conditionField2 = R.id.conditionField2;
	static final int conditionField3 = R.id.conditionField3;

	// Calculate Flowrate
	static final int flowrateInputScroll = R.id.flowrateInputScroll;
	static final int flowrateInputLayout = R.id.flowrateInputLayout;
	static final int flowrateLabel1 = R.id.flowrateLabel1;
	static final int flowrateLabel2 = R.id.flowrateLabel2;
	/**
	 * The numbers in these names are part of the ids and not indexes, because aapt assigns R.id
	 * values without regard to name order. Code cannot step from flowrateInput1 to flowrateInput4
	 * by adding to the value.
	 */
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
	/**
	 * The details pane has seven numbered fields, and they are separate from the four numbered
	 * results above.
	 */
	static final int flowrateField1 = R.id.flowrateField1;
	static final int flowrateField2 = R.id.flowrateField2;
	static final int flowrateField3 = R.id.flowrateField3;
	static final int flowrateField4 = R.id.flowrateField4;
	static final int flowrateField5 = R.id.flowrateField5;
	static final int flowrateField6 = R.id.flowrateField6;
	static final int flowrateField7 = R.id.flowrateField7;
	static final int flowrateCheckBox = R.id.flowrateCheckBox;

	// Size Duct
	static final int sizeInputScroll = R.id.sizeInputScroll;
	static final int sizeInputLayout = R.id.sizeInputLayout;
	static final int inputSummary = R.id.inputSummary;
	static final int inputField1 = R.id.inputField1;
	static final int inputField2 = R.id.inputField2;
	static final int inputField3 = R.id.inputField3;
	/**
	 * The input pane has two spinners and two radio buttons, while the options pane below has a
	 * single optionSpinner.
	 */
	static final int inputSpinner1 = R.id.inputSpinner1;
	static final int inputSpinner2 = R.id.inputSpinner2;
	static final int inputRadio1 = R.id.inputRadio1;
	static final int inputRadio2 = R.id.inputRadio2;
	static final int sizeDuctsScroll = R.id.sizeDuctsScroll;
	static final int sizeDuctsLayout = R.id.sizeDuctsLayout;
	static final int ductField1 = R.id.ductField1;
	static final int ductField2 = R.id.ductField2;
	static final int ductField3 = R.id.ductField3;
	static final int ductField4 = R.id.ductField4;
	static final int ductField5 = R.id.ductField5;
	/**
	 * ductDepth keeps its own name among the numbered duct fields, so the numbering runs from 1 to
	 * 5 without it.
	 */
	static final int ductDepth = R.id.ductDepth;
	static final int ductLabel1 = R.id.ductLabel1;
	static final int ductLabel2 = R.id.ductLabel2;
	static final int ductLabel3 = R.id.ductLabel3;
	static final int ductLabel4 = R.id.ductLabel4;
	static final int ductSeekBar = R.id.ductSeekBar;
	static final int ductRadio1 = R.id.ductRadio1;
	static final int ductRadio2 = R.id.ductRadio2;
	static final int sizeOptionsScroll = R.id.sizeOptionsScroll;
	static final int sizeOptionsLayout = R.id.sizeOptionsLayout;
	static final int optionField1 = R.id.optionField1;
	static final int optionField2 = R.id.optionField2;
	static final int optionField3 = R.id.optionField3;
	static final int optionField4 = R.id.optionField4;
	static final int optionField5 = R.id.optionField5;
	static final int optionField6 = R.id.optionField6;
	static final int optionLabel1 = R.id.optionLabel1;
	static final int optionLabel2 = R.id.optionLabel2;
	static final int optionLabel3 = R.id.optionLabel3;
	static final int optionSpinner = R.id.optionSpinner;
}
