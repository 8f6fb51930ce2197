/*
 * Robolectric tests for the payment path: the two-tab PaymentActivity reached from the landing
 * screen, the PayUBazActivity form it starts, the PayUBaseActivity it hands payment to, and the
 * status screen that follows. payScreen builds the form directly on a hand-made BookNowRequest,
 * while payOnTab takes the request the real tabs produce; payAtPayU then runs the payment activity
 * on the exact intent the form started. The payment activity's answer is set through
 * PayUBaseActivity.answerPaidForTest, and the tests check what the form saved on the server, which
 * screen comes next and which toast explains a refusal.
 */
package com.valtefen.miracle.Payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.payu.india.Model.PaymentParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ResourceAppointment.CalenderViewActivity;
import com.valtefen.miracle.ResourceAppointment.SelectResourseActivity;
import com.valtefen.miracle.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends ServerTest {

    @After
    public void answerUnpaid() {
        // Resets the answer after every test, so a test that set it to paid cannot make a later
        // test's payment succeed.
        PayUBaseActivity.answerPaidForTest(false);
    }

    private static Intent next(Activity activity) {
        // A one-slot array lets the lambda keep the intent it polled; the wait lasts until some
        // start appears, since some starts happen only after a server answer.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void assertLanding(Intent intent) {
        assertEquals(LandingPage_Activity.class.getName(), intent.getComponent().getClassName());
        // Only the CLEAR_TASK bit is tested, so other flags on the intent do not matter.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LandingPage_Activity landing() {
        return Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
    }

    private static PaymentActivity openPayment(LandingPage_Activity landing) {
        landing.findViewById(R.id.btnPayment).performClick();
        return Robolectric.buildActivity(PaymentActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    /** Selects the tab and taps Pay Now on its page; gives the request handed to PayUBazActivity. */
    private static Intent payOnTab(PaymentActivity payment, int tab) {
        ((TabLayout) payment.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Pages are fetched by tab index from the fragment manager, which relies on the pager
        // having added page 0 before page 1.
        payment.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.btn_paynow).performClick();
        Intent intent = next(payment);
        assertEquals(PayUBazActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** PayUBazActivity started on its own intent, for a booking at 10:00 today. */
    private static PayUBazActivity payScreen(String amount) {
        BookNowRequest request = new BookNowRequest();
        request.setDoctorId("301");
        request.setRegistrationNo("100512");
        // The date is today in yyyy-MM-dd, the same form the appointment date takes elsewhere in
        // these tests.
        request.setAppointmentDate(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        request.setAppFromTime("10:00");
        request.setDiscountAmount(amount);
        Intent intent = new Intent().putExtra("DetailsOfPatient", request);
        return Robolectric.buildActivity(PayUBazActivity.class, intent).setup().get();
    }

    /** Taps Pay Now and runs the PayU stand-in on the intent it is opened with. */
    private static Intent payAtPayU(PayUBazActivity screen) {
        screen.findViewById(R.id.btnPayNow).performClick();
        Intent payu = next(screen);
        assertEquals(PayUBaseActivity.class.getName(), payu.getComponent().getClassName());
        // Building PayUBaseActivity on the intent is what lets it give its answer; the result is
        // then delivered to the form by hand with receiveResult.
        Robolectric.buildActivity(PayUBaseActivity.class, payu).setup();
        return payu;
    }

    @Test
    public void tabsHoldPayPagesTermsAndBack() {
        PaymentActivity payment = openPayment(landing());
        TabLayout tabs = payment.findViewById(R.id.tabLayout);
        assertEquals("Pay Now", tabs.getTabAt(0).getText().toString());
        assertEquals("Pay on Arrival", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = payment.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof HomeFragment && pages.get(1) instanceof HomeFragment);

        tabs.getTabAt(1).select();
        // tabFlg is static and follows the selected tab; the reopen at the end of this test checks
        // that a new screen sets it back to 0.
        assertEquals(1, PaymentActivity.tabFlg);
        assertEquals(1, ((ViewPager) payment.findViewById(R.id.viewPager)).getCurrentItem());

        payment.findViewById(R.id.txt_treams).performClick();
        Intent terms = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse("https://www.clinic.example/content/terms-and-conditions"), terms.getData());

        payment.findViewById(R.id.img_back).performClick();
        // The back image finishes the screen rather than starting another.
        assertTrue(payment.isFinishing());
        // Opened again, the screen is back on Pay Now.
        openPayment(landing());
        assertEquals(0, PaymentActivity.tabFlg);
    }

    @Test
    public void paidBookingIsVerifiedAndShown() {
        // The date is picked on the calendar and the time stored as the slot grid stores it.
        LandingPage_Activity landing = landing();
        CalenderViewActivity calendar = Robolectric.buildActivity(CalenderViewActivity.class).setup().get();
        waitFor(() -> calendar.findViewById(R.id.calendar_view) != null);
        // The day cell is found by its tag, a Date at midnight, so every time field is zeroed to
        // make the tag compare equal.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        calendar.findViewById(R.id.calendar_view).findViewWithTag(today.getTime()).performClick();
        assertEquals(SelectResourseActivity.class.getName(), next(calendar).getComponent().getClassName());
        // The slot time is set on the shared resourseRequest directly, as the slot grid would, so
        // the tabs build their request from the date picked above and this time.
        Common_Strings.resourseRequest.setAppointmentTime("23:30");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());

        PaymentActivity payment = openPayment(landing);
        BookNowRequest onArrival = (BookNowRequest) payOnTab(payment, 1).getSerializableExtra("DetailsOfPatient");
        // For the same booking, the Pay on Arrival tab gives 475 and Pay Now gives 450, so the
        // amount depends on the selected tab.
        assertEquals("475", onArrival.getDiscountAmount());
        Intent payNow = payOnTab(payment, 0);
        BookNowRequest request = (BookNowRequest) payNow.getSerializableExtra("DetailsOfPatient");
        assertEquals("450", request.getDiscountAmount());
        assertEquals("301", request.getDoctorId());
        assertEquals("5012", request.getRegistrationId());
        assertEquals("9876543210", request.getMobile());
        assertEquals(day, request.getAppointmentDate());
        assertEquals("23:30", request.getAppFromTime());

        PayUBazActivity screen = Robolectric.buildActivity(PayUBazActivity.class, payNow).setup().get();
        assertEquals("Arjun", text(screen, R.id.editTextName));
        assertEquals("arjun.mehta@example.com", text(screen, R.id.editTextEmaill));
        assertEquals("9876543210", text(screen, R.id.editTextMobile));
        assertEquals("Dr. Meera Iyer", text(screen, R.id.editTextDoctorName));
        // The form shows the date as dd MMM yyyy followed by the time, unlike the yyyy-MM-dd the
        // request carries.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(today.getTime()) + ", 23:30", text(screen, R.id.editTextdate));
        assertEquals("450", text(screen, R.id.editTextAmount));

        PayUBaseActivity.answerPaidForTest(true);
        Intent payu = payAtPayU(screen);
        PaymentParams params = (PaymentParams) payu.getSerializableExtra("payment_params");
        assertEquals("450", params.getAmount());
        assertEquals("SALT_PLACEHOLDER", payu.getStringExtra("salt"));
        assertNotNull(payu.getSerializableExtra("payu_hashes"));
        assertNotNull(payu.getSerializableExtra("payuConfig"));
        // Once the payment activity has run, the server holds an appointment for the picked day
        // and a payment whose TransactionNo is the txnId sent in payment_params.
        assertEquals(day, server.appointments.get(0).get("AppointmentDate"));
        assertEquals(params.getTxnId(), server.payments.get(0).get("TransactionNo"));

        // receiveResult delivers the result to the form as if the payment activity had finished
        // with RESULT_OK; with the paid answer set, the form moves on to the status screen.
        shadowOf(screen).receiveResult(payu, Activity.RESULT_OK, null);
        Intent shown = next(screen);
        assertEquals(PaySuccessStatusActivity.class.getName(), shown.getComponent().getClassName());
        PaySuccessStatusActivity status = Robolectric.buildActivity(PaySuccessStatusActivity.class, shown).setup().get();
        assertEquals(params.getTxnId(), text(status, R.id.editTextName));
        assertEquals("success", text(status, R.id.editTextMobile));
        assertEquals("450", text(status, R.id.editTextdate));
        status.findViewById(R.id.btnPayNow).performClick();
        assertLanding(next(status));
        // A fresh status screen on the same intent checks that the back key also leads to landing
        // with CLEAR_TASK.
        status = Robolectric.buildActivity(PaySuccessStatusActivity.class, shown).setup().get();
        status.onBackPressed();
        assertLanding(next(status));
    }

    @Test
    public void unpaidReturnsToLanding() {
        PayUBazActivity screen = payScreen("450");
        Intent payu = payAtPayU(screen);
        // RESULT_CANCELED stands for an unpaid answer; the form goes back to landing rather than
        // showing a status.
        shadowOf(screen).receiveResult(payu, Activity.RESULT_CANCELED, null);
        assertLanding(next(screen));
        assertEquals("could not receive data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedOrMismatchedPaymentsStop() {
        // An empty amount closes the screen.
        assertTrue(payScreen("").isFinishing());
        assertTrue(ShadowToast.showedToast("Do not right payment "));

        // Paying with no date picked: the server refuses the appointment and the screen stays.
        Common_Strings.resourseRequest.setAppointmentDate(null);
        PayUBazActivity screen = Robolectric.buildActivity(PayUBazActivity.class, payOnTab(openPayment(landing()), 0)).setup().get();
        screen.findViewById(R.id.btnPayNow).performClick();
        waitFor(() -> "Choose the appointment date and time first".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started and no appointment is stored, so the form stays open for another try.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(server.appointments.isEmpty());

        // The stored doctor no longer is the booking's: the saved payment does not match and the
        // appointment is cancelled.
        screen = payScreen("450");
        new Common_SharedPreference(screen).writeDoctorId("302");
        screen.findViewById(R.id.btnPayNow).performClick();
        assertLanding(next(screen));
        assertEquals("No Valid Data", ShadowToast.getTextOfLatestToast());
        assertTrue(server.appointments.isEmpty() && server.payments.isEmpty());

        // A saved payment whose amount is not the booking's does not match either.
        String ids = "\"RegistrationId\":\"5012\",\"AppointmentId\":\"7\",\"TransactionNo\":\"99\",\"DoctorId\":\"301\"";
        // The two objects share every id and differ only in DiscountAmount 450 against Amount 45,
        // so the false result comes from the amount comparison alone.
        BookNowRequest booked = new Gson().fromJson("{" + ids + ",\"DiscountAmount\":\"450\"}", BookNowRequest.class);
        assertFalse(screen.checkSavedPaymentDataSend(booked, new Gson().fromJson("{" + ids + ",\"Amount\":\"45\"}", SavePaymentResponse.class)));
    }
}
