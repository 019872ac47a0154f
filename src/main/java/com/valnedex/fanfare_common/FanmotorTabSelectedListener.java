package com.valnedex.fanfare_common;

import android.support.design.widget.TabLayout;

/**
 * Handles tab selection for the fan motor screen, driven by tab.getPosition().
 */
final class FanmotorTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final Fanfare_fanmotor fanmotor;

    FanmotorTabSelectedListener(Fanfare_fanmotor fanmotor) {
        this.fanmotor = fanmotor;
    }

    /**
     * The keyboard is hidden for every tab before any preferences are handled. Values 1 and 2 both
     * save them with handlePreferences(1, ...) unless hasError is set. Only 2 also shows new
     * results, and other values stop after hiding the keyboard.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab){
        fanmotor.viewPager.setCurrentItem(tab.getPosition()); //Show the page of the selected tab.
        Fanfare_fanmotor.hideKeyboard(fanmotor);
        //Based on the selected tab, update the preferences and results.
        switch (tab.getPosition()) {
	        case 1:
                //Reset the preferences, unless the flag says to skip it.
                if (!Fanfare_fanmotor.hasError) FF.handlePreferences(1,fanmotor.getBaseContext());
	   	    	break;
	        case 2:
	        	//Reset the preferences, unless the flag says to skip it.
	        	if (!Fanfare_fanmotor.hasError) FF.handlePreferences(1,fanmotor.getBaseContext());
	        	Fanfare_fanmotor.showResults(Fanfare_fanmotor.readInputs(fanmotor));
	   	    	break;
	   	    default:
	   	    	break;
   	    }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}

}
