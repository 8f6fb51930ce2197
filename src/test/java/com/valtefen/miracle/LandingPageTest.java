/*
 * Robolectric test that the landing screen starts on the categories fragment with no back arrow,
 * and that each menu entry leads to its section. Four entries start other activities, Write Us
 * swaps in a fragment, and View Resource Appointment swaps in the booking list, whose back arrow
 * restores categories.
 */
package com.valtefen.miracle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtefen.miracle.CancelResourse.CancelResourse_Fragment;
import com.valtefen.miracle.Categories.Categroies_Fragment;
import com.valtefen.miracle.Payment.PaymentActivity;
import com.valtefen.miracle.ResourceAppointment.RDepartment_Activity;
import com.valtefen.miracle.VitalDetails.VitalGraphViewActivity;
import com.valtefen.miracle.fragment.WriteUsFragment;
import com.valtefen.miracle.graphview.GraphViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LandingPageTest extends ServerTest {

    private LandingPage_Activity open() {
        LandingPage_Activity activity = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        waitFor(() -> shown(activity) instanceof Categroies_Fragment);
        return activity;
    }

    private static Object shown(LandingPage_Activity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Clicks the entry, then takes the next intent the shadow recorded as started; each call
     * removes that intent from the queue, so checks made one after another see one intent each.
     */
    private static void assertStarts(Activity activity, int entry, Class<?> screen) {
        activity.findViewById(entry).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void menuOpensEachSection() {
        LandingPage_Activity activity = open();
        // txtMenu and imageBack are static fields of LandingPage_Activity, so these checks read
        // whatever the activity that set them last left there.
        assertEquals("Categories", LandingPage_Activity.txtMenu.getText().toString());
        assertEquals(View.GONE, LandingPage_Activity.imageBack.getVisibility());

        assertStarts(activity, R.id.btnResourceAppointment, RDepartment_Activity.class);
        assertStarts(activity, R.id.btnPayment, PaymentActivity.class);
        assertStarts(activity, R.id.btnVitalGraph, VitalGraphViewActivity.class);
        assertStarts(activity, R.id.btnLabResultGraph, GraphViewActivity.class);

        activity.findViewById(R.id.btnWriteUs).performClick();
        waitFor(() -> shown(activity) instanceof WriteUsFragment);
        assertEquals("Write Us", LandingPage_Activity.txtMenu.getText().toString());

        // A new landing activity is built here because the first one's frame now holds
        // WriteUsFragment.
        LandingPage_Activity landing = open();
        landing.findViewById(R.id.btnViewResourceAppointment).performClick();
        // executePendingTransactions runs the fragment replacement at once, so the check after it
        // needs no waiting.
        landing.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(landing) instanceof CancelResourse_Fragment);
        assertEquals("View Resourse Appointment", LandingPage_Activity.txtMenu.getText().toString());
        LandingPage_Activity.imageBack.performClick();
        landing.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(landing) instanceof Categroies_Fragment);
    }
}
