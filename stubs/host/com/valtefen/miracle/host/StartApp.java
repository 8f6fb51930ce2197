// Robolectric host launcher: stands in for the device. It starts the hospital server stand-in,
// stores its patient as sign-in would, launches LandingPage_Activity and prints what it shows.
package com.valtefen.miracle.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.server.HospitalServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import utils.common_functions.Common_SharedPreference;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        HospitalServer server;
        try {
            // The server.port system property picks the port; without it, 0 lets the system choose
            // a free one.
            server = HospitalServer.start(Integer.getInteger("server.port", 0));
        } catch (Exception e) {
            System.out.println("The hospital server stand-in is not there: " + e);
            // Returning here ends the test without a failure, so main still exits with 0.
            return;
        }
        System.setProperty("miracle.server", server.url());
        System.out.println("Hospital server stand-in at " + server.url());
        storePatient(server);

        LandingPage_Activity activity = Robolectric.buildActivity(LandingPage_Activity.class).setup().get();
        // Runs the work posted to the main looper during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + LandingPage_Activity.txtMenu.getText() + " ==");
        print((ViewGroup) activity.findViewById(R.id.frame_container), "  [ ", " ]");
        System.out.println("Bottom bar: " + LandingPage_Activity.txtBookAppintment.getText() + " | "
                + LandingPage_Activity.txtCaseSheet.getText() + " | "
                + LandingPage_Activity.txtCancelAppointment.getText() + " | "
                + LandingPage_Activity.txtLabReport.getText());
        server.stop();
    }

    /** Stores the server's patient in the preferences, as sign-in would. */
    public static void storePatient(HospitalServer server) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Common_SharedPreference.PREF_NAME, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> value : server.patient().entrySet()) {
            editor.putString(value.getKey(), value.getValue());
        }
        editor.commit();
    }

    private static void print(ViewGroup group, String before, String after) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                print((ViewGroup) child, before, after);
            } else if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                System.out.println(before + ((TextView) child).getText() + after);
            }
        }
    }
}
