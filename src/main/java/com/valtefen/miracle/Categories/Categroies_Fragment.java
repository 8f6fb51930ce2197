/*
 * Builds the home menu inside the landing screen. On creation it resets the landing screen's
 * shared header and bottom bar through that activity's static views, then routes six buttons to
 * one click handler. Four entries start their own activities over the landing screen, and two swap
 * a new fragment into the landing container through Changing_Fragment. It relies on
 * LandingPage_Activity.onCreate having filled those statics first, so it works only when hosted
 * there.
 */
package com.valtefen.miracle.Categories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.miracle.CancelResourse.CancelResourse_Fragment;
import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.Payment.PaymentActivity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.ResourceAppointment.RDepartment_Activity;
import com.valtefen.miracle.VitalDetails.VitalGraphViewActivity;
import com.valtefen.miracle.fragment.WriteUsFragment;
import com.valtefen.miracle.graphview.GraphViewActivity;

/**
 * The home menu: one entry per section of the app.
 */
public class Categroies_Fragment extends Fragment implements View.OnClickListener {

    public Categroies_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Makes both header views visible and hides the back image, whatever state an earlier
        // screen left them in.
        LandingPage_Activity.viewMain.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewInside.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.GONE);
        LandingPage_Activity.txtMenu.setText("Categories");
        // All four bottom-bar labels go back to white, so a colour another screen gave one of them
        // does not carry over.
        int white = getResources().getColor(R.color.white);
        LandingPage_Activity.txtBookAppintment.setTextColor(white);
        LandingPage_Activity.txtCaseSheet.setTextColor(white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(white);
        LandingPage_Activity.txtLabReport.setTextColor(white);
        // Every id must exist in fragment_categories; otherwise findViewById returns null and the
        // loop throws.
        int[] entries = {R.id.btnResourceAppointment, R.id.btnViewResourceAppointment, R.id.btnPayment,
                R.id.btnVitalGraph, R.id.btnLabResultGraph, R.id.btnWriteUs};
        for (int entry : entries) {
            view.findViewById(entry).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Switching on R.id values needs them to be compile-time constants, as they are in an app
        // module. An id that is not listed falls through and nothing happens.
        switch (view.getId()) {
            case R.id.btnResourceAppointment:
                startActivity(new Intent(getActivity(), RDepartment_Activity.class));
                break;
            case R.id.btnViewResourceAppointment:
                // Replace adds no back stack entry, so the system back key does not bring this
                // menu back.
                LandingPage_Activity.Changing_Fragment(getActivity().getSupportFragmentManager(), new CancelResourse_Fragment());
                break;
            case R.id.btnPayment:
                startActivity(new Intent(getActivity(), PaymentActivity.class));
                break;
            case R.id.btnVitalGraph:
                startActivity(new Intent(getActivity(), VitalGraphViewActivity.class));
                break;
            case R.id.btnLabResultGraph:
                startActivity(new Intent(getActivity(), GraphViewActivity.class));
                break;
            case R.id.btnWriteUs:
                LandingPage_Activity.Changing_Fragment(getActivity().getSupportFragmentManager(), new WriteUsFragment());
                break;
        }
    }
}
