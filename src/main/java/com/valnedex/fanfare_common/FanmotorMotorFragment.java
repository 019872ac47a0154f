/*
 * Builds the view for the fan motor's motor tab and hands four output fields and two labels to
 * static fields of Fanfare_fanmotor. A later creation of the tab replaces the widgets stored by an
 * earlier one.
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
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

// *******************************************************************************************
// *****************STUFF THAT HAPPENS ON EVENT OF FANMOTOR MOTOR TAB OPENING*****************
// *******************************************************************************************
public final class FanmotorMotorFragment extends Fragment
{
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
	        	// attachToRoot is false, so the view is not added here; the FragmentManager
	        	// attaches the returned view.
	        	final View rootView = inflater.inflate(Layouts.fanmotorMotorTab, container, false);
	        	SG1.fitLayout((ScrollView)rootView.findViewById(ViewIds.motorScroll), (RelativeLayout)rootView.findViewById(ViewIds.motorLayout),getContext(), 0.0F);
	        	// Until this tab's view has been created, these statics do not refer to this tab's
	        	// widgets, so code that writes into them depends on this method having run.
	        	Fanfare_fanmotor.airVolumeOutput = (EditText)rootView.findViewById(ViewIds.motorFirstField);
	        	Fanfare_fanmotor.pressureLossOutput = (EditText)rootView.findViewById(ViewIds.motorSecondField);
	        	Fanfare_fanmotor.motorPowerOutput = (EditText)rootView.findViewById(ViewIds.motorThirdField);
	        	Fanfare_fanmotor.motorSizeOutput = (EditText)rootView.findViewById(ViewIds.motorFourthField);
	        	Fanfare_fanmotor.marginLabel = (TextView)rootView.findViewById(ViewIds.motorFirstLabel);
	        	Fanfare_fanmotor.motorSizeLabel = (TextView)rootView.findViewById(ViewIds.motorSecondLabel);
				
				return rootView;
	}
}
