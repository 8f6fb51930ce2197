// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A view drawn by a chart above the tapped entry. It holds the given layout; a subclass shows the
 * entry in it from refreshContent.
 */
public class MarkerView extends RelativeLayout {
    private View chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart whose width the marker is kept inside. */
    public void setChartView(View chartView) {
        this.chartView = chartView;
    }

    /** Called with the tapped entry just before the marker is drawn. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /**
     * Draws the marker centred above the view point (x, y) of the chart's canvas: kept inside the
     * chart's width, and below the point when there is no room above it.
     */
    public void drawAt(Canvas canvas, float x, float y) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The marker is centred over the point here, while MPAndroidChart's MarkerView puts its
        // top left corner there unless an offset is set.
        float left = x - getWidth() / 2f;
        if (chartView != null) {
            left = Math.max(0, Math.min(left, chartView.getWidth() - getWidth()));
        }
        float top = y - getHeight() < 0 ? y : y - getHeight();
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
