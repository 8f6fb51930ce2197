/*
 * Shows resource appointment time slots and books a chosen slot. A slot whose StatusBooked is "1"
 * gets the bg_time background and only shows a toast when tapped. Any other slot gets the green
 * background; tapping it stores the time in the shared Common_Strings.resourseRequest and opens a
 * confirmation dialog. Book sends a SaveResourceBooking request built from that shared request and
 * the stored patient preferences. A success status opens a result dialog whose Close returns to
 * LandingPage_Activity. The shared request must already hold the date, precaution, service and
 * resource ids.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.adapter.AppointmentTimeSlotAdapter;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class ResAppointmentTimeSlotAdapter extends BaseAdapter {
    String[] result;
    Context context;
    int[] imageId;
    private static LayoutInflater inflater = null;
    /**
     * Set back to 0 whenever either dialog is closed.
     */
    int count = 0;
    /**
     * Static and replaced on every construction; ResourseBookRequest reads patient and location
     * values from it.
     */
    private static Common_SharedPreference sharedPreference;
    private ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> slotList = null;
    private final Common_Functions commonFunctions;

    /**
     * Keeps the caller's list by reference; changes the caller makes to it show up on the next
     * redraw.
     */
    public ResAppointmentTimeSlotAdapter(Context context, ArrayList<ResourceAppointmentSlotResponse.ResourceAppointmentList> slotList) {
        this.slotList = slotList;
        this.context = context;
        sharedPreference = new Common_SharedPreference(context);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.commonFunctions = null;
    }

    public int getCount() {
        return slotList.size();
    }

    /**
     * Returns the position itself, not the slot object.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a fresh row on every call instead of reusing convertView, so each row's listener
     * always matches its position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        final View rowView = inflater.inflate(R.layout.resourse_gridlayout, null);
        holder.txtTimeSlot = rowView.findViewById(R.id.textTimeSlot);
        holder.txtTimeSlot.setText(slotList.get(position).getAppointmentTime());

        // String.valueOf turns a null StatusBooked into "null", so a missing value is treated as a
        // free slot.
        String statusBooked = String.valueOf(slotList.get(position).getStatusBooked());
        if (statusBooked.equals("1")) {

            holder.txtTimeSlot.setBackgroundResource(R.drawable.bg_time);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "Selected time slot is already booked!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            holder.txtTimeSlot.setBackgroundResource(R.drawable.bg_time_green);
            rowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The toast shows the zero-based position, so the first slot reads "You
                    // Clicked 0".
                    Toast.makeText(context, "You Clicked " + position, Toast.LENGTH_SHORT).show();
                    // The time must be stored before the dialog opens, because the dialog reads it
                    // back from the shared request.
                    Common_Strings.resourseRequest.setAppointmentTime(slotList.get(position).getAppointmentTime());
                    showAppointmentDialog(AppointmentTimeSlotAdapter.TimeNew);


                }
            });
        }
        return rowView;
    }

    /**
     * Builds a dialog with no title that shows the formatted date, the chosen time and the
     * precaution text from the shared request; the timeNew argument is only printed. Cross and
     * Close just dismiss it, Book dismisses it and then sends the booking.
     */
    public Dialog showAppointmentDialog(String timeNew) {

        final Dialog dialog_alert = new Dialog(context);
        dialog_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_alert.setContentView(R.layout.dialog_book_appointment);
        dialog_alert.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        final ImageView imgCross = dialog_alert.findViewById(R.id.img_cross);
        final TextView txtSchedule = dialog_alert.findViewById(R.id.txt_schedule);
        final TextView txtPrecaution = dialog_alert.findViewById(R.id.txt_Precautiondetails);
        Button btnClose = dialog_alert.findViewById(R.id.btnClose);
        final Button btnBook = dialog_alert.findViewById(R.id.btnBook);

        // Prefixing "" passes a null date to the converter as the text "null".
        String appointmentDate = Common_Functions.convertDateOneFrmatToOtherFrmatWithDay("" + Common_Strings.resourseRequest.getAppointmentDate());

        txtSchedule.setText(appointmentDate + " on " + Common_Strings.resourseRequest.getAppointmentTime());
        txtPrecaution.setText("" + Common_Strings.resourseRequest.getPrecaution());


        imgCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_alert.dismiss();
                count = 0;

            }

        });


        System.out.println("Time.selected." + timeNew);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog_alert.dismiss();
                count = 0;
            }

        });

        btnBook.setText("Book");

        btnBook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog_alert.dismiss();
                count = 0;
                ResourseBookRequest();
            }

        });

        // Back and outside touches are ignored, so only the cross, Close or Book closes the
        // dialog.
        dialog_alert.setCancelable(false);
        dialog_alert.setCanceledOnTouchOutside(false);
        dialog_alert.show();
        return dialog_alert;
    }


    /**
     * Shows the same date, time and precaution summary after a booking succeeds; its only button
     * leads back to the landing screen.
     */
    public Dialog showAppointmentDialogSucess(String timeNew) {

        final Dialog dialog_alert = new Dialog(context);
        dialog_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_alert.setContentView(R.layout.dialog_book_appointment_sucess);
        dialog_alert.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        final TextView txtSchedule = dialog_alert.findViewById(R.id.txt_schedule);
        final TextView txtPrecaution = dialog_alert.findViewById(R.id.txt_Precautiondetails);

        Button btnClose = dialog_alert.findViewById(R.id.btnClose);

        String appointmentDate = Common_Functions.convertDateOneFrmatToOtherFrmatWithDay("" + Common_Strings.resourseRequest.getAppointmentDate());
        txtSchedule.setText(appointmentDate + " on " + Common_Strings.resourseRequest.getAppointmentTime());
        txtPrecaution.setText("" + Common_Strings.resourseRequest.getPrecaution());

        System.out.println("Time.selected." + timeNew);

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog_alert.dismiss();
                count = 0;
                Intent i = new Intent(context, LandingPage_Activity.class);
                // CLEAR_TOP removes the activities above the landing page when it is already in
                // the back stack, so Back no longer returns into the booking flow.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }

        });


        dialog_alert.setCancelable(false);
        dialog_alert.setCanceledOnTouchOutside(false);
        dialog_alert.show();
        return dialog_alert;
    }

    /**
     * Combines fixed values with the shared request and the stored preferences; FromTime and
     * ToTime both take the single slot time, and each "" + turns a missing value into the text
     * "null".
     */
    private void ResourseBookRequest() {
        Resourse_BookRequest actreq = new Resourse_BookRequest();
        actreq.setActive("1");
        actreq.setAgeDays("0");
        actreq.setAgeMonth("0");
        actreq.setAgeYear("0");
        actreq.setAppointmentId("0");
        actreq.setBookingDate("" + Common_Strings.resourseRequest.getAppointmentDate());
        actreq.setContactNo("" + sharedPreference.readMobileNo());
        actreq.setDateOfBirth("1999-11-01");
        actreq.setEncodedBy("1");
        actreq.setEncounterId("");
        actreq.setFacilityId("" + sharedPreference.readFacilityId());
        actreq.setFirstName("" + sharedPreference.readPatientFirstName());
        actreq.setFromTime("" + Common_Strings.resourseRequest.getAppointmentTime());
        actreq.setGender("" + sharedPreference.readGender());
        actreq.setHospitalLocationId("" + sharedPreference.readHospitalId());
        actreq.setInvoiceId("0");
        actreq.setLastName("" + sharedPreference.readPatientLastName());
        actreq.setOPIP("0");
        actreq.setOrderId("0");
        actreq.setPatientAddress("Mg Road");
        actreq.setDiagSampleId("0");
        actreq.setPrecaution("" + Common_Strings.resourseRequest.getPrecaution());
        actreq.setRadiologistId("0");
        actreq.setRefferdId("0");
        actreq.setRefferdById("0");
        actreq.setRemarks("test remarks 2");
        actreq.setToTime("" + Common_Strings.resourseRequest.getAppointmentTime());
        actreq.setServiceId("" + Common_Strings.resourseRequest.getServiceId());
        actreq.setRegistrationNo("" + sharedPreference.readRegNoNew());
        actreq.setRegistrationId("" + sharedPreference.readRegIdNew());
        actreq.setResourceId("" + Common_Strings.resourseRequest.getResourceId());
        actreq.setCancelRemark("");
        actreq.setMiddleName("");


        // Serialised with Gson and posted; the outcome is handled in the callback.
        String json = new Gson().toJson(actreq);
        Log.e("request", json);
        ResourseBookResonse(json);
    }

    /**
     * The suffix is appended to the request only for logging.
     */
    private void ResourseBookResonse(final String request) {
        ApiDelegates apiInterface = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiInterface.SaveResourceBooking(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", (request + "/SaveResourceBooking"));
                    Resourse_BookResponse response = new Gson().fromJson(result, Resourse_BookResponse.class);
                    Log.e("Response", (result));
                    if (response != null) {
                        // Status is compared ignoring case; on success a toast plus the result
                        // dialog appear, and otherwise only the server message is shown.
                        if (response.getStatus().toLowerCase().equals("success")) {
                            Toast.makeText(context, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                            showAppointmentDialogSucess(AppointmentTimeSlotAdapter.TimeNew);
                        } else {
                            Toast.makeText(context, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    // Parse errors and a null status end up here and are only printed.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);

    }

    public class Holder {
        TextView txtTimeSlot;
    }

    /**
     * Parses the current time and the given time with the same "kk:mm" pattern, so both fall on
     * one day; it returns false when now is after the slot, true otherwise, and false if parsing
     * fails. At 14:30 the time "14:00" gives false and "15:00" gives true.
     */
    private boolean checktimings(String time) {

        boolean status;

        DateFormat df = new SimpleDateFormat("kk:mm");
        String date2 = df.format(Calendar.getInstance().getTime());
        try {
            Date toDate = df.parse(date2);
            Date fromDate = df.parse(time);

            if (toDate.after(fromDate)) {
                status = false;
            } else {
                status = true;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }
        return status;

    }
}
