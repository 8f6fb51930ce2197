// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

/**
 * The legend's settings. The charts here draw no legend, so the settings change nothing.
 */
public class Legend {

    /**
     * Each enum holds only some of MPAndroidChart's constants, and the setters below ignore their
     * arguments.
     */
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendForm { SQUARE, LINE }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setTextSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }
}
