/*
 * Drives the lab result graph screen with the helpers from VitalGraphViewActivityTest. The screen
 * opens from the lab graph menu entry and charts the chosen test field over the chosen period as a
 * line or bar chart. It also shows the unit, the range and the tapped bar's value.
 * Common_Strings.serviceId is static and set before open, because the field list depends on it: an
 * empty id yields two fields, 999 none. Later steps cover an empty period, a result that is not a
 * number and a stopped server.
 */
package com.valtefen.miracle.graphview;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ServerTest;
import com.valtefen.miracle.VitalDetails.FilterDaytoyear;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import utils.common_functions.Common_Strings;

import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.choose;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.click;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.daysAgo;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.drawn;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.open;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.text;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.values;
import static com.valtefen.miracle.VitalDetails.VitalGraphViewActivityTest.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GraphViewActivityTest extends ServerTest {

    /** A finger put down and lifted at the given point of the view. */
    private static void tap(View view, float x, float y) {
        // Down and up share one time and point, so the chart treats them as a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void drawsLabFieldWithUnitRangeAndTappedValue() {
        Common_Strings.serviceId = "";
        GraphViewActivity activity = open(R.id.btnLabResultGraph, GraphViewActivity.class);
        LineChart line = activity.findViewById(R.id.chartLineChart);
        BarChart bar = activity.findViewById(R.id.chart1);
        Spinner types = activity.findViewById(R.id.tv_type_report);
        assertEquals(2, types.getCount());
        assertEquals("Fasting Blood Sugar", ((FilterDaytoyear) types.getItemAtPosition(1)).getTitle());

        // Haemoglobin over six months: one value per reading, dated below, with unit and range.
        List<Float> haemoglobin = Arrays.asList(12.6f, 13.1f, 14.2f);
        assertEquals(haemoglobin, values(line.getData().getDataSetByIndex(0).getValues()));
        assertEquals(haemoglobin, values(bar.getData().getDataSetByIndex(0).getValues()));
        assertEquals("Unit : g/dL", text(activity, R.id.tv_unit));
        // The range text keeps its leading bar and trailing space, with each bound at two
        // decimals.
        assertEquals("|Range : 13.00 17.00 ", text(activity, R.id.tv_range));
        List<String> drawn = drawn(line);
        // Lab labels use the dd-MMM-yy date alone, unlike the vital labels, which add a time; the
        // oldest result is 120 days back.
        assertTrue(drawn.contains(daysAgo(120, "dd-MMM-yy")));
        assertTrue(drawn.contains(daysAgo(2, "dd-MMM-yy")));
        assertEquals(View.VISIBLE, line.getVisibility());

        // On the bar chart, tapping the last bar shows its value with the unit.
        click(activity, R.id.tv_bar);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        RectF bounds = new RectF();
        // getBarBounds gives the third bar's rectangle in view pixels; tapping its centre selects
        // that entry.
        bar.getBarBounds((BarEntry) bar.getData().getDataSetByIndex(0).getValues().get(2), bounds);
        tap(bar, bounds.centerX(), bounds.centerY());
        // The value and the unit are joined with no space between them.
        assertEquals("14.2g/dL", text(activity, R.id.tv_current_result));

        // Changing the field keeps the bar chart visible, so the toggle choice survives a reload.
        choose(activity, R.id.tv_type_report, 1);
        assertEquals(Arrays.asList(110f, 104f, 96f), values(bar.getData().getDataSetByIndex(0).getValues()));
        assertEquals("Unit : mg/dL", text(activity, R.id.tv_unit));
        assertEquals("|Range : 70.00 100.00 ", text(activity, R.id.tv_range));
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Period position 0 keeps only the newest result, 96.
        choose(activity, R.id.tv_total_mnth, 0);
        assertEquals(Arrays.asList(96f), values(bar.getData().getDataSetByIndex(0).getValues()));

        // No haemoglobin result today: the server's message instead of the charts, also after a switch.
        choose(activity, R.id.tv_type_report, 0);
        // Toggling back to the line chart after an empty answer must not bring either chart back.
        click(activity, R.id.tv_line);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, visibility(activity, R.id.error_msg));
        assertEquals("No lab results in this period", text(activity, R.id.error_msg));

        // A result a year back is no number: an error, not the last field's chart.
        choose(activity, R.id.tv_total_mnth, 5);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals("Something went wrong. Please try again.", text(activity, R.id.error_msg));
        // Position 4 leaves that result out, and the line chart returns.
        choose(activity, R.id.tv_total_mnth, 4);
        assertEquals(View.VISIBLE, line.getVisibility());

        // No answer: an error instead of the chart.
        server.stop();
        // With the server stopped, the request fails and the generic error replaces the chart.
        choose(activity, R.id.tv_total_mnth, 0);
        assertEquals("Something went wrong. Please try again.", text(activity, R.id.error_msg));
    }

    @Test
    public void noFieldsLeaveTheChartsEmpty() {
        // Set before open, because the field list request is made as the screen starts.
        Common_Strings.serviceId = "999";
        GraphViewActivity activity = open(R.id.btnLabResultGraph, GraphViewActivity.class);
        // When no fields come back, the screen toasts this and leaves the spinner and both charts
        // empty.
        assertTrue(ShadowToast.showedToast("No test fields found"));
        assertEquals(0, ((Spinner) activity.findViewById(R.id.tv_type_report)).getCount());
        assertNull(((LineChart) activity.findViewById(R.id.chartLineChart)).getData());
        assertNull(((BarChart) activity.findViewById(R.id.chart1)).getData());
    }
}
