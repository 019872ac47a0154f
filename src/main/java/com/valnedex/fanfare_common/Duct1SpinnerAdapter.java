package com.valnedex.fanfare_common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnedex.common.sg1.SG1;

import java.util.List;

/**
 * Spinner adapter for the duct type list. The closed spinner text is sized to the app-wide
 * SG1.textSize.
 */
final class Duct1SpinnerAdapter extends ArrayAdapter {
    final EqductFragment duct1Fragment;  //Reference to EqductFragment that created this adapter.

    Duct1SpinnerAdapter(EqductFragment duct1Fragment, Context context, int spinRes, List fil) {
        super(context,spinRes,fil);  //use superclass constructor.
        this.duct1Fragment = duct1Fragment;
    }

    /**
     * The cast needs the root of the spinner item layout to be a TextView. The size is set again
     * on every call, so a recycled convertView also gets it.
     */
    @Override
    public final View getView(int position,View convertView, ViewGroup parent){
        //Method that's run every time a spinner item view is built.
        final View v = super.getView(position,convertView,parent); //use superclass method.
        //Set the text size, based on the current screen size.  This will propagate to all the spinner items.
        ((TextView)v).setTextSize(SG1.textSize);
        return v;
    }

}
