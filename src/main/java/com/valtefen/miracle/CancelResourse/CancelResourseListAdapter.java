/*
 * Shows resource appointments as list rows and lets the user cancel one, with a reason, from its
 * row. getView binds each row's date, time, patient, status, resource name and id. Its cancel
 * button opens a modal dialog where a radio choice sets the shared reason field. Submit sends a
 * Gson-serialized CancelResourseRequest through Retrofit in webApiCancelAppointment. A parsed
 * reply is toasted. The cancelled row is then removed from the list, or, if it was the only one,
 * the landing activity switches to Categroies_Fragment.
 */
package com.valtefen.miracle.CancelResourse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.Categories.Categroies_Fragment;
import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * Holds the caller's list by reference, so removing a cancelled row also changes the list the
 * caller passed in.
 */
public class CancelResourseListAdapter extends BaseAdapter {
    // Declare Variables
    private final ArrayList<ResourseListResponse.ResourceAppointmentList> myCancelAppointmentList;
    private final Common_Functions commonFunctions;
    private final Context context;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;
    private int count = 0;
    /**
     * Reason picked in the cancel dialog; the empty string means nothing is picked yet, and Submit
     * refuses to send in that case.
     */
    private String reason = "";
    /**
     * paymentStatus is read by the pay-now click handler to choose its action.
     */
    private String paymentStatus, doctorCharge;
    /**
     * Static like the fragment manager below, so both hold whatever the most recently built
     * adapter was given.
     */
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;


    /**
     * Stores the list as given and builds the helpers from the context, which must be able to
     * supply the layout inflater service.
     */
    public CancelResourseListAdapter(Context context,
                                     ArrayList<ResourseListResponse.ResourceAppointmentList> myCancelAppointmentList, FragmentManager fragManager) {
        this.context = context;
        this.myCancelAppointmentList = myCancelAppointmentList;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragManager;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        if (myCancelAppointmentList != null)
            return myCancelAppointmentList.size();
        return 0;
    }

    @Override
    public ResourseListResponse.ResourceAppointmentList getItem(int position) {
        return myCancelAppointmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so rows do not get distinct ids.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Holder holder;
        // Only a new row view is inflated and has its children looked up; a recycled view gets its
        // Holder back from the tag, so findViewById runs once per row view.
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.row_view_resourse, null);
            holder.txtDateTime = view.findViewById(R.id.textDateTime);
            holder.txtName = view.findViewById(R.id.textName);
            holder.txtSpecilisation = view.findViewById(R.id.textSpecilisation);
            holder.imgDoctor = view.findViewById(R.id.image_doctor);
            holder.progressBar = view.findViewById(R.id.progressBar);
            holder.btnCancel = view.findViewById(R.id.btnCancel);
            holder.textPatientName = view.findViewById(R.id.textPatientName);
            holder.textPaymentStatus = view.findViewById(R.id.textPaymentStatus);
            holder.textApptID = view.findViewById(R.id.textApptID);
            holder.btnPayNow = view.findViewById(R.id.btnPayNow);
            holder.imgPaid = view.findViewById(R.id.imgPaid);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = "";
        try {
            // The date must come as two-digit day, two-digit month and four-digit year joined by
            // dashes, and is rewritten with the month as its short name in the default locale. If
            // parsing fails, formattedDate stays empty and the row shows only the time after the
            // label.
            formattedDate = df1.format(df.parse(myCancelAppointmentList.get(position).getAppointmentDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The from-time is shown exactly as received.
        holder.txtDateTime.setText("Appointment date: " + formattedDate + ", " + myCancelAppointmentList.get(position).getFromTime());
        holder.textPatientName.setText("Patient Name: " + myCancelAppointmentList.get(position).getPatientName());
        holder.textPaymentStatus.setText("Status: "+myCancelAppointmentList.get(position).getStatus());
        holder.txtName.setText(myCancelAppointmentList.get(position).getResourceName());
        holder.textApptID.setText("Appt Id: " + myCancelAppointmentList.get(position).getAppointmentId());
        holder.txtSpecilisation.setText(myCancelAppointmentList.get(position).getSubName());
        // cancel appointment

        holder.btnCancel.setTag(position);
        // The listener is replaced on each bind, so a recycled row's button acts on the row it now
        // shows.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // pos is read back from the tag set in this same bind, so it equals position; it
                // is the index removed from the list after a successful cancel.
                int pos = Integer.parseInt(v.getTag().toString());
                showAppointmentDialog(pos, myCancelAppointmentList.get(position).getRegistrationNo(),
                        myCancelAppointmentList.get(position).getRegistrationId(),
                        myCancelAppointmentList.get(position).getAppointmentId());
            }
        });

