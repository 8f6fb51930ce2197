/*
 * Robolectric tests that walk the resource booking screens in order: departments, their services,
 * the calendar, the resource grid with its time slots, and the confirm and success dialogs. next
 * starts whatever screen the app last asked for, on its own intent, and settle waits out the
 * loading dialogs, so each step sees the server's answers. Choices pass between screens through
 * the static Common_Strings.resourseRequest and the preferences file, which the tests read to
 * check what each tap stored. The offline and failure tests check the toasts and which screens
 * stay open.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1–5: from the landing screen's "Resource Appointment" entry to a booked slot.
 */
public class ResourceAppointmentTest extends ServerTest {

    /**
     * Taken once when the class loads; every date the tests tap or compare is built from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** Starts the screen the last one started, as the program would; waits for its answers. */
    private static <T extends Activity> T next(Class<T> screen) {
        // The intent comes from the application's shadow, which records starts made by any
        // activity, so the caller need not know which screen made the start; each call also
        // removes the intent from the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no ApiCall loading dialog is left showing. */
    private static void settle() {
        // Polls while any ProgressDialog is still showing; a list read before this would see the
        // data as it was before the server answered.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** The row as the list shows it. */
    private static View row(Activity activity, int list, int position) {
        AdapterView<?> view = activity.findViewById(list);
        // Idling the main looper lays out pending rows, so getChildAt has children to return.
        shadowOf(Looper.getMainLooper()).idle();
        // Children are only the visible rows, so the position is shifted by the first visible one;
        // a row scrolled out of view gives null.
        return view.getChildAt(position - view.getFirstVisiblePosition());
    }

    private static List<String> rows(Activity activity, int list) {
        AdapterView<?> view = activity.findViewById(list);
        List<String> rows = new ArrayList<>();
        // The adapter is checked on each pass because a list with no data yet has none, which
        // gives an empty result instead of a failure.
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            rows.add(((TextView) row(activity, list, i)).getText().toString());
        }
        return rows;
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.ed_searchview)).setText(text);
    }

    private RDepartment_Activity openDepartments() {
        LandingPage_Activity landing = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        settle();
        landing.findViewById(R.id.btnResourceAppointment).performClick();
        return next(RDepartment_Activity.class);
    }

    private CalenderViewActivity openCalendar(int department, int service) {
        row(openDepartments(), R.id.list, department).performClick();
        row(next(ResourseServices_Activity.class), R.id.list, service).performClick();
        return next(CalenderViewActivity.class);
    }

    /** Taps the day on the calendar, turning its month first when the day is in another. */
    private static void tapDay(Activity calendarScreen, LocalDate day) {
        ViewGroup calendar = calendarScreen.findViewById(R.id.calendar_view);
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // Child 0 holds the month title with its turn buttons; the rows from index 2 on are weeks
        // whose cells carry their Date as tag.
        for (int i = 2; i < calendar.getChildCount(); i++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(i);
            for (int j = 0; j < week.getChildCount(); j++) {
                if (date.equals(week.getChildAt(j).getTag())) {
                    week.getChildAt(j).performClick();
                    return;
                }
            }
        }
        ViewGroup title = (ViewGroup) calendar.getChildAt(0);
        // When the day is not in the shown month, the first title child turns back for a past day
        // and the third turns forward otherwise, and the search repeats until the month holding
        // the day is shown.
        title.getChildAt(day.isBefore(TODAY) ? 0 : 2).performClick();
        tapDay(calendarScreen, day);
    }

    private static SelectResourseActivity openResources(Activity calendarScreen, LocalDate day) {
        tapDay(calendarScreen, day);
        return next(SelectResourseActivity.class);
    }

    private static int background(Activity activity, int position) {
        return ((ColorDrawable) row(activity, R.id.resourse_GridView, position).getBackground()).getColor();
    }

    @Test
    public void departmentsAreSearchedAndOpenTheirServices() {
        RDepartment_Activity departments = openDepartments();
        assertEquals(asList("Radiology", "Cardiology", "Physiotherapy"), rows(departments, R.id.list));
        search(departments, "CARD");
        assertEquals(asList("Cardiology"), rows(departments, R.id.list));
        search(departments, "");
        assertEquals(3, rows(departments, R.id.list).size());

        row(departments, R.id.list, 1).performClick();
        // Tapping Cardiology stores its sub-department id 12 in the shared request before the
        // services screen loads with it.
        assertEquals("12", Common_Strings.resourseRequest.getSubDeptId());
        assertEquals(asList("ECG", "2D Echo"), rows(next(ResourseServices_Activity.class), R.id.list));
    }

    @Test
    public void servicesAreSearchedAndOpenTheCalendar() {
        row(openDepartments(), R.id.list, 0).performClick();
        ResourseServices_Activity services = next(ResourseServices_Activity.class);
        assertEquals(asList("X-Ray Chest", "Ultrasound Abdomen"), rows(services, R.id.list));
        search(services, "ULTRA");
        assertEquals(asList("Ultrasound Abdomen"), rows(services, R.id.list));
        search(services, "");
        assertEquals(2, rows(services, R.id.list).size());

        row(services, R.id.list, 1).performClick();
        assertEquals("102", Common_Strings.resourseRequest.getServiceId());
        // The service tap also copies its precaution text, which the confirm dialog later shows.
        assertEquals("Come fasting for 6 hours, with a full bladder.", Common_Strings.resourseRequest.getPrecaution());
        CalenderViewActivity calendar = next(CalenderViewActivity.class);
        assertEquals("Resourse  Appointment", CalenderViewActivity.txtMenu.getText().toString());
        assertTrue(((ViewGroup) calendar.findViewById(R.id.calendar_view)).getChildCount() > 2);
        LandingPage_Activity.txtMenu.performClick();
    }

    @Test
    public void pastDaysAreRefusedAndLaterDaysOpenTheResources() {
        CalenderViewActivity calendar = openCalendar(0, 0);
        for (LocalDate day : asList(TODAY, TODAY.plusDays(1))) {
            openResources(calendar, day);
            // Each accepted day is stored as yyyy-MM-dd, the LocalDate.toString form.
            assertEquals(day.toString(), Common_Strings.resourseRequest.getAppointmentDate());
        }

        tapDay(calendar, TODAY.minusDays(1));
        assertEquals("No Back Date & Time appointment allowed!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The refused past day leaves the preference at the last accepted day, tomorrow, in dd MMM
        // yyyy form, so a rejected tap overwrites nothing.
        assertEquals(TODAY.plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy")),
                new Common_SharedPreference(calendar).readSelectedDate());
    }

    @Test
    public void resourcesPreselectTheFirstAndLoadTheChosenOnesSlots() {
        CalenderViewActivity calendar = openCalendar(0, 0);
        SelectResourseActivity resources = openResources(calendar, TODAY.plusDays(1));
        int blue = resources.getResources().getColor(R.color.app_blue);
        int white = resources.getResources().getColor(R.color.white);
        assertEquals(asList("X-Ray Room 1", "Ultrasound Room"), rows(resources, R.id.resourse_GridView));
        // The first resource is selected without a tap, shown blue, and its slots are loaded; 13
        // is that room's slot count for a future day.
        assertEquals(asList(blue, white), asList(background(resources, 0), background(resources, 1)));
        List<String> xray = rows(resources, R.id.listView_time_slot);
        assertEquals(13, xray.size());

        row(resources, R.id.resourse_GridView, 1).performClick();
        settle();
        assertEquals("202", Common_Strings.resourseRequest.getResourceId());
        assertEquals(asList(white, blue), asList(background(resources, 0), background(resources, 1)));
        // The slot list is replaced by the second resource's own slots, whose fourth is 09:30.
        assertEquals("09:30", rows(resources, R.id.listView_time_slot).get(3));

        // The clock is read just before and just after the screen opens, because the screen takes
        // its cutoff at some moment in between.
        String before = LocalTime.now().truncatedTo(ChronoUnit.MINUTES).toString();
        SelectResourseActivity today = openResources(calendar, TODAY);
        String after = LocalTime.now().truncatedTo(ChronoUnit.MINUTES).toString();
        List<String> offered = rows(today, R.id.listView_time_slot);
        for (String slot : xray) {
            // Slots earlier than the start time must be gone and slots at or after the end time
            // must stay; slots in between may go either way. HH:mm strings compare correctly as
            // text.
            assertTrue(slot, slot.compareTo(before) >= 0 || !offered.contains(slot));
            assertTrue(slot, slot.compareTo(after) < 0 || offered.contains(slot));
        }
    }

    @Test
    public void aFreeSlotIsBookedAndThenComesBackBooked() {
        CalenderViewActivity calendar = openCalendar(0, 1);
        LocalDate day = TODAY.plusDays(2);
        SelectResourseActivity resources = openResources(calendar, day);
        // Row 4 is the 08:00 slot of the preselected resource, which is 201 in the saved booking.
        row(resources, R.id.listView_time_slot, 4).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(Common_Functions.convertDateOneFrmatToOtherFrmatWithDay(day.toString()) + " on 08:00",
                ((TextView) confirm.findViewById(R.id.txt_schedule)).getText().toString());
        assertEquals("Come fasting for 6 hours, with a full bladder.",
                ((TextView) confirm.findViewById(R.id.txt_Precautiondetails)).getText().toString());

        confirm.findViewById(R.id.btnBook).performClick();
        // The confirm dialog closes on Book before the request goes out; settle then waits for the
        // save to answer.
        assertFalse(confirm.isShowing());
        settle();
        assertEquals(1, server.bookings.size());
        Map<String, Object> booking = server.bookings.get(0);
        assertEquals(asList("9876543210", "Arjun", "Mehta", "5012", "201", "102", day.toString(), "08:00"),
                asList(booking.get("ContactNo"), booking.get("FirstName"), booking.get("LastName"),
                        booking.get("RegistrationId"), booking.get("ResourceId"), booking.get("ServiceId"),
                        booking.get("BookingDate"), booking.get("FromTime")));
        Dialog success = ShadowDialog.getLatestDialog();
        // A separate success dialog opens; its close button returns to landing with CLEAR_TOP
        // rather than going back through the booking screens.
        assertTrue(success != confirm && success.isShowing());
        success.findViewById(R.id.btnClose).performClick();
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), landing.getComponent().getClassName());
        assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        SelectResourseActivity again = openResources(calendar, day);
        // Counting the shown dialogs before the tap shows that a booked slot opens no confirm
        // dialog, only a toast.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(again, R.id.listView_time_slot, 4).performClick();
        assertEquals("Selected time slot is already booked!", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineEachScreenSaysSo() {
        String offline = RuntimeEnvironment.getApplication().getString(R.string.strAlertMessage_NetProb);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RDepartment_Activity departments = openDepartments();
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row(departments, R.id.list, 0).performClick();
        ResourseServices_Activity services = next(ResourseServices_Activity.class);
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row(services, R.id.list, 0).performClick();
        tapDay(next(CalenderViewActivity.class), TODAY.plusDays(1));
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        // Offline, even a future day on the calendar starts no resource screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void failureStatusesShowTheServersMessage() {
        SelectResourseActivity physio = openResources(openCalendar(2, 0), TODAY.plusDays(1));
        row(physio, R.id.resourse_GridView, 1).performClick();
        settle();
        assertEquals("No slot found for this resource", ShadowToast.getTextOfLatestToast());
        assertFalse(physio.isFinishing());
        // The empty-slot answer is a toast only: the screen stays and its slot list is emptied.
        assertEquals(0, rows(physio, R.id.listView_time_slot).size());

        // An unknown sub-department id makes the resource list come back empty, and that screen
        // closes itself after the toast.
        Common_Strings.resourseRequest.setSubDeptId("99");
        SelectResourseActivity none = Robolectric.buildActivity(SelectResourseActivity.class,
                new Intent(physio, SelectResourseActivity.class)).setup().get();
        settle();
        assertEquals("No resource found for this sub-department", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // With the server gone, a tapped resource keeps none of the last one's slots either.
        row(physio, R.id.resourse_GridView, 0).performClick();
        // Settling here lets resource 0's slots load while the server is still up, so the list has
        // rows to clear.
        settle();
        server.stop();
        row(physio, R.id.resourse_GridView, 1).performClick();
        settle();
        assertEquals(0, rows(physio, R.id.listView_time_slot).size());
    }
}
