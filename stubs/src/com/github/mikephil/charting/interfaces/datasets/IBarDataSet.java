// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * What a BarChart reads from a bar data set.
 */
public interface IBarDataSet {

    List<BarEntry> getValues();

    /** The colour at the top of each bar. */
    int getStartColor();

    /** The colour at the bottom of each bar. */
    int getEndColor();
}
