// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One value of a chart: y at x.
 */
public class Entry {
    private final float x;
    private final float y;

    /** The icon is taken as the callers pass it; the charts here draw no icons. */
    public Entry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
