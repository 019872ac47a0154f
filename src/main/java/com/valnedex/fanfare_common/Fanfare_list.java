/*
 * Lets the user pick a duct size from a generated table and adjusts the flowrate and selection
 * inputs behind it. readInputs copies the spinners, radio buttons and text fields into static FF
 * state, converting to internal units, and updateLists then has FF build and order the rows and
 * binds them to two list views. showInputs does the reverse conversion back into the fields. The
 * static flags drive which menu items onCreateOptionsMenu shows, and each invalidateOptionsMenu
 * call rebuilds the menu from them. The static views and adapters are not set by onCreate, so they
 * must be assigned before the static helpers run.
 */
package com.valnedex.fanfare_common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.HashMap;
import java.util.Locale;

public class Fanfare_list extends AppCompatActivity {

    /**
     * Read by onCreateOptionsMenu to set item visibility: showDimensions for the three sort items,
     * showFlowrateActions for calculate and adjust, hasError for the warning item.
     */
    static boolean showDimensions;
    static boolean showFlowrateActions;
    static boolean hasError;

    static EditText flowrateInput;
    static EditText inputField2;
    static EditText diameterInput;
    static TextView flowrateLabel;
    static RadioButton velocityRadio;
    static RadioButton pressureRadio;

    /**
     * Row index from FF.buildDuctTable and FF.selectDuctRow, used to scroll the result list to the
     * chosen row.
     */
    static int listPosition;
    static ListView summaryListView;
    static ListView resultListView;
    static SimpleAdapter summaryAdapter;
    static SimpleAdapter resultAdapter;
    static Spinner shapeSpinner;
    static Spinner materialSpinner;

    ViewPager viewPager;
    private ListPagerAdapter pagerAdapter;

    /**
     * Places the row at a fixed fraction of FF.spareIntR below the list top: 0.40 for shapes other
     * than 1 and 0.45 for shape 1, so spareIntR 1000 gives an offset of 400 or 450 pixels.
     */
    private static void scrollToPosition(int selection) {

        // Rebinding the adapter first makes the list reflect the current FF.rowList order before
        // the scroll is applied.
        resultListView.setAdapter(resultAdapter);

        if (FF.ductShape != 1) {
            resultListView.setSelectionFromTop(selection, (int) (0.40 * FF.spareIntR));
        } else {
            resultListView.setSelectionFromTop(selection, (int) (0.45 * FF.spareIntR));
        }
    }

    // Shows equivalent diameter, mean velocity and velocity pressure for the chosen row
    static void showDuctInfo(int position, Context context) {
        // computeDuctState works on the shared FF.ductWidth and FF.ductHeight, so they are saved
        // here and put back after the dialog; without this the preview would overwrite the working
        // dimensions.
        double savedWidth = FF.ductWidth;
        double savedHeight = FF.ductHeight;
        FF.currentRow = (HashMap) FF.rowList.get(position);
        // A row with an empty width gets no dialog and no focus change.
        if (!((String) FF.currentRow.get("width")).equals("")) {
            // The 'x' and 'ø' marks are blanked and trimmed and a comma becomes a dot, so "400x"
            // parses as 400, which is then scaled by the length factor for the current unit
            // system.
            FF.ductWidth = SG1.parseNumber(((String) FF.currentRow.get("width")).replace('x', ' ')
                    .replace('\u00f8', ' ').trim().replace(",", "."))
                    * FF.lengthFactors[SG1.units];
            // Shape 1 rows parse only the width; the height keeps its saved value for the
            // calculation.
            if (FF.ductShape != 1) {
                FF.ductHeight = SG1.parseNumber(((String) FF.currentRow.get("height")).replace('x', ' ')
                        .trim().replace(",", ".")) * FF.lengthFactors[SG1.units];
            }
            double lossFactor = FF.parseMaterialProp(FF.airStream);
            double density = FF.parseField41(FF.airStream);
            // FF.ductArea and FF.velocityCheck are read only after this call, so it must run
            // before the text is built.
            FF.computeDuctState(0, lossFactor);

            // Each figure is divided by the same unit factor used when parsing, turning internal
            // values back into display units with that unit's decimals.
            String text = (String) FF.currentRow.get("width") + (String) FF.currentRow.get("height") + "\n\n";
            text = text + "Equiv \u00f8:    "
                    + SG1.format(FF.ductArea / FF.lengthFactors[SG1.units], FF.lengthDecimals[SG1.units])
                    + " " + FF.lengthUnits[SG1.units] + "\n";
            text = text + "Mean vel:  "
                    + SG1.format(FF.velocityCheck / FF.velocityFactors[SG1.units], FF.velocityDecimals[SG1.units])
                    + " " + FF.velocityUnits[SG1.units] + "\n";
            SG1.msgBox("", text + "Vel press: "
                            + SG1.format(FF.dynamicPressure(FF.velocityCheck, density) / FF.pressureFactors[SG1.units],
                            FF.pressureDecimals[SG1.units])
                            + " " + FF.pressureUnits[SG1.units],
                    "vbInformation", context);

            // restore the dimensions that were active before the preview
            FF.ductWidth = savedWidth;
            FF.ductHeight = savedHeight;
            // Marks the result list as selected and focusable after the dialog is shown.
            resultListView.setSelected(true);
            resultListView.setFocusable(true);
        }
    }

