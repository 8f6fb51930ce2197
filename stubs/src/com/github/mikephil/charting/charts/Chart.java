// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * What BarChart and LineChart share. The values of all data sets are fitted into the view, with 0
 * always on the y scale and the x labels drawn below them. Lifting a finger on a drawn value
 * reports that entry to the listener; lifting it anywhere else reports that nothing is selected.
 * There is no zoom, drag or animation: all values are always in view.
 */
abstract class Chart extends View {
    /** Pixels per dp. */
    final float dp = getResources().getDisplayMetrics().density;
    /** Where the values are drawn: inside the margins, above the x labels. */
    final RectF content = new RectF();
    /** The value range shown: x from lowX to highX, y from lowY to highY. */
    float lowX, highX, lowY, highY;
    /** The entry tapped last and its highlight; null when none or after the data changed. */
    Entry selected;
    Highlight highlight;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private OnChartValueSelectedListener listener;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;

    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(10 * dp);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.DKGRAY);
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** The number of data sets; 0 while there is no data. */
    abstract int dataSetCount();

    /** The entries of data set i, in the order given. */
    abstract List<? extends Entry> entries(int i);

    /** How far a value reaches to each side of its x: half a bar for bars, nothing for points. */
    abstract float halfWidth();

    /** Draws the values into the area that layoutValues computed. */
    abstract void drawValues(Canvas canvas);

    /** The drawn value under the point (x, y) of the view, or null. */
    abstract Entry entryAt(float x, float y);

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Fills the area behind the values with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** When false, taps are not handled. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** This chart does not zoom, so there is nothing to set. */
    public void setPinchZoom(boolean enabled) {
    }

    /** There is no animation here: the chart is drawn again, whole. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Forgets the tapped value and draws the changed data. */
    public void notifyDataSetChanged() {
        selected = null;
        highlight = null;
        invalidate();
    }

    /** Computes the value range and the area to draw in; false when there are no entries. */
    boolean layoutValues() {
        // minY and maxY start at 0, so 0 is always in the y range, while MPAndroidChart fits a
        // line chart's y axis to its data unless an axis minimum is set.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (int i = 0; i < dataSetCount(); i++) {
            for (Entry e : entries(i)) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return false;
        }
        // A single x still gets a width, and the top keeps a tenth of the span free for labels.
        float half = minX == maxX ? Math.max(halfWidth(), 0.5f) : halfWidth();
        lowX = minX - half;
        highX = maxX + half;
        lowY = minY;
        highY = maxY > minY ? maxY + (maxY - minY) / 10 : minY + 1;
        float text = labelPaint.getTextSize();
        content.set(8 * dp, 8 * dp + text, getWidth() - 8 * dp, getHeight() - 8 * dp - 2 * text);
        return true;
    }

    /** The view x of the value x. */
    float px(float x) {
        return content.left + (x - lowX) / (highX - lowX) * content.width();
    }

    /** The view y of the value y. */
    float py(float y) {
        return content.bottom - (y - lowY) / (highY - lowY) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!layoutValues()) {
            // MPAndroidChart's default text here is "No chart data available.".
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        if (drawGridBackground) {
            canvas.drawRect(content, backgroundPaint);
        }
        xAxis.drawBelow(canvas, content, lowX, highX, labelPaint);
        // This line at y = 0 is always drawn here, while MPAndroidChart draws a zero line only
        // when the y axis is asked to.
        canvas.drawLine(content.left, py(0), content.right, py(0), labelPaint);
        drawValues(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Every lifted finger counts, even at the end of a drag, and tapping the selected
            // value again selects it again, while MPAndroidChart reacts only to taps and clears
            // the highlight on a second tap of the same value, reporting that nothing is selected.
            selected = layoutValues() ? entryAt(event.getX(), event.getY()) : null;
            highlight = selected == null ? null : new Highlight(selected.getY());
            invalidate();
            if (listener != null) {
                if (selected != null) {
                    listener.onValueSelected(selected, highlight);
                } else {
                    listener.onNothingSelected();
                }
            }
        }
        return true;
    }
}
