// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.highlight;

/**
 * The value a tap selected.
 */
public class Highlight {
    private final float y;

    public Highlight(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