    static void openAirCondition(Activity activity) {
        Intent intent = new Intent(activity, Fanfare_air_condition.class);
        intent.putExtra("caller", "individual_in");
        activity.startActivityForResult(intent, 100);
    }

    // Adds the entered amount to the flowrate or subtracts it, never going below zero
    static void applyValue(EditText amountInput, boolean add) {
        double amount = SG1.readNumber(amountInput);
        double current = SG1.readNumber(flowrateInput);
        // Subtraction is clamped at zero, for example current 50 minus 80 gives -30, shown as 0.
        double adjusted = Math.max(add ? amount + current : current - amount, 0.0);
        flowrateInput.setText(SG1.format(adjusted, FF.flowDecimals[FF.unitSystem]));
    }

    /**
     * With show true the row tables are built and bound; with show false the rows are cleared and
     * the list told to redraw.
     */
    static void updateLists(boolean show, Context context) {
        if (show) {
            // fontMode 1 keeps the base text size; any other mode enlarges list text by 2.
            if (SG1.fontMode == 1) {
                SG1.listTextSize = SG1.baseTextSize;
            } else {
                SG1.listTextSize = SG1.baseTextSize + 2.0F;
            }
            // buildDuctTable returns a start row, which selectDuctRow then moves according to the
            // current sort order FF.selOrder.
            listPosition = FF.buildDuctTable();
            listPosition = FF.selectDuctRow(listPosition, FF.selOrder);

            // Map keys and view IDs pair up by array position, so both arrays must keep the same
            // order and length.
            summaryAdapter = new SmallSimpleAdapter(context, FF.headerList, LayoutIds.summaryRow,
                    new String[]{"sel1", "width", "height", "dp", "v", "sel2"},
                    new int[]{ViewIds.summarySel1, ViewIds.summaryWidth, ViewIds.summaryHeight,
                            ViewIds.summaryDp, ViewIds.summaryVelocity, ViewIds.summarySel2});
            summaryListView.setAdapter(summaryAdapter);
            // The summary list only shows header values and takes no clicks.
            summaryListView.setClickable(false);

            resultAdapter = new NormalSimpleAdapter(context, FF.rowList, LayoutIds.resultRow,
                    new String[]{"sel1", "width", "height", "dp", "v", "sel2"},
                    new int[]{ViewIds.resultSel1, ViewIds.resultWidth, ViewIds.resultHeight,
                            ViewIds.resultDp, ViewIds.resultVelocity, ViewIds.resultSel2});
            resultListView.setAdapter(resultAdapter);
            resultListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            scrollToPosition(listPosition);
        } else {
            FF.rowList.clear();
            // resultAdapter stays null until the list has been shown once; the exception from that
            // case is swallowed.
            try {
                resultAdapter.notifyDataSetChanged();
            } catch (Exception ignore) {
            }
        }
    }

