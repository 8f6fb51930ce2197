// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws a line through the entries of each data set in the order given, with a circle on each
 * entry and, if asked, the area down to 0 filled. A tap near a circle reports its entry and shows
 * the marker above it.
 */
public class LineChart extends Chart {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private MarkerView marker;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** The view drawn above the tapped entry. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** There is no dragging here: all values are always in view. */
    public void setDragEnabled(boolean enabled) {
    }

    /** There is no zoom here: all values are always in view. */
    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    int dataSetCount() {
        return data == null ? 0 : data.getDataSetCount();
    }

    @Override
    List<Entry> entries(int i) {
        return data.getDataSetByIndex(i).getValues();
    }

    @Override
    float halfWidth() {
        return 0;
    }

    @Override
    void drawValues(Canvas canvas) {
        for (int i = 0; i < dataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int j = 0; j < values.size(); j++) {
                Entry e = values.get(j);
                if (j == 0) {
                    line.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilled()) {
                Path fill = new Path(line);
                // The fill always closes at y = 0, while MPAndroidChart's default fill formatter
                // runs to the bottom of the axis when all values are above 0.
                fill.lineTo(px(values.get(values.size() - 1).getX()), py(0));
                fill.lineTo(px(values.get(0).getX()), py(0));
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    fillPaint.setColor(set.getFillColor());
                    fillPaint.setAlpha(85);
                    canvas.drawPath(fill, fillPaint);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * dp);
            linePaint.setColor(set.getColor());
            canvas.drawPath(line, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            for (Entry e : values) {
                // The circles are solid here, while MPAndroidChart draws them with a hole by
                // default.
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * dp, linePaint);
            }
        }
        if (marker != null && selected != null) {
            marker.refreshContent(selected, highlight);
            marker.drawAt(canvas, px(selected.getX()), py(selected.getY()));
        }
    }

    @Override
    Entry entryAt(float x, float y) {
        Entry nearest = null;
        // Only a tap within 24 dp of a circle picks it, while MPAndroidChart picks the entry
        // nearest the tap's x, within a default distance of 500 dp.
        float best = 24 * dp;
        for (int i = 0; i < dataSetCount(); i++) {
            for (Entry e : entries(i)) {
                float distance = (float) Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                }
            }
        }
        return nearest;
    }
}
