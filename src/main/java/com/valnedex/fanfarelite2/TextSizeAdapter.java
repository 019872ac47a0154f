/*
 * Renders each main menu entry as a text row sized by the SG1 text size setting. Level 2 uses 36
 * and level 3 uses 40; any other level uses SG1.baseTextSize plus 7.
 */
package com.valnedex.fanfarelite2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

final class TextSizeAdapter extends ArrayAdapter {
	final MainListFragment fragment;
	
	TextSizeAdapter(MainListFragment fragment, Context context, List objects) {
		super(context, R.layout.silverg_medium_text_list, objects);
		this.fragment = fragment;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast holds because ArrayAdapter, given only a layout id, requires that layout's root
        // to be a TextView.
        TextView textView = (TextView)view;
        switch (SG1.textSizeLevel) {
        case 2: 
        	textView.setTextSize(36.0F);
        	break;
        case 3: 
        	textView.setTextSize(40.0F);
        	break;
        default:
        	textView.setTextSize(SG1.baseTextSize + 7.0F);
        	break;
        }
        
        return view;
    }
}
