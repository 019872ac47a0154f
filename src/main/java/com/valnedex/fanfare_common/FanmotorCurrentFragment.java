package com.valnedex.fanfare_common;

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
	/**
	 * Rebinds the six static current fields of Fanfare_fanmotor each time this tab's view is
	 * inflated, and each inflation replaces the previous references. The casts require matching
	 * view types in the layout.
	 */
	@Override
	public final View a(final LayoutInflater inflater, final ViewGroup container)
	{
			// attachToRoot is false because the fragment host attaches the returned view.
			final View rootView = inflater.inflate(Layouts.fanmotorCurrentTab, container, false);
			SG1.fitLayout((ScrollView)rootView.findViewById(ViewIds.currentScroll),(RelativeLayout)rootView.findViewById(ViewIds.currentLayout),g(), 0.0F);
    		Fanfare_fanmotor.currentFirstField = (EditText)rootView.findViewById(ViewIds.currentFirstField);
    		Fanfare_fanmotor.currentSecondField = (EditText)rootView.findViewById(ViewIds.currentSecondField);
    		Fanfare_fanmotor.currentThirdField = (EditText)rootView.findViewById(ViewIds.currentThirdField);
    		Fanfare_fanmotor.currentFourthField = (EditText)rootView.findViewById(ViewIds.currentFourthField);
    		Fanfare_fanmotor.currentFifthField = (EditText)rootView.findViewById(ViewIds.currentFifthField);
    		Fanfare_fanmotor.currentSixthField = (EditText)rootView.findViewById(ViewIds.currentSixthField);
    		
    		return rootView;
	}
}
