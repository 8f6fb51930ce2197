// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.utils;

/**
 * A point in view pixels.
 */
public class MPPointF {
    private final float x;
    private final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Points are not pooled here, so there is nothing to give back. */
    public static void recycleInstance(MPPointF point) {
    }

    @Override
    public String toString() {
        return x + ", " + y;
    }
}
