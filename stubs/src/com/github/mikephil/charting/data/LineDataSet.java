// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The points of a LineChart and how the line through them is drawn. The list is kept as given,
 * not copied. Widths and radii are in dp.
 */
public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private int color = Color.GRAY;
    private int circleColor = Color.GRAY;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.GRAY;

    /** The label would name the set in a legend; the charts here draw none. */
    public LineDataSet(List<Entry> values, String label) {
        // A null list stays null here; the library swaps in an empty list.
        this.values = values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    /** The charts here draw no icons, so there is nothing to switch. */
    public void setDrawIcons(boolean enabled) {
    }

    /** The line is drawn solid here. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    /** No highlight line is drawn here (the marker shows the tapped value). */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        // Stored as given; the library clamps the width to between 0.2 and 10 before converting
        // it.
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        // Stored as given; the library ignores a radius below 1.
        circleRadius = radius;
    }

    /** Fills the area between the line and 0, with the fill drawable if there is one. */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public boolean isDrawFilled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }
}