        // Pay-now is hidden on every bind, including for recycled rows.
        holder.btnPayNow.setVisibility(View.GONE);

        holder.btnPayNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // "unpaid" has no statements and falls through to "F", so both start payment for
                // the appointment id. "S" only reports that payment is done, and any other value
                // asks for the status to be refreshed.
                switch (paymentStatus) {
                    case "unpaid":

                    case "F":
                        redirectToTruPay(myCancelAppointmentList.get(position).getAppointmentId());
                        break;

                    case "S":
                        Toast.makeText(context, "Payment already done", Toast.LENGTH_LONG).show();
                        break;

                    default:
                        refreshPaymentStatus(myCancelAppointmentList.get(position).getAppointmentId());
                        break;
                }
            }
        });

        return view;
    }


    /**
     * Builds and shows the modal cancel dialog for one row. pos is the list index to drop on
     * success, and the three ids go into the request body.
     */
    private Dialog showAppointmentDialog(final int pos, final String registrationNo, final String RegistrationId, final String AppointmentId) {

        // Cleared on each opening so that a reason picked in an earlier dialog is not sent with
        // this one.
        reason = "";
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reasons_for_cancel_resourse);
        // The width comes from commonFunctions and the height wraps the content. The transparent
        // background lets the layout's own shape show.
        dialog.getWindow().setLayout(commonFunctions.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView imgCross = dialog.findViewById(R.id.img_cross);
        final TextView txtSchedule = dialog.findViewById(R.id.txt_schedule);
        final RadioGroup group = dialog.findViewById(R.id.list_reasons);
        final TextView txtAp = dialog.findViewById(R.id.txt_ap);
        final TextView txtS = dialog.findViewById(R.id.txt_s);
        final Button btnClose = dialog.findViewById(R.id.btnClose);
        final Button btnBook = dialog.findViewById(R.id.btnBook);

        // The shared dialog layout is relabelled here: the book button becomes Submit and the
        // close button becomes No.
        btnBook.setText("Submit");
        btnClose.setText("No");

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the three radio ids maps to a fixed reason text that is sent to the
                // server as is; any other id leaves reason unchanged.
                switch (checkedId) {
                    case R.id.rdPersonal:
                        reason = "Personal Reasons";
                        break;
                    case R.id.rdFinances:
                        reason = "Finances";
                        break;
                    case R.id.rdAvailable:
                        reason = "Resourse do not Available";
                        break;

                }
            }
        });

        txtAp.setText("Cancel Appointment With Reasons");
        txtS.setText("Do you wish to cancel the\nAppointment ?");
        // The schedule line of the shared layout does not apply to cancelling, so it is removed.
        txtSchedule.setVisibility(View.GONE);
        imgCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                count = 0;
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                count = 0;
            }
        });

        btnBook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                count = 0;
                // Both checks reject only the empty string, and reason can only become non-empty
                // through a radio choice.
                if (!reason.equals("") && reason.length() > 0) {
                    // With no network the dialog stays open, so the user can retry Submit without
                    // picking the reason again.
                    if (commonFunctions.isNetworkAvailable()) {
                        CancelResourseRequest cancelAppointmentRequest = new CancelResourseRequest();
                        cancelAppointmentRequest.setRegistrationId(RegistrationId);
                        cancelAppointmentRequest.setReasons(reason+"");
                        cancelAppointmentRequest.setAppointmentId(AppointmentId);
                        // Gson takes the JSON keys from the field names, giving RegistrationId,
                        // Reasons and AppointmentId.
                        String request = new Gson().toJson(cancelAppointmentRequest);
                        Log.e("CancelAppointment", request);
                        webApiCancelAppointment(pos,request);
                        // The dialog closes right after the call is dispatched; the outcome
                        // arrives later in the ApiCall callback.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Please select any reason", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Back and outside taps are disabled, so the cross, No and Submit are the only ways to
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * This shows a result message with both buttons hidden, leaving the cross as the only way out.
     * Closing it reloads the list through a new CancelResourse_Fragment.
     */
    private Dialog showCancelAppointmentDialog(String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        // Window.setLayout takes pixels, so this dialog is 50 pixels narrower than
        // commonFunctions' width and a fixed 550 pixels tall.
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, 550);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView imgCross = dialog.findViewById(R.id.img_cross);
        final TextView txtSchedule = dialog.findViewById(R.id.txt_schedule);
        final TextView txtAp = dialog.findViewById(R.id.txt_ap);
        final TextView txtS = dialog.findViewById(R.id.txt_s);
        final Button btnClose = dialog.findViewById(R.id.btnClose);
        final Button btnBook = dialog.findViewById(R.id.btnBook);
        View viewHorizonatal = dialog.findViewById(R.id.horizontal_line);
        View viewVertical = dialog.findViewById(R.id.vertical_line);
        // INVISIBLE keeps the space the buttons take in the layout, while GONE removes the divider
        // lines entirely.
        btnBook.setVisibility(View.INVISIBLE);
        btnClose.setVisibility(View.INVISIBLE);
        viewHorizonatal.setVisibility(View.GONE);
        viewVertical.setVisibility(View.GONE);

        txtAp.setText("Thanks!!");
        txtS.setText(msg);
        txtSchedule.setVisibility(View.GONE);
        imgCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // Reloads through a newly built fragment instance, using the mobile number saved
                // in shared preferences.
                new CancelResourse_Fragment().webApiRequest(sharedPreference.readMobileNo());
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Child views of one row, found once and kept on the row view's tag.
     */
    class Holder {
        TextView txtName;
        TextView txtDateTime;
        ImageView imgDoctor;
        ProgressBar progressBar;
        TextView txtSpecilisation;
        Button btnCancel;
        TextView textPatientName;
        TextView textPaymentStatus, textApptID;
        Button btnPayNow;
        ImageView imgPaid;
    }


    /**
     * Posts the url through Async_Task_Post and expects a JSON array of objects. For each object
     * with a non-empty CancelMessage it toasts the message, then reloads the list if more than one
     * appointment is held, or goes to Categroies_Fragment otherwise. An empty array or a null
     * element shows the exception dialog, and JSON that fails to parse is only logged.
     */
    private void getCancelPatientAppointment(String url) {
        Async_Task_Post async_task = new Async_Task_Post(context, commonFunctions.getString(R.string.strHitType_Manual), false);
        async_task.execute(url);
        async_task.setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {

            @Override
            public void dataDownloadedSuccessfully(String result) {
                System.out.println("Cancel Patient Appointment Data Response : " + result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                if (jsonObject.has("CancelMessage") && jsonObject.getString("CancelMessage") != null && !jsonObject.getString("CancelMessage").equals("")) {
                                    Toast.makeText(context, "" + jsonObject.getString("CancelMessage"), Toast.LENGTH_SHORT).show();
                                    if (myCancelAppointmentList.size() > 1) {
                                        CancelResourse_Fragment cancelAppointment_fragment = new CancelResourse_Fragment();
                                        cancelAppointment_fragment.webApiRequest(sharedPreference.readMobileNo());
                                    } else {
                                        LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                                    }

                                }
                            } else {
                                commonFunctions.showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));
                            }
                        }
                    } else {
                        commonFunctions.showTypeErrorDialog(context.getString(R.string.strAlertMessage_Exception));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void redirectToTruPay(String appointmentId) {

    }


    private void refreshPaymentStatus(String appointmentId) {

    }

    /**
     * Sends the JSON body to CancelResourceAppointment through the "new" Retrofit setup; ApiCall
     * hands the raw reply body to onResult.
     */
    private void webApiCancelAppointment(final int pos,String request) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).CancelResourceAppointment(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String result, String resultMsg) {
                try {
                    Log.e("req_url", request + "/CancelResourceAppointment");
                    // Gson fills CancelMessage from the key of the same name; a null or empty body
                    // parses to null, and then nothing is shown or removed.
                    ResourseCancelResponse resourseCancelResponse = new Gson().fromJson(result, ResourseCancelResponse.class);
                    Log.e("Response", result);
                    if (resourseCancelResponse != null) {
                        Toast.makeText(context, "" + resourseCancelResponse.getCancelMessage(), Toast.LENGTH_SHORT).show();
                        // With two or more rows the cancelled one is removed at pos and the list
                        // redrawn; for example, cancelling pos 1 of 3 leaves 2 rows. With one row
                        // left, the screen switches to Categroies_Fragment instead of showing an
                        // empty list.
                        if (myCancelAppointmentList.size() > 1) {
                            myCancelAppointmentList.remove(pos);
                            notifyDataSetChanged();
                        } else {
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                        }

                    }

                } catch (Exception e) {
                    // Any exception during parsing or handling is only logged, and the list stays
                    // as it was.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }



}
