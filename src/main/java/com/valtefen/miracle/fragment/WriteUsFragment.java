/*
 * Builds a "Write Us" call-back request form. Name, mobile and email are prefilled from shared
 * preferences, and a day picker spans today to ten days ahead. Picking a day fills a horizontal
 * list of two-hour call-back slots. On submit, validation checks the fields in a fixed order, and
 * GetData packs them with the stored registration and encounter numbers into a one-element JSON
 * list. dataSendToSever then posts that list through Retrofit 2. A "Success" status in the reply
 * shows the server message and closes the host activity, while any other reply only shows a toast.
 * The picked date travels through callbckDate and the chosen slot through the static times field.
 */
package com.valtefen.miracle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.adapter.MonthDateAdapter;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.CustomCallBacks;
import com.valtefen.miracle.api.RestAPI;
import com.valtefen.miracle.api.RestSeviceConnector;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.google.gson.Gson;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;
import com.harrywhewell.scrolldatepicker.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class WriteUsFragment extends Fragment {

    /**
     * arr1 is also handed to the time spinner and to the first slot adapter; the today branch
     * writes its slots into an array of its own.
     */
    public String[] arr = {"Doctor", "Manager", "Head of Hospital", "Head of Bills Dept", "Head of Service"};
    /**
     * Department names shown by spnrSelectDept.
     */
    public String[] arrStr = {"Account", "Lab", "Management"};
    public String[] arr1 = {"9-11", "11-13", "13-15", "15-17"};
    /**
     * Day choices shown by spnrCallBrkDay.
     */
    public String[] arr3 = {"Today", "Tomorrow", "This Week"};
    /**
     * Slot text checked by validation and sent by GetData. Being static, it is shared by every
     * instance of this fragment and outlives any one of them. The date listener here only clears
     * it.
     */
    public static String times;
    private Spinner spnrSelectDept, spnrContactName, spnrCallBrkDay, spnrCalBrkTime;
    private EditText edtEmail, edtMobile, edtRemarks, edtName;
    private String selectValueDept;
    private String selectCalBrkTime;
    private String selectCallBrkDay;
    private TextView tvPatientName, tvGender, tvSonOf;
    private LinearLayout time_List_view;
    private RecyclerView dateRecyclerView;
    private DayScrollDatePicker mPicker;
    private MonthDateAdapter dateAdapter;
    private Button btnSubmit;
    private SimpleDateFormat dateFormatToDisplay;
    /**
     * Static, so each onCreateView replaces it for all instances. onResume and GetData read
     * whichever one was made last.
     */
    private static Common_SharedPreference preference;
    /**
     * Host activity captured in onCreateView. It is passed as the context to ApiCall and to the
     * callback object.
     */
    private Context context;
    /**
     * Stays null until a date is picked, then holds that date as dd-MM-yyyy text. GetData parses
     * it back with the same pattern.
     */
    private String callbckDate = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_writeus, container, false);
        preference = new Common_SharedPreference(getActivity());
        context = getActivity();
        mPicker = rootView.findViewById(R.id.day_date_picker);
        spnrSelectDept = rootView.findViewById(R.id.spr_select_dept);
        spnrContactName = rootView.findViewById(R.id.spr_Contact_name);
        spnrCallBrkDay = rootView.findViewById(R.id.spr_call_back);
        spnrCalBrkTime = rootView.findViewById(R.id.spr_calback_time);
        edtRemarks = rootView.findViewById(R.id.tv_remarks);
        edtEmail = rootView.findViewById(R.id.edt_email_name);
        time_List_view = rootView.findViewById(R.id.time_List_view);
        // The slot list stays hidden until the first date is picked.
        time_List_view.setVisibility(View.GONE);
        edtMobile = rootView.findViewById(R.id.edt_mobile_name);
        edtName = rootView.findViewById(R.id.edt_name);
        dateRecyclerView = rootView.findViewById(R.id.date_recyclerView);
        tvPatientName = rootView.findViewById(R.id.tv_patient_name);
        tvGender = rootView.findViewById(R.id.tv_gender);
        tvSonOf = rootView.findViewById(R.id.tv_sonof);
        // Writes the title view held statically by the landing activity, which must have set
        // txtMenu before this runs.
        LandingPage_Activity.txtMenu.setText("Write Us");
        // Appending "" turns a null preference value into the text "null" rather than throwing.
        edtName.setText(preference.readPatientName()+"");
        edtMobile.setText(preference.readMobileNo()+"");
        edtEmail.setText(preference.readMail()+"");

        btnSubmit = rootView.findViewById(R.id.btnSubmit);

        ArrayAdapter staticAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arrStr);
        staticAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrSelectDept.setAdapter(staticAdapter);

        //Contact Person Name
        ArrayAdapter contactName = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arr);
        contactName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrContactName.setAdapter(contactName);
        //call Back Days(Today,Tomorrow,This Week)
        ArrayAdapter callBackday = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arr3);
        callBackday.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrCallBrkDay.setAdapter(callBackday);
        //call Back Time
        ArrayAdapter callBackTime = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, arr1);
        callBackTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrCalBrkTime.setAdapter(callBackTime);

        // Until a date is picked, the hidden slot list holds the full arr1 set.
        dateAdapter = new MonthDateAdapter(getActivity(), arr1);
        dateRecyclerView.setAdapter(dateAdapter);
        dateRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        dateRecyclerView.setLayoutManager(linearLayoutManager);

        Calendar calendar = Calendar.getInstance();
        List<String> MonDate = endDate();
        // Calendar.MONTH counts from 0, hence the +1. The month from endDate is already 1-based
        // because it comes from formatted text.
        mPicker.setStartDate(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        // endDate yields day, month and year in that order. Integer.valueOf accepts leading zeros,
        // so "05" becomes 5.
        mPicker.setEndDate(Integer.valueOf(MonDate.get(0)), Integer.valueOf(MonDate.get(1)), Integer.valueOf(MonDate.get(2)));
        mPicker.getSelectedDate(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@Nullable Date date) {

                // A null date is ignored and leaves the slot list as it was.
                if (date != null) {

                    // A slot tapped for another day is not kept for this one.
                    times = null;
                    callbckDate = String.valueOf(date);
                    try {
                        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
                        // Formatting today and parsing it back gives midnight at the start of
                        // today, which is what the picked date is compared with below.
                        Date date1 = fmt.parse(fmt.format(Calendar.getInstance().getTime()));
                        callbckDate = fmt.format(date);
                        // Once shown, the slot list stays visible for every later pick.
                        time_List_view.setVisibility(View.VISIBLE);
                        SimpleDateFormat fmtt = new SimpleDateFormat("dd-MM-yyyy kk");
                        // Reparsing through "dd-MM-yyyy kk" drops the minutes.
                        Date date3 = fmtt.parse(fmtt.format(Calendar.getInstance().getTime()));
                        // Holds the hour of day as two digits, from 00 to 23. The branch below
                        // parses it into the slot start.
                        String currentTime = new SimpleDateFormat("HH").format(date3);

                        // For today, only the two-hour slots from the current hour on are offered
                        if (date1.equals(date)) {
                            int time = Integer.parseInt(currentTime);
                            if (time <= 9) {
                                time = 9;
                            }
                            int endTime = time + 2;
                            int k = 0;
                            String[] TS = new String[arr1.length];
                            if (endTime <= 17) {
                                // Each pass writes one two-hour slot and moves on by two hours,
                                // stopping once a slot would end after 17. At hour 10 this writes
                                // 10-12, 12-14 and 14-16. Before 9 the start is held at 9, giving
                                // 9-11, 11-13, 13-15 and 15-17. At hour 16 only 16-17 is offered,
                                // and from hour 17 on nothing. At most four slots fit, so k never
                                // passes the end of TS.
                                while (endTime <= 17) {
                                    // This writes into TS from index 0 on; only the k slots
                                    // written are offered.
                                    TS[k] = time + "-" + endTime;
                                    k++;
                                    time = endTime;
                                    endTime = endTime + 2;
                                }
                            } else if (endTime == 18) {
                                TS[0] = "16-17";
                                k = 1;
                            }
                            // Arrays.copyOf trims TS to the k slots actually written. From hour 17
                            // on k is 0, so an empty list is shown.
                            dateAdapter = new MonthDateAdapter(getActivity(), Arrays.copyOf(TS, k));
                            // A new adapter and layout manager replace the old ones on every pick,
                            // so slots listed for a previous date are dropped.
                            dateRecyclerView.setAdapter(dateAdapter);
                            dateRecyclerView.setHasFixedSize(true);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            dateRecyclerView.setLayoutManager(linearLayoutManager);

                        } else {
                            // Other dates get a fresh full slot list.
                            String[] TS = {"9-11", "11-13", "13-15", "15-17"};
                            dateAdapter = new MonthDateAdapter(getActivity(), TS);
                            dateRecyclerView.setAdapter(dateAdapter);
                            dateRecyclerView.setHasFixedSize(true);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            dateRecyclerView.setLayoutManager(linearLayoutManager);


                        }

                    } catch (ParseException e) {
                        // On a parse error only the trace is printed, and the slot list keeps what
                        // it showed before.
                        e.printStackTrace();
                    }


                }
            }
        });

        // Each of the four spinner listeners only toasts the zero-based position of the chosen
        // item. None of them stores the choice or changes any field.
        spnrSelectDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        spnrContactName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        spnrCallBrkDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        spnrCalBrkTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Toast.makeText(getActivity(), "Item number: " + position, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Submission goes ahead only when validation passes. On failure the toast raised inside
        // validation is the user's only feedback, and a log line is written.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    GetData();
                } else {
                    Log.e("validation Error", "validation Error in writeus");
                }
            }
        });

        return rootView;
    }

    /**
     * Checks run in this order: name, email present, email format, mobile present, mobile format,
     * date, slot, remark. The first failure shows its own toast and returns false, so at most one
     * message appears per tap. Each "present" check fails when Common_Functions.isTextEmpty
     * returns false for that text.
     */
    private boolean validation() {

        if (!Common_Functions.isTextEmpty(String.valueOf(edtName.getText()))) {
            Toast.makeText(getActivity(), "Please Enter the Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Common_Functions.isTextEmpty(String.valueOf(edtEmail.getText()))) {
            Toast.makeText(getActivity(), "Please Enter the Email id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Common_Functions.emailValidation(String.valueOf(edtEmail.getText()))) {
            Toast.makeText(getActivity(), "Please Enter the valid Email id", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (!Common_Functions.isTextEmpty(String.valueOf(edtMobile.getText()))) {
            Toast.makeText(getActivity(), "Please Enter the Mobile No.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!Common_Functions.isMobileNumber(String.valueOf(edtMobile.getText()))) {
            Toast.makeText(getActivity(), "Please Enter the valid Mobile No.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!Common_Functions.isTextEmpty(callbckDate)) {
            Toast.makeText(getActivity(), "Please Select the Call Back Date", Toast.LENGTH_SHORT).show();
            return false;
        }  else if (!Common_Functions.isTextEmpty(times)) {
            Toast.makeText(getActivity(), "Please Select the Call Back Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Common_Functions.isTextEmpty(String.valueOf(edtRemarks.getText()))) {
            Toast.makeText(getActivity(), "Please Enter the Remark", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    @Override
    public void onResume() {
        // Refreshing the header on every resume means preference values stored while the fragment
        // was paused show up when it returns.
        super.onResume();
        tvPatientName.setText(preference.readPatientName()+"");
        // Puts the MRD number and the age on two separate lines.
        tvGender.setText("MRD No "+preference.readHisRegistrationId()+""+"\n"+preference.readAge());
        tvSonOf.setText(preference.readRole()+"");
    }

    /**
     * Builds one map of request fields and wraps it in a list. Gson serialises that list as a JSON
     * array holding one object, and the text goes to dataSendToSever.
     */
    private void GetData() {
        HashMap<String, String> jsonObjectClient = new HashMap<>();
        List<HashMap<String, String>> writeUsList = new ArrayList<>();
        try {


            jsonObjectClient.put("RegistrationNo", preference.readRegistrationNo() + "");
            jsonObjectClient.put("PatientName", edtName.getText() + "");
            jsonObjectClient.put("MobileNo", edtMobile.getText() + "");
            jsonObjectClient.put("Email", edtEmail.getText() + "");

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");     // click date
            // callbckDate was written by the picker in this same pattern, so it parses back. It is
            // then rewritten year first as yyyy-MM-dd for the request.
            Date startDate = dateFormat.parse(callbckDate);
            SimpleDateFormat dateformmat = new SimpleDateFormat("yyyy-MM-dd");
            String ClickDateFourMat = dateformmat.format(startDate);
            jsonObjectClient.put("callBackDate", ClickDateFourMat + "");
            // The call-back time is the slot tapped for the picked day, from the static times
            // field (validation has checked it), not from the time spinner.
            jsonObjectClient.put("CallBacktime", times + "");
            jsonObjectClient.put("Remark", edtRemarks.getText() + "");
            jsonObjectClient.put("EncounterNo", preference.readEncounterNo() + "");
            // The map is added only after every put above has succeeded. If anything in the try
            // throws, the list stays empty and "[]" is sent.
            writeUsList.add(jsonObjectClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String request = new Gson().toJson(writeUsList);
        Log.e("request", request);
        dataSendToSever(request);
    }

    private RestAPI getService() {
        // Returns the web service interface from RestSeviceConnector.setServiceWeb.
        // dataSendToSever builds its call through Retrofit2Connector instead.
        return RestSeviceConnector.setServiceWeb();
    }

    /**
     * Handles a reply already decoded into a map. A non-empty map with Status "Success" shows
     * Message and closes the activity, while another Status only shows Message. A null or empty
     * map gives a generic toast. A missing Status key makes equals throw, and the catch just
     * prints it. onFailure does nothing.
     */
    private CustomCallBacks<HashMap<String, String>> getSuccessCallBack() {
        return new CustomCallBacks<HashMap<String, String>>(context) {
            @Override
            public void onSucess(HashMap<String, String> stringStringHashMap, Response response) {
                try{
                    if (stringStringHashMap != null && !stringStringHashMap.isEmpty()) {
                        if (stringStringHashMap.get("Status").equals("Success")) {
                            Toast.makeText(getActivity(), "" + stringStringHashMap.get("Message"), Toast.LENGTH_SHORT).show();

                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "" + stringStringHashMap.get("Message"), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Server side issue", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(RetrofitError error) {

            }
        };
    }


    /**
     * Returns the date ten days from now as text parts: day, month, year. It gets them by
     * splitting a yyyy-MM-dd string. Calendar.add rolls over month and year ends, so from the 25th
     * of a 30-day month it yields day "05" of the next month. The list is created before any step
     * that can throw, so it is never null.
     */
    public List<String> endDate() {
        List<String> month_year = null;
        try {
            month_year = new ArrayList<String>();
            Date currDateTime = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(currDateTime);
            //Increment 10 days
            cal.add(Calendar.DATE, 10);
            Date incremented = cal.getTime();
            String inpString2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(incremented);
            String[] MonDateSplit = inpString2.split("-");
            String date = MonDateSplit[2];
            String month = MonDateSplit[1];
            String year = MonDateSplit[0];
            month_year.add(date);
            month_year.add(month);

            month_year.add(year);
        } catch (Exception e) {
            Log.e("End error", "end error-- writeus");
        }
        return month_year;
    }

    public void dataSendToSever(String request) {
        // Builds the SaveWriteUs call from ApiDelegates on the Retrofit 2 setup chosen by "new",
        // with the JSON text as its argument. ApiCall.apiHit runs it and hands the reply text to
        // onResult.
        final Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).SaveWriteUs(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    // The reply is parsed into a plain map. A reply without a Status key makes
                    // equals throw, and the catch only prints the trace, so the user sees no
                    // message.
                    HashMap map = new Gson().fromJson(response, HashMap.class);
                    Log.e("Response", response);
                    if (map != null && !map.isEmpty()) {
                        if (map.get("Status").equals("Success")) {
                            Toast.makeText(getActivity(), "" + map.get("Message"), Toast.LENGTH_SHORT).show();
                            // The keyboard is hidden while the fragment's views can still hold
                            // focus, just before the activity finishes.
                            hideSoftKeyboard();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "" + map.get("Message"), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Server side issue", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    public void hideSoftKeyboard() {
        // Does nothing when no view in the activity has focus, since the window token is taken
        // from the focused view.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

    }


}
