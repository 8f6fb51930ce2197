/*
 * Checks VitalTableAdapter's row binding inside a real RecyclerView. A Vital parsed by Gson from
 * JSON is laid out and its row is read. The same holder is then bound by hand to a second Vital
 * that lacks those fields, so every field must be reset on each bind and a recycled row never
 * shows the previous record's values.
 */
package com.valtefen.miracle.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valtefen.miracle.R;
import com.valtefen.miracle.bean.CaseSheetBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VitalTableAdapterTest {

    @Test
    public void rowShowsBloodPressureAndVisitDateAndTimeAndARecycledRowOnlyItsOwn() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<CaseSheetBean.Vital> vitals = new ArrayList<>();
        // Fields missing from the JSON stay at their defaults in the Vital, so the row must cope
        // with absent values.
        vitals.add(new Gson().fromJson("{\"BPSystolic\":\"120\",\"BPDiastolic\":\"80\",\"Height\":\"170\","
                + "\"VitalDate\":\"05/03/2026 10:15 AM\"}", CaseSheetBean.Vital.class));
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new VitalTableAdapter(context, vitals));
        // RecyclerView creates and binds children only during layout; without measure and layout,
        // getChildCount would be 0.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 3000);

        assertEquals(1, recycler.getChildCount());
        View row = recycler.getChildAt(0);
        // Systolic and diastolic are joined with a slash, so 120 and 80 give "120/80".
        assertEquals("120/80", ((TextView) row.findViewById(R.id.tv_bp_val)).getText().toString());
        // The date part goes on the first line and the time, with its AM/PM, on the second.
        assertEquals("05/03/2026\n10:15 AM", ((TextView) row.findViewById(R.id.tv_visitDate_val)).getText().toString());
        assertEquals("170", ((TextView) row.findViewById(R.id.tv_height_val)).getText().toString());

        vitals.add(new Gson().fromJson("{\"Weight\":\"64\",\"VitalDate\":\"\"}", CaseSheetBean.Vital.class));
        // Binding position 1 into the existing holder imitates recycling without another layout
        // pass. The list was grown first so position 1 exists.
        recycler.getAdapter().bindViewHolder(recycler.getChildViewHolder(row), 1);
        assertEquals("64", ((TextView) row.findViewById(R.id.tv_weight_val)).getText().toString());
        // Each of these must be empty rather than left from the first record; an empty VitalDate
        // gives an empty visit date.
        for (int empty : new int[]{R.id.tv_bp_val, R.id.tv_visitDate_val, R.id.tv_height_val}) {
            assertEquals("", ((TextView) row.findViewById(empty)).getText().toString());
        }
    }
}
