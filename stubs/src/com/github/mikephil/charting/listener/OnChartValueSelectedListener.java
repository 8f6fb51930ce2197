// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told what a tap on a chart selected.
 */
public interface OnChartValueSelectedListener {

    /** A drawn value was tapped. */
    void onValueSelected(Entry e, Highlight h);

    /** The tap hit no value. */
    void onNothingSelected();
}
