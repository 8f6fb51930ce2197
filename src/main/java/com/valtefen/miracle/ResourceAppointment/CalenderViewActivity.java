/*
 * Hosts the resource booking calendar. It inflates its own header with a back image that finishes
 * the screen and exposes the title view as a static. It hands its fragment manager to
 * CalenderViewFragment and, on a first start, adds that fragment with arguments that mark a
 * resource booking.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.valtefen.miracle.R;

/**
 * Hosts the calendar on which the date of a resource appointment is chosen.
 */
public class CalenderViewActivity extends AppCompatActivity {

    public static TextView txtMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_view);
        // Static, so other classes can change the title; it points at the view of the newest
        // instance.
        txtMenu = findViewById(R.id.textMenu);
        findViewById(R.id.imageBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Set before the fragment is added, so the static is ready by the time the fragment runs.
        CalenderViewFragment.fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // The fragment reads "bookBundle" on the header taps of the landing screen; this
            // calendar comes from no doctor screen, so those taps do nothing.
            Bundle bundle = new Bundle();
            bundle.putString("bookBundle", "ResourceAppointment");
            CalenderViewFragment fragment = new CalenderViewFragment();
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commit();
        }
    }
}