    // Reads and checks the inputs; sets the error flag and refreshes the menu either way
    static boolean readInputs(Activity activity) {
        double[] maxSelection = new double[3];
        // Spinner positions start at 0 while FF.material starts at 1, hence the +1 here and the -1
        // in showInputs.
        FF.material = materialSpinner.getSelectedItemPosition() + 1;
        // The spinner position plus one is mapped through shapeIndexList to a duct category, and
        // ductFlags turns that category into the shape code that other methods test against 1.
        FF.ductCategory = FF.shapeIndexList[shapeSpinner.getSelectedItemPosition() + 1];
        FF.ductShape = FF.ductFlags[FF.ductCategory];

        // Each failure path sets hasError and refreshes the menu before returning, so the Error
        // item appears; success clears it the same way.
        if (!FF.checkLicense()) {
            hasError = true;
            ActivityCompat.invalidateOptionsMenu(activity);
            return false;
        }

        double maxFlowrate = FF.unitFactor();
        if (!SG1.checkMaximum("Fanfare", flowrateInput, maxFlowrate, "flowrate",
                FF.flowUnits[FF.unitSystem], FF.flowDecimals[FF.unitSystem])) {
            hasError = true;
            ActivityCompat.invalidateOptionsMenu(activity);
            return false;
        }

        // These are selection limits indexed by SG1.units: 100 for system 0 and 20000 for
        // system 1.
        maxSelection[0] = 100.0;
        maxSelection[1] = 20000.0;
        // readValue accepts flowrate from 0.001 up to maxFlowrate and selection from 0.01 up to
        // the limit for the current unit system.
        double flowrate = SG1.readValue(flowrateInput, "Flowrate", 0.001, maxFlowrate);
        double selection = SG1.readValue(inputField2, "Selection value", 0.01, maxSelection[SG1.units]);
        // -999.0 marks an invalid entry
        if (flowrate == -999.0 || selection == -999.0) {
            hasError = true;
            ActivityCompat.invalidateOptionsMenu(activity);
            return false;
        }

        // Category 1 means the selection value is a velocity, category 2 a friction rate; that
        // decides which factor array converts it below.
        if (velocityRadio.isChecked()) {
            FF.selCatNom = 1;
        } else {
            FF.selCatNom = 2;
        }
        // Display values are multiplied by the unit factor to get internal values; showInputs
        // divides by the same factor, so a round trip shows the entered number again.
        FF.airFlow = FF.flowFactors[FF.unitSystem] * flowrate;
        if (FF.selCatNom == 1) {
            FF.nomLoss = FF.velocityFactors[SG1.units] * selection;
        } else {
            FF.nomLoss = FF.frictionFactors[SG1.units] * selection;
        }
        FF.roughness = FF.lookupCoefficient(FF.material);
        hasError = false;
        ActivityCompat.invalidateOptionsMenu(activity);
        return true;
    }

    /**
     * Fills the fields from FF state, the reverse of readInputs, using the unit labels and
     * decimals of the active unit systems.
     */
    static void showInputs() {
        diameterInput.setText(FF.formatSummary(FF.airStream));
        flowrateLabel.setText("Flowrate (" + FF.flowUnits[FF.unitSystem] + ")");
        flowrateInput.setText(SG1.format(FF.airFlow / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]));
        if (FF.selCatNom == 2) {
            inputField2.setText(SG1.format(FF.nomLoss / FF.frictionFactors[SG1.units],
                    FF.frictionDecimals[SG1.units]));
        } else {
            inputField2.setText(SG1.format(FF.nomLoss / FF.velocityFactors[SG1.units],
                    FF.velocityDecimals[SG1.units]));
        }
        velocityRadio.setText(FF.velocityUnits[SG1.units]);
        pressureRadio.setText(FF.frictionUnits[SG1.units]);
        if (FF.selCatNom == 1) {
            velocityRadio.setChecked(true);
        } else {
            pressureRadio.setChecked(true);
        }
        // The stored spinner index is clamped to between 1 and the item count before subtracting
        // 1, so 0 selects position 0 and 9 with five items selects position 4.
        shapeSpinner.setSelection(Math.min(shapeSpinner.getCount(), Math.max(1, FF.shapeIndexMap[FF.ductCategory])) - 1);
        materialSpinner.setSelection(FF.material - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashExitHandler(this));
        setContentView(LayoutIds.activityList);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setTitle("Select from List");
        ab.setDisplayHomeAsUpEnabled(true);

        // The pager adapter supplies the pages, and setupWithViewPager creates one tab per page.
        pagerAdapter = new ListPagerAdapter(Fanfare_list.this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(ViewIds.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        SG1.styleTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));

