package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

/**
 * Adapter for the motor location spinner. It applies SG1.textSize to the closed spinner text.
 */
final class FangainAirstreamAdapter extends ArrayAdapter<String>{
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this adapter.

    FangainAirstreamAdapter(FangainFragment fangainFragment,Context context,int res,List<String> lili){
        super(context,res,lili);  //use superclass constructor.
        this.fangainFragment = fangainFragment;
    }

    /**
     * The spinner item layout root must be a TextView or this cast fails. The size is reapplied
     * even when convertView is reused.
     */
    @Override
    public final View getView(int position,View convertView,ViewGroup parent){
      final View v = super.getView(position,convertView,parent);  //use superclass method.
      //Set the spinner text size to the standard size - applies to all items.
      ((TextView)v).setTextSize(SG1.textSize);
      return v;
    }

}
