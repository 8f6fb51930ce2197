/*
 * Holds the app's main shell. onCreate inflates the layout, stores its header and bottom-bar views
 * in static fields and, on a first start, puts the category menu in the frame container. Fragments
 * then restyle the header and bar by writing to those statics, and they switch screens by calling
 * Changing_Fragment with their own fragment manager. Each new instance overwrites the statics, so
 * they refer to the most recently created landing screen.
 */
package com.valtefen.miracle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtefen.miracle.Categories.Categroies_Fragment;
import com.stacktips.view.CustomCalendarView;

/**
 * The app's main screen: a shared header, the screen of the moment below it and the bottom bar.
 * Its views are static so that the fragments it shows can set the header and the bar.
 */
public class LandingPage_Activity extends AppCompatActivity {

    public static View viewMain, viewInside, riHeader;
    public static ImageView imagePower, imageBack;
    public static TextView txtMenu;
    public static ImageView imageBookAppointment, imageCaseSheet, imageCancelAppointment, imageLabReport;
    public static TextView txtBookAppintment, txtCaseSheet, txtCancelAppointment, txtLabReport;
    /**
     * onCreate does not assign these three, so they stay null until other code sets them.
     */
    public static CustomCalendarView calendarView;
    public static ScrollView calender_scroller;
    public static GridView listViewTimeSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        viewMain = findViewById(R.id.viewMain);
        viewInside = findViewById(R.id.viewInside);
        riHeader = findViewById(R.id.riHeader);
        imagePower = findViewById(R.id.imagePower);
        imageBack = findViewById(R.id.imageBack);
        txtMenu = findViewById(R.id.txtMenu);
        imageBookAppointment = findViewById(R.id.imageBookAppointment);
        imageCaseSheet = findViewById(R.id.imageCaseSheet);
        imageCancelAppointment = findViewById(R.id.imageCancelAppointment);
        imageLabReport = findViewById(R.id.imageLabReport);
        txtBookAppintment = findViewById(R.id.txtBookAppintment);
        txtCaseSheet = findViewById(R.id.txtCaseSheet);
        txtCancelAppointment = findViewById(R.id.txtCancelAppointment);
        txtLabReport = findViewById(R.id.txtLabReport);
        // On a restore the fragment manager brings back the previous screen itself, and a replace
        // here would throw it away and show the menu again.
        if (savedInstanceState == null) {
            Changing_Fragment(getSupportFragmentManager(), new Categroies_Fragment());
        }
    }

    public static void Changing_Fragment(FragmentManager fragmentManager, Fragment fragment) {
        // commit is asynchronous, so the swap happens on a later main-thread pass. A commit made
        // after the activity has saved its state throws IllegalStateException.
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
