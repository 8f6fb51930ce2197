// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

/**
 * The description text of a chart. The charts here draw none, so there is nothing to switch.
 */
public class Description {

    /**
     * This is ignored, while MPAndroidChart draws its description unless it is disabled.
     */
    public void setEnabled(boolean enabled) {
    }
}
