/*
 * Shows the y value of the highlighted chart entry in the TextView that the given layout must
 * contain.
 */
package com.valtefen.miracle.VitalDetails;

import android.content.Context;
import android.widget.TextView;

import com.valtefen.miracle.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The marker the line chart shows above a tapped point: the point's value.
 */
public class MyMarkerView extends MarkerView {

    private TextView tv_marker_value;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_marker_value = findViewById(R.id.tv_marker_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Concatenation prints the float the way Java does, so 72 shows as 72.0 and very large
        // values appear in E notation.
        tv_marker_value.setText("" + e.getY());
    }
}
