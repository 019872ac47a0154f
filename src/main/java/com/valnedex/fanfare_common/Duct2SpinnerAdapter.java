package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

/**
 * Spinner adapter for the duct shape list. The closed spinner text takes the app-wide
 * SG1.textSize.
 */
final class Duct2SpinnerAdapter extends ArrayAdapter {
    final Duct2Fragment duct2Fragment;  //Reference to Duct2Fragment that created this adapter.

    Duct2SpinnerAdapter(Duct2Fragment duct2Fragment,Context context, int spinRes, List fil) {
        super(context,spinRes,fil);  //use superclass constructor.
        this.duct2Fragment = duct2Fragment;
    }

    /**
     * The spinner item layout root must be a TextView for this cast. The size is set again each
     * time, including on a reused convertView.
     */
    @Override
    public final View getView(int position,View convertView, ViewGroup parent){
        //Method run every time a spinner item view is built.
        final View v = super.getView(position,convertView,parent);  //used superclass method
        //Scale the text according to the current screen size.  Propagates to all spinner items.
        ((TextView)v).setTextSize(SG1.textSize);
        return v;
    }

}
