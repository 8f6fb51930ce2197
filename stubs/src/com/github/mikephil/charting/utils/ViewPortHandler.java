// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.utils;

/**
 * The zoom of a chart. The charts here always show all their values and never zoom.
 */
public class ViewPortHandler {

    /** The horizontal zoom factor: always 1, as nothing zooms. */
    public float getScaleX() {
        return 1f;
    }
}
