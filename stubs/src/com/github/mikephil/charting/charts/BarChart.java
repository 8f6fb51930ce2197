// Stand-in for the chart library (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Draws each entry as a bar from 0 to its y, centred on its x and as wide as BarData's bar width
 * (in x units). A tap inside a bar reports its entry.
 */
public class BarChart extends Chart {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(Color.rgb(230, 230, 230));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.DKGRAY);
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    /** Draws a grey column behind each bar, over the whole height. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    /** Writes each value above its bar when true, inside the bar's top when false. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    /** Values are written only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
        invalidate();
    }

    /** Sets bounds to the bar of e, in view pixels. */
    public void getBarBounds(BarEntry e, RectF bounds) {
        layoutValues();
        barBounds(e, bounds);
    }

    /** The view pixel of the value e. There is one y scale, so the axis makes no difference. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        layoutValues();
        return new MPPointF(px(e.getX()), py(e.getY()));
    }

    /** All values are always in view, so this is the whole x range, bar edges included. */
    public float getVisibleXRange() {
        layoutValues();
        return highX - lowX;
    }

    public float getLowestVisibleX() {
        layoutValues();
        return lowX;
    }

    public float getHighestVisibleX() {
        layoutValues();
        return highX;
    }

    @Override
    int dataSetCount() {
        return data == null ? 0 : data.getDataSetCount();
    }

    @Override
    List<BarEntry> entries(int i) {
        return data.getDataSetByIndex(i).getValues();
    }

    @Override
    float halfWidth() {
        return data.getBarWidth() / 2;
    }

    private void barBounds(Entry e, RectF bounds) {
        bounds.set(px(e.getX() - halfWidth()), py(Math.max(e.getY(), 0)),
                px(e.getX() + halfWidth()), py(Math.min(e.getY(), 0)));
    }

    @Override
    void drawValues(Canvas canvas) {
        valuePaint.setTextSize(data.getValueTextSize() * dp);
        valuePaint.setTypeface(data.getValueTypeface());
        int count = 0;
        for (int i = 0; i < dataSetCount(); i++) {
            count += entries(i).size();
        }
        for (int i = 0; i < dataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (BarEntry e : set.getValues()) {
                barBounds(e, bar);
                if (drawBarShadow) {
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, shadowPaint);
                }
                barPaint.setShader(new LinearGradient(0, bar.top, 0, bar.bottom,
                        set.getStartColor(), set.getEndColor(), Shader.TileMode.CLAMP));
                // The tapped bar is drawn like all the others here, while MPAndroidChart shades a
                // highlighted bar.
                canvas.drawRect(bar, barPaint);
                if (count < maxVisibleValueCount) {
                    // The text is placed from the bar's top even for a negative value, whose top
                    // sits at 0, while MPAndroidChart writes a negative value at the bar's lower
                    // end.
                    float y = drawValueAboveBar ? bar.top - 2 * dp : bar.top + valuePaint.getTextSize();
                    canvas.drawText(String.valueOf(e.getY()), bar.centerX(), y, valuePaint);
                }
            }
        }
    }

    @Override
    Entry entryAt(float x, float y) {
        for (int i = 0; i < dataSetCount(); i++) {
            for (BarEntry e : entries(i)) {
                barBounds(e, bar);
                // A few dp above and below, so that low bars can be hit too.
                bar.inset(0, -8 * dp);
                // Only a tap inside the bar, 8 dp over, picks it, while MPAndroidChart picks the
                // bar whose x is nearest the tap.
                if (bar.contains(x, y)) {
                    return e;
                }
            }
        }
        return null;
    }
}
