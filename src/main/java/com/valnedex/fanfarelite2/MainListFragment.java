/*
 * Builds the single page of the main screen: a styled list of the entries from
 * Fanfare_main.getMenuItems, drawn by TextSizeAdapter and routed to screens by ItemClickListener.
 */
package com.valnedex.fanfarelite2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valnedex.common.sg1.SG1;

public final class MainListFragment extends Fragment {
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		
        view = inflater.inflate(com.valnedex.fanfarelite2.R.layout.silverg_main, container, false);
        
        // The list is kept in a static field of Fanfare_main, so each new view replaces the list
        // held there.
        Fanfare_main.listView = (ListView) view.findViewById(com.valnedex.fanfarelite2.R.id.ListView01);

		SG1.applyListStyle(null, Fanfare_main.listView, getContext(), true);
		
		ArrayAdapter adapter = new TextSizeAdapter(this, this.getActivity(), Fanfare_main.getMenuItems());
		Fanfare_main.listView.setAdapter(adapter);
		Fanfare_main.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Fanfare_main.listView.setOnItemClickListener(new ItemClickListener(this));
        
        
        return view;
	}
}
