/*
 * Exercises the Write Us form reached from the landing menu. The form fills from the stored
 * patient, offers eleven days to pick, shows call-back slots for the chosen day and validates
 * before sending. openAtHour shifts the default time zone so the local hour is fixed, which makes
 * today's slots predictable; restoreZone puts the zone back after each test. WriteUsFragment.times
 * is static and holds the chosen slot, so openAtHour clears it before each opening. slots forces a
 * layout so the RecyclerView's children exist before they are read or clicked.
 */
package com.valtefen.miracle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WriteUsFragmentTest extends ServerTest {

    /**
     * Captured when the test instance is created, which JUnit does once per test, so each test
     * restores the zone it started with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private LandingPage_Activity activity;
    private View form;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens Write Us from the landing menu, in a time zone where it is now the given hour. */
    private void openAtHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The double modulo keeps the offset in 0 to 23 even when the difference is negative. For
        // example, hour 14 at UTC hour 20 gives (-6 % 24 + 24) % 24 = 18.
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        // Etc/GMT signs are inverted: Etc/GMT-5 is five hours ahead of UTC. Offsets above 12 go
        // the other way, so 18 becomes Etc/GMT+6, six hours behind UTC, and 20 - 6 gives the local
        // hour 14.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT" + (offset > 12 ? "+" + (24 - offset) : "-" + offset)));
        // Without this reset, the static would carry a slot chosen in an earlier test or opening
        // into this form.
        WriteUsFragment.times = null;
        activity = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        activity.findViewById(R.id.btnWriteUs).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WriteUsFragment);
        form = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void setText(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private void pickDay(int index) {
        ((ViewGroup) ((ViewGroup) form.findViewById(R.id.day_date_picker)).getChildAt(0)).getChildAt(index).performClick();
    }

    private RecyclerView slots() {
        RecyclerView recycler = (RecyclerView) form.findViewById(R.id.date_recyclerView);
        // The pass is wide enough for every slot to be laid out; without it the children would be
        // missing or stale after a day change.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 200);
        return recycler;
    }

    private List<String> slotTexts() {
        RecyclerView recycler = slots();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            shown.add(((TextView) recycler.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    private String submit() {
        form.findViewById(R.id.btnSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formShowsPatientAndOffersTheSlotsOfThePickedDay() {
        openAtHour(14);
        assertEquals("Write Us", LandingPage_Activity.txtMenu.getText().toString());
        assertEquals("Arjun Mehta", text(R.id.edt_name));
        assertEquals("9876543210", text(R.id.edt_mobile_name));
        assertEquals("arjun.mehta@example.com", text(R.id.edt_email_name));
        assertEquals("MRD No 100512\n34 Years", text(R.id.tv_gender));
        // The slot list stays hidden until a day is picked.
        assertEquals(View.GONE, form.findViewById(R.id.time_List_view).getVisibility());
        ViewGroup days = (ViewGroup) ((ViewGroup) form.findViewById(R.id.day_date_picker)).getChildAt(0);
        assertEquals(11, days.getChildCount());

        pickDay(0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.time_List_view).getVisibility());
        // At 14:00, today offers only 14-16, while day 10 offers the full list from 9-11 to 15-17.
        assertEquals(Arrays.asList("14-16"), slotTexts());
        pickDay(10);
        assertEquals(Arrays.asList("9-11", "11-13", "13-15", "15-17"), slotTexts());
        slots().getChildAt(1).performClick();
        // Clicking the second slot stores its text in the static times field.
        assertEquals("11-13", WriteUsFragment.times);

        openAtHour(0);
        pickDay(0);
        // At hour 0 the same day offers the full list, so today's slot list depends on the current
        // hour.
        assertEquals(Arrays.asList("9-11", "11-13", "13-15", "15-17"), slotTexts());
    }

    @Test
    public void submitToastsTheFirstFailureThenSendsTheForm() {
        openAtHour(10);
        setText(R.id.edt_name, "");
        setText(R.id.edt_email_name, "");
        setText(R.id.edt_mobile_name, "");
        // Each submit shows only the first failing check, in this order: name, email present,
        // email form, mobile present, mobile form, date, time, remark.
        assertEquals("Please Enter the Name", submit());
        setText(R.id.edt_name, "Arjun Mehta");
        assertEquals("Please Enter the Email id", submit());
        setText(R.id.edt_email_name, "arjun.mehta@");
        assertEquals("Please Enter the valid Email id", submit());
        setText(R.id.edt_email_name, "arjun.mehta@example.com");
        assertEquals("Please Enter the Mobile No.", submit());
        setText(R.id.edt_mobile_name, "98765");
        // A five-digit mobile number is rejected as not valid.
        assertEquals("Please Enter the valid Mobile No.", submit());
        setText(R.id.edt_mobile_name, "9876543210");
        assertEquals("Please Select the Call Back Date", submit());
        pickDay(1);
        assertEquals("Please Select the Call Back Time", submit());
        // A slot chosen for one day does not survive a day change: after picking day 2, the time
        // must be chosen again.
        slots().getChildAt(2).performClick();
        pickDay(2);
        assertEquals("Please Select the Call Back Time", submit());
        pickDay(1);
        // Back on tomorrow, the third slot is 13-15, the time the server later receives.
        slots().getChildAt(2).performClick();
        assertEquals("Please Enter the Remark", submit());
        // Nothing reaches the server while any check fails.
        assertTrue(server.writeUs.isEmpty());

        setText(R.id.tv_remarks, "Please call about my report");
        submit();
        // A successful send both records the entry and finishes the activity; the wait covers
        // both.
        waitFor(() -> !server.writeUs.isEmpty() && activity.isFinishing());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The expected date uses the default zone openAtHour set, in yyyy-MM-dd form, the same
        // form the server receives.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        Map<String, Object> entry = server.writeUs.get(0);
        assertEquals(1, server.writeUs.size());
        assertEquals(date, entry.get("callBackDate"));
        assertEquals("13-15", entry.get("CallBacktime"));
        // This matches the MRD No the form showed for the stored patient.
        assertEquals("100512", entry.get("RegistrationNo"));
        assertEquals("OP2041", entry.get("EncounterNo"));
        assertEquals("Please call about my report", entry.get("Remark"));
        assertTrue(ShadowToast.showedToast("Thank you Arjun Mehta, we will call you back on " + date + " at 13-15"));
    }
}
