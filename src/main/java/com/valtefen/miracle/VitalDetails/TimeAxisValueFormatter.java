/*
 * Turns chart x positions into text labels by indexing into a list held by reference, so later
 * changes to the caller's list appear on the next redraw.
 */
package com.valtefen.miracle.VitalDetails;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * Labels x index c with labels.get(c); an x outside the list gets no label.
 */
public class TimeAxisValueFormatter implements IAxisValueFormatter {

    private ArrayList<String> labels;

    /**
     * The chart is taken as the callers pass it; the labels depend on the index alone.
     */
    public TimeAxisValueFormatter(ArrayList<String> labels, BarChart chart) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Rounding maps nearby positions to one index: 1.6 gives 2, 2.5 gives 3, and -0.4 gives 0,
        // so it still gets the first label.
        int c = Math.round(value);
        return c >= 0 && c < labels.size() ? labels.get(c) : "";
    }
}
