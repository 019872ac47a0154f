package com.valnedex.fanfare_common;

/**
 * Handles tab selection for the fan motor screen, driven by the value of tab.c().
 */
final class FanmotorTabSelectedListener implements android.support.design.widget.bu {
    final Fanfare_fanmotor fanmotor;

    FanmotorTabSelectedListener(Fanfare_fanmotor fanmotor) {
        this.fanmotor = fanmotor;
    }

    /**
     * Inputs are reset for every tab before any preferences are handled. Values 1 and 2 both rerun
     * handlePreferences(1, ...) unless skipPreferences is set. Only 2 also shows newly computed
     * results, and other values stop after the reset.
     */
    @Override
    public final void a(android.support.design.widget.bz tab){
        fanmotor.viewPager.a(tab.c()); //Show the page of the selected tab.
        Fanfare_fanmotor.resetInputs(fanmotor);
        //Based on the selected tab, update the preferences and results.
        switch (tab.c()) {
	        case 1:
                //Reset the preferences, unless the flag says to skip it.
                if (!Fanfare_fanmotor.skipPreferences) FF.handlePreferences(1,fanmotor.getBaseContext());
	   	    	break;
	        case 2:
	        	//Reset the preferences, unless the flag says to skip it.
	        	if (!Fanfare_fanmotor.skipPreferences) FF.handlePreferences(1,fanmotor.getBaseContext());
	        	Fanfare_fanmotor.showResults(Fanfare_fanmotor.getResults(fanmotor));
	   	    	break;
	   	    default:
	   	    	break;
   	    }
    }

}
