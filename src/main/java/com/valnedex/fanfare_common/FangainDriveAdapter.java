package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

/**
 * Adapter for the drive spinner. It applies SG1.textSize to the closed spinner text.
 */
final class FangainDriveAdapter extends ArrayAdapter<String> {
    final FangainFragment fangainFragment;  //Reference to FangainFragment that created this adapter.

    FangainDriveAdapter(FangainFragment fangainFragment,Context context,int res,List<String> lili){
        super(context,res,lili);  //use superclass constructor.
        this.fangainFragment = fangainFragment;
    }

    /**
     * The layout root must be a TextView for this cast. The size is set on each call, so reused
     * views keep the same size.
     */
    @Override
    public final View getView(int position,View convertView,ViewGroup parent){
      final View v = super.getView(position,convertView,parent);
      //Set the spinner text size to the standard size - applies to all items.
      ((TextView)v).setTextSize(SG1.textSize);
      return v;
    }

}
