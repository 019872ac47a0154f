/*
 * Computes a flow rate in two ways on a tabbed screen and returns the one for the selected tab to
 * the caller as the "flowrate" extra. For tab 0, applyInputs takes a load, a temperature
 * differential and a margin and passes them to FF.convertFlow with two values parsed from
 * FF.airStream. For the other tab, recalculate multiplies room area, height and the volumeInput2
 * value. refreshLoadFields and refreshRoomFields fill the inputs from FF fields and then run the
 * matching calculation, which writes the inputs back to FF. conditionsValid, set by applyInputs,
 * decides whether Use or the error icon appears.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.Locale;

public class Fanfare_calculate_flowrate extends AppCompatActivity {

    private CalculateFlowratePagerAdapter pagerAdapter;
    ViewPager viewPager;

    // Room dimension fields
    static EditText lengthInput;
    static EditText widthInput;
    static EditText heightInput;
    static EditText areaInput;
    static EditText roomVolumeOutput;
    static EditText flowrateOutput2;
    static TextView widthLabel;
    static TextView lengthLabel;
    static TextView heightLabel;
    static TextView areaLabel;
    static CheckBox areaCheckBox;
    public static String flowrateResult;
    /**
     * This is static so onOptionsItemSelected can read the selected tab; onCreate assigns it.
     */
    public static TabLayout tabLayout;
    /**
     * While this is true, applyInputs and recalculate return at once and refreshFields does not
     * move focus.
     */
    static boolean updatingFields;

    // Sensible load fields
    static EditText sensibleLoadInput;
    static EditText tempDiffInput;
    static EditText volumeInput;
    static EditText airVolumeOutput;
    static TextView sensibleLoadLabel;
    static TextView tempDiffLabel;
    private static MenuItem useItem;
    private static MenuItem errorItem;
    /**
     * Only applyInputs sets this. onCreateOptionsMenu shows Use when it is true and the error icon
     * when it is false, so the two never show together.
     */
    private static boolean conditionsValid;

    static EditText volumeInput2;

    /**
     * Shows the stored load, differential and margin in the current units by dividing by the
     * factors that applyInputs multiplies by. It then clears updatingFields so the closing
     * applyInputs call runs.
     */
    static void refreshLoadFields(Activity activity) {
        sensibleLoadLabel.setText("Sensible load (" + FF.coolingUnits[SG1.units] + ")");
        tempDiffLabel.setText("Temp. differential (" + FF.tempUnits[SG1.units] + ")");
        sensibleLoadInput.setText(SG1.formatNumber(FF.systemLoad / FF.coolingFactors[SG1.units], FF.tempDecimals[SG1.units]));
        tempDiffInput.setText(SG1.formatNumber(FF.stdAirDensity / FF.tempFactors[SG1.units], 1));
        volumeInput.setText(SG1.formatNumber(FF.marginValue, 0));
        updatingFields = false;
        applyInputs(activity);
    }

    /**
     * Switches between entering width and length and entering the area directly; areaInput is
     * editable only while the check box is ticked. Focus moves only when not updating, so filling
     * the screen does not steal focus.
     */
    static void refreshFields(){
        if (areaCheckBox.isChecked()) {
            widthInput.setEnabled(false);
            widthInput.setTextColor(Color.GRAY);
            widthInput.setBackgroundResource(R.drawable.background_disabled_holo_light);
            lengthInput.setEnabled(false);
            lengthInput.setTextColor(Color.GRAY);
            lengthInput.setBackgroundResource(R.drawable.background_disabled_holo_light);
            areaInput.setEnabled(true);
            areaInput.setTextColor(Color.WHITE);
            areaInput.setBackgroundResource(R.drawable.background_enabled_holo_light);
            if (!updatingFields) areaInput.requestFocus();
        }
        else {
            widthInput.setEnabled(true);
            widthInput.setTextColor(Color.WHITE);
            widthInput.setBackgroundResource(R.drawable.background_enabled_holo_light);
            lengthInput.setEnabled(true);
            lengthInput.setTextColor(Color.WHITE);
            lengthInput.setBackgroundResource(R.drawable.background_enabled_holo_light);
            areaInput.setEnabled(false);
            areaInput.setTextColor(Color.GRAY);
            areaInput.setBackgroundResource(R.drawable.background_disabled_holo_light);
            if (!updatingFields) widthInput.requestFocus();
        }
    }

    static void refreshRoomFields() {
        widthLabel.setText("Width (" + FF.depthUnits[SG1.units] + ")");
        lengthLabel.setText("Length (" + FF.depthUnits[SG1.units] + ")");
        heightLabel.setText("Height (" + FF.depthUnits[SG1.units] + ")");
        areaLabel.setText("Area (" + FF.areaUnits[SG1.units] + ")");
        volumeInput2.setText(SG1.formatNumber(FF.airVolume, 1));
        // lengthInput shows FF.acrWidth and widthInput shows FF.acrLength. recalculate reads them
        // back the same way round, so both places must change together.
        lengthInput.setText(SG1.formatNumber(FF.acrWidth / FF.depthFactors[SG1.units], 1));
        widthInput.setText(SG1.formatNumber(FF.acrLength / FF.depthFactors[SG1.units], 1));
        heightInput.setText(SG1.formatNumber(FF.acrHeight / FF.depthFactors[SG1.units], 1));
        areaInput.setText(SG1.formatNumber(FF.acrArea / FF.areaFactors[SG1.units], 1));
        // acrSel 2 means area mode, matching what recalculate writes.
        if (FF.acrSel == 2) {
            areaCheckBox.setChecked(true);
        } else {
            areaCheckBox.setChecked(false);
        }
        updatingFields = false;
        recalculate();
    }

    final void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A negative load or margin, or a differential of zero or less, blanks the output and rebuilds
     * the menu with the error icon. A zero differential makes the error alert show its second
     * message.
     */
    static void applyInputs(Activity activity) {
        double factor0, factor1, factor2;

        if (!updatingFields) {
            FF.systemLoad = SG1.readNumber(sensibleLoadInput) * FF.coolingFactors[SG1.units];
            FF.stdAirDensity = SG1.readNumber(tempDiffInput) * FF.tempFactors[SG1.units];
            FF.marginValue = SG1.readNumber(volumeInput);

            if (FF.systemLoad < 0 || FF.stdAirDensity <= 0 || FF.marginValue < 0) {
                airVolumeOutput.setText("");
                conditionsValid = false;
                // Refresh menu bar
                ActivityCompat.invalidateOptionsMenu(activity);
            } else {
                // Both values are parsed from FF.airStream, so they follow whatever conditions
                // were last stored there.
                factor0 = FF.parseField41(FF.airStream);
                factor1 = FF.parseField51(FF.airStream);
                // Flow output uses FF.unitSystem, while the inputs use SG1.units; the two unit
                // selectors are independent.
                factor2 = FF.convertFlow(FF.systemLoad, FF.marginValue, FF.stdAirDensity, factor0, factor1, true) / FF.flowFactors[FF.unitSystem];
                airVolumeOutput.setText(SG1.formatNumber(factor2, FF.flowDecimals[FF.unitSystem]) + " " + FF.flowUnits[FF.unitSystem]);
                conditionsValid = true;
                // Refresh menu bar
                ActivityCompat.invalidateOptionsMenu(activity);
            }
        }
    }

    /**
     * Room volume is area times height, and flow is volumeInput2 × volume / 3600. With unit
     * factors of 1, a 4 by 5 room 2.5 high gives area 20 and volume 50, and a value of 6 gives 6 ×
     * 50 / 3600, about 0.083.
     */
    static void recalculate() {
        double factor0, factor1;

        if (!updatingFields) {
            FF.airVolume = SG1.readNumber(volumeInput2);
            FF.acrHeight = SG1.readNumber(heightInput) * FF.depthFactors[SG1.units];
            FF.acrArea = SG1.readNumber(areaInput) * FF.areaFactors[SG1.units];

            if (!areaCheckBox.isChecked()) {
                // Use width and length
                FF.acrSel = 1;
                FF.acrWidth = SG1.readNumber(lengthInput) * FF.depthFactors[SG1.units];
                FF.acrLength = SG1.readNumber(widthInput) * FF.depthFactors[SG1.units];
                FF.acrArea = FF.acrWidth * FF.acrLength;
                // Any applyInputs or recalculate call made during this setText returns at once
                // because of the flag.
                updatingFields = true;
                areaInput.setText(SG1.formatNumber(FF.acrArea / FF.areaFactors[SG1.units], 1));
                updatingFields = false;
            } else {
                // Use area
                FF.acrSel = 2;
                // In area mode the typed area is used as it is, and the width and length in FF
                // keep their earlier values.
                FF.acrArea = SG1.readNumber(areaInput) * FF.areaFactors[SG1.units];
            }

            factor0 = FF.acrArea * FF.acrHeight;
            factor1 = FF.airVolume * factor0 / 3600;
            roomVolumeOutput.setText(SG1.formatNumber(factor0 / FF.volumeFactors[SG1.units], 1) + " " + FF.volumeUnits[SG1.units]);
            flowrateOutput2.setText(SG1.formatNumber(factor1 / FF.flowFactors[FF.unitSystem], FF.flowDecimals[FF.unitSystem]) + " " + FF.flowUnits[FF.unitSystem]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler for all threads.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        setContentView(R.layout.activity_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Calc Flowrate From");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialise ViewPager
        pagerAdapter = new CalculateFlowratePagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        // Link the TabLayout and the ViewPager together.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        SG1.setupTabs(tabLayout);
        tabLayout.addOnTabSelectedListener(new FlowrateTabListener(this));

        SG1.setupScreen(this);
    }

    // Create the options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are built here because each invalidateOptionsMenu call from applyInputs recreates
        // the menu, so conditionsValid is read afresh every time.
        menu.setQwertyMode(true);

        useItem = menu.add(Menu.NONE, 1, Menu.NONE, "Use");
        useItem.setIcon(R.drawable.ic_check_circle_black_24dp);
        useItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        useItem.setVisible(conditionsValid);

        Drawable icon = getResources().getDrawable(R.drawable.ic_error_outline_black_24dp);
        icon.setColorFilter(Color.parseColor("#ff8c00"), PorterDuff.Mode.SRC_ATOP);

        errorItem = menu.add(Menu.NONE, 2, Menu.NONE, "Error");
        errorItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        errorItem.setIcon(icon);
        errorItem.setVisible(!conditionsValid);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Bundle bundle;
        Intent returnIntent;
        String resultString;

        switch (item.getItemId()) {
            case 1:
                hideKeyboard();
                FF.handlePreferences(1, this.getBaseContext());
                // When the selected tab is 0, the result comes from airVolumeOutput; otherwise it
                // comes from flowrateOutput2.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    resultString = airVolumeOutput.getText().toString().trim();
                } else {
                    resultString = flowrateOutput2.getText().toString().trim();
                }
                // Drops the unit suffix by its length rather than by searching. For a 4-character
                // unit, "0.083 " followed by the unit keeps the first 6 characters, "0.083 ",
                // which is trimmed below. The length comes from FF.unitSystem, the same index used
                // when the text was written.
                flowrateResult = resultString.substring(0, resultString.length() - FF.flowUnits[FF.unitSystem].length());
                // Set up the return intent
                bundle = new Bundle();
                bundle.putString("flowrate", flowrateResult.trim());
                returnIntent = new Intent();
                returnIntent.putExtras(bundle);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            case android.R.id.home:
                hideKeyboard();
                FF.handlePreferences(1, this.getBaseContext());
                setResult(RESULT_CANCELED, null);
                finish();
                break;
            case 2:
                // The message follows the stored differential: zero or less means the differential
                // failed, otherwise the load or margin was negative.
                SG1.showAlert("Input Error", FF.stdAirDensity > 0 ? "Sensible load and margin cannot be negative"
                        : "Temperature differential cannot be zero", "vbInformation", this);
                break;
        }
        // Every item counts as handled, so super is never consulted.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the JVM-wide default locale on every resume.
        Locale.setDefault(Locale.UK);
    }

}
