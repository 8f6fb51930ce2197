/*
 * Checks the vital list adapter and the two axis formatters without any server. Records are built
 * as JSON and run through Gson into VitalResponse, the same way an answer would be. VitalAdapter
 * gets the resulting list, and each row is fetched with getView and checked field by field. One
 * check reuses a row for a second record, so lines shown for the first record must be hidden
 * again.
 */
package com.valtefen.miracle.VitalDetails;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtefen.miracle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class VitalComponentsTest {

    /**
     * Every field a record carries. assertShowsOnly derives each line's view id as ll_result_ plus
     * the name, so each name here must match the layout's id suffix exactly.
     */
    private static final String[] FIELDS = {"Height", "Weight", "PainScore", "Respiration", "Temperature", "SPO2",
            "HeadCircumference", "BMI", "BSA", "BPDiastolic", "BPSystolic", "MAC", "Pulse", "Critical", "GRBS",
            "Unstandable", "Enteredby"};

    /** A record with every field empty but its date and the given field/value pairs. */
    private static JsonObject record(String date, String... values) {
        // Every field starts as an empty string, and the pairs then overwrite it; a field named
        // twice keeps its last value.
        JsonObject record = new JsonObject();
        for (String field : FIELDS) {
            record.addProperty(field, "");
        }
        record.addProperty("VitalDate", date);
        // Values are read as name/value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < values.length; i += 2) {
            record.addProperty(values[i], values[i + 1]);
        }
        return record;
    }

    /** Only the lines of the given fields are shown. */
    private static void assertShowsOnly(View row, String... fields) {
        for (String field : FIELDS) {
            // getIdentifier gives 0 for a name the layout lacks, so a misspelt field makes this
            // check fail instead of being skipped.
            int line = row.getResources().getIdentifier("ll_result_" + field, "id", "com.valtefen.miracle");
            // The field name is the assertion message, so a failure names the line that has the
            // wrong visibility.
            assertEquals(field, Arrays.asList(fields).contains(field) ? View.VISIBLE : View.GONE,
                    row.findViewById(line).getVisibility());
        }
    }

    @Test
    public void vitalAdapterListsRecordsAndHidesEmptyLinesAlsoInARecycledRow() {
        Context context = RuntimeEnvironment.getApplication();
        JsonArray records = new JsonArray();
        records.add(record("05-03-2026", "Height", "170", "Weight", "68", "Enteredby", "Nurse Asha"));
        records.add(record("06-03-2026", "Pulse", "72"));
        JsonObject answer = new JsonObject();
        // The key must match, as spelt, the name VitalResponse reads; otherwise Gson leaves the
        // list unset.
        answer.add("PatietnListArray", records);
        ListView list = new ListView(context);
        VitalAdapter adapter = new VitalAdapter(context, new Gson().fromJson(answer, VitalResponse.class).getPatietnListArray(), null);
        list.setAdapter(adapter);
        assertEquals(2, list.getCount());

        View row = adapter.getView(0, null, list);
        assertEquals("05-03-2026", ((TextView) row.findViewById(R.id.textDate)).getText().toString());
        assertEquals("170", ((TextView) row.findViewById(R.id.tv_result_Height)).getText().toString());
        assertShowsOnly(row, "Height", "Weight", "Enteredby");

        // Passing the first row back as convertView checks reuse. Height, Weight and Enteredby,
        // visible for record one, must turn GONE, and Pulse must turn VISIBLE.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("06-03-2026", ((TextView) row.findViewById(R.id.textDate)).getText().toString());
        assertEquals("72", ((TextView) row.findViewById(R.id.tv_result_Pulse)).getText().toString());
        assertShowsOnly(row, "Pulse");
    }

    @Test
    public void axisFormattersGroupThousandsAndShowTheValueAtTheChartsZoom() {
        // 1234.56 becomes "1,234.6": thousands are grouped and the value is rounded to one
        // decimal.
        assertEquals("1,234.6", new MyAxisValueFormatter().getFormattedValue(1234.56f, null));
        // A fresh ViewPortHandler has no zoom applied, and at that scale 2 formats as "2.0".
        assertEquals("2.0", new MyCustomXAxisValueFormatter(new ViewPortHandler()).getFormattedValue(2f, null));
    }
}
