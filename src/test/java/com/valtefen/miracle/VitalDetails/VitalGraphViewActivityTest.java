/*
 * Drives the vital graph screen end to end against the test server, and holds static helpers that
 * GraphViewActivityTest reuses. open reaches a screen the way a user does: build the landing
 * screen, wait for the categories fragment, click the menu entry, then build the activity from the
 * intent it fired. settle waits until no loading dialog is showing. choose and click perform an
 * action and then settle, while values and drawn read back what the charts hold and paint. The
 * tests walk through the type and period spinners and the line/bar toggles, then stop the server
 * to reach the error path.
 */
package com.valtefen.miracle.VitalDetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.valtefen.miracle.Categories.Categroies_Fragment;
import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import utils.common_functions.Common_SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VitalGraphViewActivityTest extends ServerTest {

    /** Opens a graph screen from the landing screen's menu entry, as the program does, and lets its requests finish. */
    public static <T extends Activity> T open(int entry, Class<T> screen) {
        // setup drives the landing activity through create, start and resume, so its fragment
        // transaction can be posted.
        LandingPage_Activity landing = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        // The menu entries live in Categroies_Fragment; clicking before it sits in frame_container
        // would find no view to click.
        waitFor(() -> landing.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Categroies_Fragment);
        landing.findViewById(entry).performClick();
        // Robolectric only records the intent. The screen is then built from that exact intent, so
        // its extras reach the activity as they would in the app.
        Intent started = shadowOf(landing).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return activity;
    }

    /** Waits until every request has been answered (each shows a loading dialog until then). */
    public static void settle() {
        // Every dialog ever shown is checked. Each request shows one until it is answered, so none
        // showing means none pending; a request that shows no dialog is not waited for.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Selecting with animate false still fires the spinner's listener once the looper runs, and
     * settle runs it; selecting the position already chosen fires nothing.
     */
    public static void choose(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position, false);
        settle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Keeps each entry's y in order. Floats are compared exactly, so expected lists must use the
     * same float literals the server's values parse to.
     */
    public static List<Float> values(List<? extends Entry> entries) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : entries) {
            values.add(entry.getY());
        }
        return values;
    }

    /** What the chart draws: its texts, and "circle" or "bar" for each point or bar. */
    public static List<String> drawn(View chart) {
        List<String> drawn = new ArrayList<>();
        // This Canvas records instead of painting: drawText adds its string, drawCircle adds
        // "circle" and drawRect(RectF) adds "bar". Other draw calls, such as lines or the
        // float-coordinate drawRect overload, reach the bitmap unrecorded.
        chart.draw(new Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle");
            }

            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add("bar");
            }
        });
        return drawn;
    }

    public static String daysAgo(int days, String pattern) {
        // For example, daysAgo(150, "dd-MM-yyyy") gives the date 150 days before today. The
        // English locale keeps month names, as in dd-MMM-yy, fixed whatever the default locale is.
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    @Test
    public void drawsTheFirstVitalAndRedrawsForEachChoice() {
        VitalGraphViewActivity activity = open(R.id.btnVitalGraph, VitalGraphViewActivity.class);
        LineChart line = activity.findViewById(R.id.chartLineChart);
        BarChart bar = activity.findViewById(R.id.chart1);
        Spinner types = activity.findViewById(R.id.tv_type_report);
        // Three vital names came from the server; positions follow the server's order, so the
        // third is Oxygen Saturation.
        assertEquals(3, types.getCount());
        assertEquals("Oxygen Saturation", ((FilterDaytoyear) types.getItemAtPosition(2)).getTitle());
        assertEquals("6 month", ((FilterDaytoyear) ((Spinner) activity.findViewById(R.id.tv_total_mnth)).getSelectedItem()).getTitle());

        // Pulse over six months: one value per reading, oldest first, dated below.
        List<Float> pulse = Arrays.asList(74f, 76f, 80f, 72f, 78f);
        // Both charts hold the same data after each load, even though only one is visible.
        assertEquals(pulse, values(line.getData().getDataSetByIndex(0).getValues()));
        assertEquals(pulse, values(bar.getData().getDataSetByIndex(0).getValues()));
        assertEquals("Unit : Beats per minute", text(activity, R.id.tv_unit));
        assertEquals(ContextCompat.getColor(activity, R.color.venkat_first_color),
                ((LineDataSet) line.getData().getDataSetByIndex(0)).getColor());
        List<String> drawn = drawn(line);
        // Five circles means one per reading. The x labels carry date and time, with the oldest
        // reading 150 days back and the newest today.
        assertEquals(5, Collections.frequency(drawn, "circle"));
        assertTrue(drawn.contains(daysAgo(150, "dd-MM-yyyy") + " 09:30"));
        assertTrue(drawn.contains(daysAgo(0, "dd-MM-yyyy") + " 08:30"));
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        // The toggles swap which chart is visible without a new request; the second toggle
        // restores the first state.
        click(activity, R.id.tv_bar);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5, Collections.frequency(drawn(bar), "bar"));
        click(activity, R.id.tv_line);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        // Period position 0 keeps only the newest reading, 78.
        choose(activity, R.id.tv_total_mnth, 0);
        assertEquals(Arrays.asList(78f), values(line.getData().getDataSetByIndex(0).getValues()));

        // Temperature has no reading today: the server's message instead of the charts, whichever is chosen.
        choose(activity, R.id.tv_type_report, 1);
        // 0 stands for "no click", so the first pass checks the state right after the choice; each
        // toggle after that must not bring an empty chart back.
        for (int toggle : new int[]{0, R.id.tv_bar, R.id.tv_line}) {
            if (toggle != 0) {
                click(activity, toggle);
            }
            assertEquals(View.GONE, line.getVisibility());
            assertEquals(View.GONE, bar.getVisibility());
            assertEquals(View.VISIBLE, visibility(activity, R.id.error_msg));
            assertEquals("No vital readings in this period", text(activity, R.id.error_msg));
        }

        // Its readings over six months are close together: each still gets its value.
        choose(activity, R.id.tv_total_mnth, 4);
        assertEquals(Arrays.asList(98.4f, 99.1f, 98.6f), values(line.getData().getDataSetByIndex(0).getValues()));
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, visibility(activity, R.id.error_msg));

        // No answer: an error instead of the last chart.
        server.stop();
        choose(activity, R.id.tv_total_mnth, 5);
        assertEquals(View.GONE, line.getVisibility());
        assertEquals("Something went wrong. Please try again.", text(activity, R.id.error_msg));
    }

    @Test
    public void noVitalNamesLeaveTheChartsEmpty() {
        // With the stored HospitalId set to 9, the name request yields no names. The spinner stays
        // empty, neither chart gets data, and the activity stays open instead of finishing.
        RuntimeEnvironment.getApplication().getSharedPreferences(Common_SharedPreference.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString("HospitalId", "9").commit();
        VitalGraphViewActivity activity = open(R.id.btnVitalGraph, VitalGraphViewActivity.class);
        assertEquals(0, ((Spinner) activity.findViewById(R.id.tv_type_report)).getCount());
        assertNull(((LineChart) activity.findViewById(R.id.chartLineChart)).getData());
        assertNull(((BarChart) activity.findViewById(R.id.chart1)).getData());
        assertFalse(activity.isFinishing());
    }
}
