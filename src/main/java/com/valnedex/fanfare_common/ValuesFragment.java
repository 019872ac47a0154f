/*
 * Builds the values page: it stores four edit fields in static fields of Fanfare_default, attaches
 * one shared watcher to all four, and then lets showUserValues fill them.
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

public final class ValuesFragment extends Fragment
{
	@Override
	public final View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState)
	{
		View localView = aInflater.inflate(R.layout.fanfare_values, aContainer, false);

		// fix screen
		SG1.fixScreen
		(
			(ScrollView)localView.findViewById(R.id.scrValues),
			(RelativeLayout)localView.findViewById(R.id.rllValues),
			getContext(),
			0
		);

		// identify UI elements
		Fanfare_default.maxSaFlowrateEdit = (EditText)localView.findViewById(R.id.edtMaxSaFlowrate);
		Fanfare_default.marSaFlowrateEdit = (EditText)localView.findViewById(R.id.edtMarSaFlowrate);
		Fanfare_default.oaRatioEdit = (EditText)localView.findViewById(R.id.edtOaRatio);
		Fanfare_default.raDensityEdit = (EditText)localView.findViewById(R.id.edtRaDensity);

		// set up text watchers
		ValuesTextWatcher valuesWatcher = new ValuesTextWatcher(this);
		// One watcher instance serves all four fields and ignores which field changed, so every
		// edit triggers a full updateUserValues.
		Fanfare_default.maxSaFlowrateEdit.addTextChangedListener(valuesWatcher);
		Fanfare_default.marSaFlowrateEdit.addTextChangedListener(valuesWatcher);
		Fanfare_default.oaRatioEdit.addTextChangedListener(valuesWatcher);
		Fanfare_default.raDensityEdit.addTextChangedListener(valuesWatcher);

		// The watchers are attached before showUserValues, so any text it sets fires
		// updateUserValues once for each change.
		Fanfare_default.showUserValues();

		return localView;
	}
}
