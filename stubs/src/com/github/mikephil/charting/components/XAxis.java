// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * The x axis: labels at whole x values below the chart, made by the value formatter (the number
 * itself without one), thinned out to at most the label count.
 */
public class XAxis extends AxisBase {

    /** Where the labels go. They are always drawn below the values. */
    public enum XAxisPosition { BOTTOM }

    private Typeface typeface;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private IAxisValueFormatter formatter;

    /** The labels are always below the values, so there is nothing to set. */
    public void setPosition(XAxisPosition position) {
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Draws a vertical line at each label. */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Grid lines are drawn solid here. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    /**
     * Draws the labels (and grid lines) for x from lowX to highX, spread over the width of area,
     * below area. Called by the charts.
     */
    public void drawBelow(Canvas canvas, RectF area, float lowX, float highX, Paint paint) {
        // The typeface goes onto the paint that the chart also uses for its no-data text, so it
        // changes that text too, while in MPAndroidChart an axis typeface styles only that axis's
        // labels.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        int first = (int) Math.ceil(lowX), last = (int) Math.floor(highX);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) labelCount));
        for (int x = first; x <= last; x += step) {
            float px = area.left + (x - lowX) / (highX - lowX) * area.width();
            if (drawGridLines) {
                canvas.drawLine(px, area.top, px, area.bottom, paint);
            }
            String label = formatter == null ? String.valueOf(x) : formatter.getFormattedValue(x, this);
            canvas.drawText(label, px, area.bottom + paint.getTextSize() * 1.5f, paint);
        }
    }
}
