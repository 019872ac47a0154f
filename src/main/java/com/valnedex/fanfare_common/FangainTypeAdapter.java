package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

/**
 * Adapter for the fan type spinner. It sizes the closed spinner text to SG1.textSize.
 */
final class FangainTypeAdapter extends ArrayAdapter<String> {
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this adapter.

    FangainTypeAdapter(FangainFragment fangainFragment,Context context,int res,List<String> lili){
        super(context,res,lili);  //use superclass constructor
        this.fangainFragment = fangainFragment;
    }

    /**
     * The cast needs the spinner item layout root to be a TextView. The size is applied again to a
     * recycled convertView.
     */
    @Override
    public final View getView(int position,View convertView,ViewGroup parent){
      final View v = super.getView(position,convertView,parent);
      //Set the spinner text size to the standard size - apply to all items.
      ((TextView)v).setTextSize(SG1.textSize);
      return v;
    }

}
