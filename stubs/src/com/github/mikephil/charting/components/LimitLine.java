// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

/**
 * A line at a fixed value with a label. The app never hands one to a chart, so there is nothing
 * to keep or draw.
 */
public class LimitLine {

    public enum LimitLabelPosition { RIGHT_BOTTOM }

    /**
     * This keeps neither the limit nor the label, unlike MPAndroidChart.
     */
    public LimitLine(float limit, String label) {
    }

    public void setLineWidth(float width) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public void setTextSize(float size) {
    }
}
