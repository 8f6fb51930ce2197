// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The bars of a BarChart and their colours. The list is kept as given, not copied.
 */
public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    /**
     * Bars are grey by default here, while MPAndroidChart's default bar colour is a light blue,
     * filled flat when no gradient is set.
     */
    private int startColor = Color.GRAY;
    private int endColor = Color.GRAY;

    /** The label would name the set in a legend; the charts here draw none. */
    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    /** The charts here draw no icons, so there is nothing to switch. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Each bar shades from startColor at its top to endColor at its bottom. */
    public void setGradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public List<BarEntry> getValues() {
        return values;
    }

    @Override
    public int getStartColor() {
        return startColor;
    }

    @Override
    public int getEndColor() {
        return endColor;
    }
}
