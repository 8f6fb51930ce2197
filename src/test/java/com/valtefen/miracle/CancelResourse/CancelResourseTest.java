/*
 * Robolectric tests for the screen that lists the patient's resource bookings, reached from the
 * landing screen's View Resource Appointment button. Bookings are put straight into the test
 * server's list, then the tests check each row's text, the reason check in the cancel dialog,
 * removal from the server, and the return to the categories fragment when the list empties, comes
 * back empty or is refused. One LandingPage_Activity is reused across openList calls within a
 * test.
 */
package com.valtefen.miracle.CancelResourse;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.miracle.Categories.Categroies_Fragment;
import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import utils.common_functions.Common_SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CancelResourseTest extends ServerTest {

    private LandingPage_Activity landing;

    /** Starts the landing screen and taps "View Resource Appointment". */
    private void openList() {
        // Only the first call builds the activity; later calls reuse it, so the back button and
        // the reopened list act on the same screen and fragment manager.
        if (landing == null) {
            landing = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        }
        // Tapping only after the categories fragment is in the frame container makes each open
        // start from the same screen, including after the list has sent the user back.
        waitFor(() -> shown() instanceof Categroies_Fragment);
        landing.findViewById(R.id.btnViewResourceAppointment).performClick();
    }

    private Object shown() {
        return landing.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private ListView list() {
        return (ListView) landing.findViewById(R.id.list_cancel_Resourse);
    }

    /** A booking as the server stores a SaveResourceBooking request. */
    private void book(String id, String date, String time) {
        Map<String, Object> booking = new LinkedHashMap<>();
        // Contact, name and registration fields are copied from the server's own patient record,
        // so the seeded booking matches the patient the server serves.
        Map<String, String> patient = server.patient();
        booking.put("ResourceId", "201");
        booking.put("BookingDate", date);
        booking.put("FromTime", time);
        booking.put("ContactNo", patient.get("MobileNo"));
        booking.put("FirstName", patient.get("PatientFirstName"));
        booking.put("LastName", patient.get("PatientLastName"));
        booking.put("RegistrationNo", patient.get("RegNoNew"));
        booking.put("RegistrationId", patient.get("RegIdNew"));
        booking.put("AppointmentId", id);
        server.bookings.add(booking);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps Cancel on the first row; returns the reasons dialog. */
    private Dialog cancelFirst() {
        waitFor(() -> list().getChildCount() > 0);
        list().getChildAt(0).findViewById(R.id.btnCancel).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsAndCancelsBookings() {
        book("7001", "2030-03-05", "10:00");
        book("7002", "2030-03-06", "12:00");
        openList();
        waitFor(() -> list() != null && list().getChildCount() == 2);
        assertEquals("View Resourse Appointment", LandingPage_Activity.txtMenu.getText().toString());
        assertEquals(View.VISIBLE, LandingPage_Activity.imageBack.getVisibility());
        View row = list().getChildAt(0);
        assertEquals("X-Ray Room 1", text(row, R.id.textName));
        assertEquals("Radiology", text(row, R.id.textSpecilisation));
        // The stored date 2030-03-05 is shown as 05-Mar-2030, followed by the stored FromTime.
        assertEquals("Appointment date: 05-Mar-2030, 10:00", text(row, R.id.textDateTime));
        assertEquals("Patient Name: Arjun Mehta", text(row, R.id.textPatientName));
        assertEquals("Status: Booked", text(row, R.id.textPaymentStatus));
        assertEquals("Appt Id: 7001", text(row, R.id.textApptID));

        LandingPage_Activity.imageBack.performClick();
        waitFor(() -> shown() instanceof Categroies_Fragment);

        openList();
        Dialog dialog = cancelFirst();
        dialog.findViewById(R.id.btnBook).performClick();
        assertEquals("Please select any reason", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rdFinances).performClick();
        dialog.findViewById(R.id.btnBook).performClick();
        // After the first cancel, the list reloads to one row and the server keeps only 7002, so
        // the next cancelFirst acts on that booking.
        waitFor(() -> list().getAdapter().getCount() == 1);
        assertEquals("Appointment 7001 cancelled (Finances)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.bookings.size());

        dialog = cancelFirst();
        dialog.findViewById(R.id.rdPersonal).performClick();
        dialog.findViewById(R.id.btnBook).performClick();
        // Cancelling the last booking empties the list, which sends the screen back to categories
        // instead of showing an empty list.
        waitFor(() -> shown() instanceof Categroies_Fragment);
        assertEquals("Appointment 7002 cancelled (Personal Reasons)", ShadowToast.getTextOfLatestToast());
        assertTrue(server.bookings.isEmpty());
    }

    @Test
    public void emptyListOrFailureReturnsToCategories() {
        openList();
        // With no bookings seeded, the server's empty answer gives the not-found toast and the
        // return to categories.
        waitFor(() -> "Do not found Any Appaintment".equals(ShadowToast.getTextOfLatestToast())
                && shown() instanceof Categroies_Fragment);

        // commit writes synchronously, so the cleared MobileNo is in place before the list is
        // opened again.
        landing.getSharedPreferences(Common_SharedPreference.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString("MobileNo", "").commit();
        openList();
        waitFor(() -> "Mobile number is required".equals(ShadowToast.getTextOfLatestToast())
                && shown() instanceof Categroies_Fragment);
    }
}
