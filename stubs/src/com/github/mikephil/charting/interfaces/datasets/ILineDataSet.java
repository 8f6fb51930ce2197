// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What a LineChart reads from a line data set. Widths and radii are in dp.
 */
public interface ILineDataSet {

    List<Entry> getValues();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawFilled();

    /** Null when the fill colour is to be used. */
    Drawable getFillDrawable();

    int getFillColor();
}
