/*
 * Feeds a spinner with FilterDaytoyear choices. It draws both the closed spinner and its drop-down
 * rows from the stock Android layouts and puts each item's title in them.
 */
package com.valtefen.miracle.VitalDetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each FilterDaytoyear by its title. The list is used as given, so position i of the spinner
 * is element i of the caller's list.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<FilterDaytoyear> {

    public CustomSpinnerAdapter(Context context, ArrayList<FilterDaytoyear> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stock layouts are a single TextView, which makes this cast hold. The text is
        // overwritten because FilterDaytoyear has no toString for the adapter to show.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
