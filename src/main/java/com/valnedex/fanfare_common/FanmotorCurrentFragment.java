/*
 * Builds the view for the fan motor current tab and publishes its six output fields into static
 * fields of Fanfare_fanmotor, where other code can write results into them. Every creation of the
 * view reassigns all six, so the statics point at the most recently inflated widgets.
 */
package com.valnedex.fanfare_common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valnedex.common.sg1.SG1;

// *******************************************************************************************
// *************STUFF THAT HAPPENS ON EVENT OF FANMOTOR CURRENT TAB OPENING*****************
// *******************************************************************************************
public final class FanmotorCurrentFragment extends Fragment
{
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
			// attachToRoot is false because the FragmentManager adds the returned view to the
			// pager container itself.
			final View rootView = inflater.inflate(Layouts.fanmotorCurrentTab, container, false);
			SG1.fitLayout((ScrollView)rootView.findViewById(ViewIds.currentScroll),(RelativeLayout)rootView.findViewById(ViewIds.currentLayout),getContext(), 0.0F);
    		// Each cast throws ClassCastException if the layout holds another widget type under
    		// that id. The first three fields are the single phase outputs and the last three are
    		// the three phase outputs.
    		Fanfare_fanmotor.singlePhaseCurrentOutput = (EditText)rootView.findViewById(ViewIds.currentFirstField);
    		Fanfare_fanmotor.singlePhaseStartCurrentOutput = (EditText)rootView.findViewById(ViewIds.currentSecondField);
    		Fanfare_fanmotor.singlePhaseStallCurrentOutput = (EditText)rootView.findViewById(ViewIds.currentThirdField);
    		Fanfare_fanmotor.threePhaseCurrentOutput = (EditText)rootView.findViewById(ViewIds.currentFourthField);
    		Fanfare_fanmotor.threePhaseStartCurrentOutput = (EditText)rootView.findViewById(ViewIds.currentFifthField);
    		Fanfare_fanmotor.threePhaseStallCurrentOutput = (EditText)rootView.findViewById(ViewIds.currentSixthField);
    		
    		return rootView;
	}
}