        SG1.applyActivitySettings(this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item IDs 1 to 6 here must match the cases in onOptionsItemSelected.
        menu.setQwertyMode(true);

        Drawable iconWarn = getResources().getDrawable(DrawableIds.iconWarning);
        iconWarn.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);
        // The warning icon is tinted orange and shown only while hasError is set.
        MenuItem itemError = menu.add(0, 3, Menu.NONE, "Error");
        itemError.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        itemError.setIcon(iconWarn);
        itemError.setVisible(hasError);

        MenuItem itemCalc = menu.add(0, 1, Menu.NONE, "Calculate Flowrate");
        itemCalc.setIcon(DrawableIds.iconCalculate);
        itemCalc.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        itemCalc.setVisible(showFlowrateActions);

        MenuItem itemSubt = menu.add(0, 2, Menu.NONE, "Adjust Flowrate");
        itemSubt.setIcon(DrawableIds.iconAdjust);
        itemSubt.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        itemSubt.setVisible(showFlowrateActions);

        MenuItem sortVelocity = menu.add(0, 4, Menu.NONE, "Vel");
        sortVelocity.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        sortVelocity.setVisible(showDimensions);

        MenuItem sortWidth = menu.add(0, 5, Menu.NONE, "Width");
        sortWidth.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        sortWidth.setVisible(showDimensions);

        MenuItem sortHeight = menu.add(0, 6, Menu.NONE, "Height");
        sortHeight.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        sortHeight.setVisible(showDimensions);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Cases 3 and home leave handled false, so the superclass handler also runs for them.
        switch (item.getItemId()) {

            case 1: {
                Intent intent = new Intent(this, Fanfare_calculate_flowrate.class);
                startActivityForResult(intent, 120);
                handled = true;
                break;
            }
            case 2: {
                final EditText txtUrl = new EditText(this);
                txtUrl.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The dialog's input field is passed to the Subtract and Add listeners; Cancel
                // gets a listener without it.
                new AlertDialog.Builder(this)
                        .setTitle("Adjust Flowrate")
                        .setView(txtUrl)
                        .setNegativeButton("Subtract", new CancelClickListener(this, txtUrl))
                        .setPositiveButton("Add", new ConfirmClickListener(this, txtUrl))
                        .setNeutralButton("Cancel", new NoOpDialogClickListener(this))
                        .show();
                handled = true;
                break;
            }
            case 3: {
                SG1.msgBox("Input Error", SG1.errorMessage, "vbInformation", this);
                break;
            }
            case 4: {
                // Vel, Width and Height set sort order 1, 2 and 3; the row is picked again under
                // the new order and scrolled into view.
                FF.selOrder = 1;
                listPosition = FF.selectDuctRow(listPosition, FF.selOrder);
                handled = true;
                scrollToPosition(listPosition);
                break;
            }
            case 5: {
                FF.selOrder = 2;
                listPosition = FF.selectDuctRow(listPosition, FF.selOrder);
                handled = true;
                scrollToPosition(listPosition);
                break;
            }
            case 6: {
                FF.selOrder = 3;
                listPosition = FF.selectDuctRow(listPosition, FF.selOrder);
                handled = true;
                scrollToPosition(listPosition);
                break;
            }
            case android.R.id.home:
                finish();
                break;
        }

        return handled || super.onOptionsItemSelected(item);
    }

    final void hideKeyboard() {
        try {
            View scanView = getCurrentFocus();
            if (scanView != null) {
                ((InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        scanView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides any soft keyboard left open when returning from a child screen.
        hideKeyboard();
        switch (requestCode) {
            case 100: {

                // -1 equals Activity.RESULT_OK; on it the summary field is refreshed from
                // FF.airStream after the air-condition screen returns.
                if (resultCode == -1) { //OK

                    diameterInput.setText(
                            FF.formatSummary(FF.airStream));

                }
                break;
            }
            case 120: {

                if (resultCode == -1) { //OK

                    // The Calculate Flowrate screen is expected to return its value as a String
                    // extra named "flowrate", which is placed in the field unchanged.
                    String result = (String) data.getExtras().get("flowrate");
                    flowrateInput.setText(result);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the process default locale to UK on each resume, so any locale-dependent formatting
        // uses UK conventions such as a dot decimal separator.
        Locale.setDefault(Locale.UK);
    }
}
