/*
 * Opens the calculation screen that matches a tapped entry in the main menu list. The switch keys
 * on list position, which follows the order built by Fanfare_main.getMenuItems, so adding,
 * removing or reordering a menu string shifts which screen each position opens. Each screen is
 * started for a result on the host activity, so Fanfare_main.onActivityResult runs when the screen
 * returns.
 */
package com.valnedex.fanfarelite2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnedex.fanfare_common.Fanfare_air_condition;
import com.valnedex.fanfare_common.Fanfare_calculate_flowrate_rev;
import com.valnedex.fanfare_common.Fanfare_calculate_flowrate_standalone;
import com.valnedex.fanfare_common.Fanfare_eqduct;
import com.valnedex.fanfare_common.Fanfare_fangain;
import com.valnedex.fanfare_common.Fanfare_fanmotor;
import com.valnedex.fanfare_common.Fanfare_individual;
import com.valnedex.fanfare_common.Fanfare_limit;
import com.valnedex.fanfare_common.Fanfare_list;
import com.valnedex.fanfare_common.Fanfare_size;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final MainListFragment fragment;
	
	ItemClickListener(MainListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {

		// Screens are started from the fragment's host activity, so results come back to that
		// activity rather than to the fragment.
		final Activity activity = this.fragment.getActivity();
		
		Intent i;
    	// Position 5 is the blank spacer and has no case, so a tap there starts nothing.
    	switch (position) {
            case 0:
            	// Fanfare_list.
            	i = new Intent(activity, Fanfare_list.class);
                activity.startActivityForResult(i, 0);
                break;
            case 1:
            	// Fanfare_size.
            	i = new Intent(activity, Fanfare_size.class);
                activity.startActivityForResult(i, 0);
                break;
            case 2:
            	// Fanfare_individual.
            	i = new Intent(activity, Fanfare_individual.class);
                activity.startActivityForResult(i, 0);
                break;
            case 3:
            	// Fanfare_limit.
            	i = new Intent(activity, Fanfare_limit.class);
                activity.startActivityForResult(i, 0);
                break;
            case 4:
            	// Fanfare_eqduct.
            	i = new Intent(activity, Fanfare_eqduct.class);
                // Like the other nonzero request codes below, this one reaches
                // Fanfare_main.onActivityResult unchanged, and that method does not distinguish
                // between request codes.
                activity.startActivityForResult(i, 130);
                break;
            case 6:
            	// Fanfare_calculate_flowrate_standalone.
            	i = new Intent(activity, Fanfare_calculate_flowrate_standalone.class);
            	activity.startActivityForResult(i, 150);
                break;
            case 7:
            	// Fanfare_calculate_flowrate_rev.
            	i = new Intent(activity, Fanfare_calculate_flowrate_rev.class);
            	activity.startActivityForResult(i, 110);
               	break;
            case 8:
            	// Fanfare_air_condition.
				i = new Intent(activity,
						Fanfare_air_condition.class);
				// This is the only entry that passes an extra to the screen it opens.
				i.putExtra("caller", "main");
				activity.startActivityForResult(i,
						100);
				break;
            case 9:
            	// Fanfare_fangain.
            	i = new Intent(activity, Fanfare_fangain.class);
                activity.startActivityForResult(i, 0);
            	break;
            case 10:
            	// Fanfare_fanmotor.
            	i = new Intent(activity, Fanfare_fanmotor.class);
            	activity.startActivityForResult(i, 0);
            	break;
       }
	}
}
