// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

/**
 * A y axis. The charts here draw no y axis and have one y scale for all values.
 */
public class YAxis extends AxisBase {

    /** Which y scale a value is measured on; there is only one. */
    public enum AxisDependency { LEFT }

    /** No y axis is drawn, so there is nothing to switch. */
    public void setEnabled(boolean enabled) {
    }
}
