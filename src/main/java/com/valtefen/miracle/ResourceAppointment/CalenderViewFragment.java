/*
 * Shows a month calendar and turns a picked date into an appointment step. A date of today or
 * later is stored in shared preferences, set on Common_Strings.resourseRequest and followed by
 * SelectResourseActivity; a past date only raises an alert. The views are published through static
 * fields of LandingPage_Activity, so the click listeners, the date listener and getAppointmentTime
 * all toggle the same calendar, scroller and slot list. Common_Strings.CalAndSlotVisiablity and
 * the "bookBundle" argument decide what the back button does. getAppointmentTime fills the slot
 * list from a JSON reply and needs an accepted date pick first, because that pick creates the list
 * it clears and fills.
 */
package com.valtefen.miracle.ResourceAppointment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.adapter.AppointmentTimeSlotAdapter;
import com.valtefen.miracle.fragment.BookAllDoctors;
import com.valtefen.miracle.fragment.ConsultDoctor_Fragment;
import com.valtefen.miracle.fragment.FavDoctor_Fragment;
import com.valtefen.miracle.model.FavDoctorListData;
import com.valtefen.miracle.pojo.AppointmentTimeSlotListPojo;
import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.asynctask.Async_Task_Post;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class CalenderViewFragment extends Fragment {
    private ImageView imageDoctor;
    private ProgressBar progressBar;
    private Bundle bundle;
    private TextView txtDoctorName, txtSpecilisation, txt_doctorfee, txt_selectdate;
    private List<FavDoctorListData> myFavDoctorList = null;
    private String DoctorName, dateToPassForHittingService, FacilityId,
            doctorCharge, doctorImagePath, DatePassBook,
            calendarStringYear, HospitalLocationId, appointmentTimeSlotCheck;
    private ArrayList<AppointmentTimeSlotListPojo> myAppointmentTimeSlotListPojo;
    /**
     * Static and shared by every instance; both click listeners pass it to
     * LandingPage_Activity.Changing_Fragment when leaving this screen.
     */
    public static FragmentManager fragmentManager;
    /**
     * Static amounts, reset to "0" each time onCreateView builds the view.
     */
    public static String ammount, discount;
    private AppointmentTimeSlotAdapter adapter;
    /**
     * Day of the month, from 1 to 31, of the last picked date, set in onDateSelected.
     */
    private int selectedDate;
    private String DoctorId, strCaledarYear;
    /**
     * selectedDay is the full weekday name of the last picked date in the default locale, and
     * selectedDateStr is the same date as dd MMM yyyy.
     */
    private String selectedDay, selectedDateStr;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private Context context;

    /**
     * Each visibility change detaches and reattaches this fragment, which destroys its view and
     * runs onCreateView again, so every view lookup, listener and reset there repeats; without a
     * fragment manager nothing more happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getFragmentManager() != null) {
            getFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    /**
     * Forwards the saved state to the framework's onActivityCreated and adds nothing else.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.calender_fragment, container, false);
        // context, commonFunctions and sharedPreference belong to this instance and are replaced
        // with each new view.
        context = getActivity();
        commonFunctions = new Common_Functions(context);

        sharedPreference = new Common_SharedPreference(context);
        // No screen hands a doctor to this one: keep the stored doctor, which a date pick writes back.
        DoctorId = sharedPreference.readDocterId();
        // Starts with the calendar side active, so the first back press leaves this screen instead
        // of returning from a slot list.
        Common_Strings.CalAndSlotVisiablity = false;
        // Stored in static fields so that the listeners here and the slot reply in
        // getAppointmentTime switch visibility on the same views.
        LandingPage_Activity.calendarView = view.findViewById(R.id.calendar_view);
        LandingPage_Activity.calender_scroller = view.findViewById(R.id.calender_scroller);

        txtDoctorName = view.findViewById(R.id.text_doctor_name);
        txtSpecilisation = view.findViewById(R.id.txt_specilisaton);
        txt_doctorfee = view.findViewById(R.id.txt_docfee);
        txt_selectdate = view.findViewById(R.id.txt_selectdate);
        CalenderViewActivity.txtMenu.setText("Resourse  Appointment");
        ammount = "0";
        discount = "0";
        LandingPage_Activity.listViewTimeSlot = view.findViewById(R.id.listView_time_slot);

        imageDoctor = view.findViewById(R.id.imageView_doctor);
        progressBar = view.findViewById(R.id.progressBar);
        // Both click listeners read this later; if there are no arguments or no "bookBundle" key,
        // a click throws NullPointerException.
        bundle = getArguments();
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set, the slot list is the visible part, so back shows the calendar
                // again and hides the list. Otherwise back returns to the screen named by
                // "bookBundle", and any value other than the three checked does nothing.
                if (Common_Strings.CalAndSlotVisiablity) {
                    LandingPage_Activity.calendarView.setVisibility(View.VISIBLE);
                    LandingPage_Activity.calender_scroller.setVisibility(View.VISIBLE);
                    LandingPage_Activity.listViewTimeSlot.setVisibility(View.GONE);
                } else {
                    if (bundle.getString("bookBundle").equals("FavDoctor")) {
                        LandingPage_Activity.Changing_Fragment(fragmentManager, new FavDoctor_Fragment());
                    } else if (bundle.getString("bookBundle").equals("allBookDoctor")) {
                        LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());
                    } else if (bundle.getString("bookBundle").equals("DoctorNameList")) {
                        LandingPage_Activity.Changing_Fragment(fragmentManager, new ConsultDoctor_Fragment());
                    }
                }
            }
        });
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back button, this handles only "FavDoctor" and "allBookDoctor";
                // "DoctorNameList" or any other value ignores the click.
                if (bundle.getString("bookBundle").equals("FavDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new FavDoctor_Fragment());
                } else if (bundle.getString("bookBundle").equals("allBookDoctor")) {
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new BookAllDoctors());
                }
            }
        });

        // Builds today's date as dd-MM-yy. A day or month below 10 gains a leading zero (7 becomes
        // "07"), CMonth is zero-based so 1 is added to it, and substring keeps only the last two
        // digits of the year.
        Calendar cc = Calendar.getInstance();

        int Year = cc.get(Calendar.YEAR);
        int CMonth = cc.get(Calendar.MONTH);

        int Day = cc.get(Calendar.DAY_OF_MONTH);

        String M;
        String D;
        String Y;
        if (Day < 10) {
            D = "0" + Day;
        } else
            D = String.valueOf(Day);
        if ((CMonth + 1) < 10) {
            M = "0" + (CMonth + 1);
        } else
            M = String.valueOf((CMonth + 1));
        Y = String.valueOf(Year).substring(String.valueOf(Year).length() - 2);
        // This dd-MM-yy value lasts only until an accepted date pick, which overwrites it with the
        // yyyy-MM-dd form.
        dateToPassForHittingService = D + "-" + M + "-" + (Y);
        System.out.println("Date to pass.." + dateToPassForHittingService);


        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Weeks start on Monday, days from neighbouring months are hidden, and refreshCalendar
        // draws the month that holds the current date.
        LandingPage_Activity.calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        LandingPage_Activity.calendarView.setShowOverflowDate(false);
        LandingPage_Activity.calendarView.refreshCalendar(calendar);
        LandingPage_Activity.calendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");

                // Round-trips through dd-MM-yyyy to get integers: index 0 is the day, 1 is the
                // month counted from 1, and 2 is the year.
                String selectedDate = fmt.format(date);
                String selectedDateArray[] = selectedDate.split("-");
                int selectedYear = Integer.parseInt(selectedDateArray[2]);
                int selectedMonth = Integer.parseInt(selectedDateArray[1]);
                int selectedDay = Integer.parseInt(selectedDateArray[0]);
                System.out.println("month" + selectedMonth);
                // The local selectedDay shadows the field, so the field has to be reached through
                // CalenderViewFragment.this.
                CalenderViewFragment.this.selectedDate = selectedDay;
                Calendar cal = Calendar.getInstance();
                // Subtracts 1 because Calendar months start at 0.
                cal.set(selectedYear, selectedMonth - 1, selectedDay);
                calendarStringYear = String.valueOf(selectedYear);
                strCaledarYear = String.valueOf(selectedYear);
                try {
                    SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");
                    String formatted = format1.format(cal.getTime());
                    selectedDateStr = formatted;
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                    // The EEEE pattern yields the full weekday name in the default locale.
                    CalenderViewFragment.this.selectedDay = sdf.format(cal.getTime());

                    System.out.println("Current Date." + Day + "selected date" + selectedDay);
                    long millis = System.currentTimeMillis();
                    Date date1 = new Date(millis);
                    SimpleDateFormat content = new SimpleDateFormat("dd MMM yyyy");
                    String launchingTime = content.format(date1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                    String selectSM = null;
                    // Pads the month to two digits, so 3 becomes "03".
                    if (selectedMonth < 10) {
                        selectSM = "0" + selectedMonth;
                    } else {
                        selectSM = "" + selectedMonth;
                    }

                    System.out.println("Current cogestion time.." + launchingTime + "Current selected " + formatted);
                    // Both sides pass through dd MMM yyyy strings, which drops the time of day, so
                    // only calendar days are compared. Any pick of today equals the current date
                    // at every hour, and exactly one of the three branches below runs.
                    Date dateAfter = dateFormat.parse(formatted);
                    Date dateAfterCurrent = dateFormat.parse(launchingTime);
                    // Only an accepted date (today or later) is stored; a rejected past date keeps
                    // the values of the last accepted one.
                    if (!dateAfterCurrent.after(dateAfter)) {
                        sharedPreference.writeDoctorId(DoctorId);
                        sharedPreference.writeSelectedDate(formatted);
                        sharedPreference.writeSelectedDay(CalenderViewFragment.this.selectedDay);
                    }

                    // A later day stores the yyyy-MM-dd service date, prepares an empty slot list
                    // and, when the network is available, moves on to resource selection.
                    if (dateAfterCurrent.before(dateAfter)) {
                        // DatePassBook keeps the day unpadded, while dateToPassForHittingService
                        // pads it with %02d, so day 5 of month 3 ends in "-03-5" here and in
                        // "-03-05" below.
                        DatePassBook = (selectedYear + "-" + selectSM + "-" + selectedDay);

                        dateToPassForHittingService = (strCaledarYear + "-" + selectSM + "-" + String.format("%02d", selectedDay));
                        // A fresh empty list that getAppointmentTime later clears and fills;
                        // before any accepted pick this field is null.
                        myAppointmentTimeSlotListPojo = new ArrayList<AppointmentTimeSlotListPojo>();
                        sharedPreference.writeDateToPassForHittingService(dateToPassForHittingService);

                        if (commonFunctions.isNetworkAvailable()) {
                            // The date is put on the request object held in Common_Strings before
                            // the next activity starts, so the request already carries it when
                            // that screen opens.
                            Common_Strings.resourseRequest.setAppointmentDate(dateToPassForHittingService + "");
                            Intent intent = new Intent(context, SelectResourseActivity.class);
                            startActivity(intent);
                        } else {
                            // Without a network only a toast appears; the preferences and the
                            // service date written above stay as they are.
                            Toast.makeText(context, commonFunctions
                                    .getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }

                    }
                    if (dateAfterCurrent.after(dateAfter)) {
                        // A past day stores nothing and starts no activity; it only shows an OK
                        // dialog.
                        commonFunctions.showAlertDialogOK("No Back Date & Time appointment allowed!");
                    }
                    // Today takes the same steps as a later day.
                    if (dateAfterCurrent.equals(dateAfter)) {
                        DatePassBook = (selectedYear + "-" + selectSM + "-" + selectedDay);

                        dateToPassForHittingService = (strCaledarYear + "-" + selectSM + "-" + String.format("%02d", selectedDay));
                        myAppointmentTimeSlotListPojo = new ArrayList<AppointmentTimeSlotListPojo>();
                        sharedPreference.writeDateToPassForHittingService(dateToPassForHittingService);

                        if (commonFunctions.isNetworkAvailable()) {
                            Common_Strings.resourseRequest.setAppointmentDate(dateToPassForHittingService + "");
                            Intent intent = new Intent(context, SelectResourseActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, commonFunctions
                                    .getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onMonthChanged(Date time) {
            }
        });

        return view;
    }

    /**
     * Starts an Async_Task_Post with apiKey as its only argument, then parses the reply in the
     * download listener as a JSON array of slots, rebuilding the list so that it replaces any
     * earlier slots.
     */
    private void getAppointmentTime(String apiKey, String getId, String facilityId) {
        Async_Task_Post asyncTaskFavourite = new Async_Task_Post(context,
                commonFunctions.getString(R.string.strHitType_Manual), false);
        asyncTaskFavourite.execute(apiKey + "");
        asyncTaskFavourite
                .setPostDataDownloadListener(new Async_Task_Post.PostDataDownloadListener() {
                    @Override
                    public void dataDownloadedSuccessfully(String data) {
                        System.out.println("Case History Response : " + data);
                        try {
                            JSONArray entering_jsonArray = new JSONArray(data);
                            // An empty array shows the exception dialog; a reply that is not a
                            // JSON array raises JSONException, which is only printed.
                            if (entering_jsonArray.length() > 0) {

                                // Needs myAppointmentTimeSlotListPojo to exist, which only an
                                // accepted date pick ensures; clearing it means each reply
                                // replaces earlier slots instead of adding to them.
                                myAppointmentTimeSlotListPojo.clear();
                                for (int i = 0; i < entering_jsonArray
                                        .length(); i++) {
                                    JSONObject jsonObject = entering_jsonArray.getJSONObject(i);

                                    if (jsonObject != null) {
                                        AppointmentTimeSlotListPojo appointmentTimeSlotListPojo = new AppointmentTimeSlotListPojo();

                                        // Every key is optional: a missing one leaves that
                                        // property of the slot unset instead of failing.
                                        if (jsonObject.has("AppointmentSlot")) {
                                            String appointmentSlot = jsonObject.getString("AppointmentSlot");
                                            appointmentTimeSlotListPojo.setAppointmentTimeSlot(appointmentSlot);
                                        }

                                        if (jsonObject.has("AppointmentTime")) {
                                            String appointmentTime = jsonObject.getString("AppointmentTime");
                                            appointmentTimeSlotListPojo.setAppointmentTime(appointmentTime);

                                        }

                                        if (jsonObject.has("AppointmentTimeAmPm")) {
                                            String appointmentTimeAmPm = jsonObject.getString("AppointmentTimeAmPm");
                                            appointmentTimeSlotListPojo.setAppointmentTimeAmPm(appointmentTimeAmPm);
                                            // Each object that has the key overwrites this field,
                                            // so after the loop it holds the value from the last
                                            // such object.
                                            appointmentTimeSlotCheck = jsonObject.getString("AppointmentTimeAmPm");

                                        }
                                        if (jsonObject.has("ErrorMessage")) {
                                            String errorMessage = jsonObject.getString("ErrorMessage");
                                            appointmentTimeSlotListPojo.setErrorMessage(errorMessage);

                                        }

                                        if (jsonObject.has("StatusBooked")) {
                                            String statusBooked = jsonObject.getString("StatusBooked");
                                            appointmentTimeSlotListPojo.setStatusBooked(statusBooked);

                                        }
                                        myAppointmentTimeSlotListPojo.add(appointmentTimeSlotListPojo);
                                        System.out.println("Appointment Time" + myAppointmentTimeSlotListPojo.get(i).getAppointmentTimeAmPm());
                                    } else {

                                        commonFunctions
                                                .showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                                    }
                                }

                                // The field is not reset between replies, so a reply with no
                                // AppointmentTimeAmPm reuses the value from an earlier one; if no
                                // reply ever had the key, the field is null and equals throws. An
                                // empty string means there are no slots and only shows a toast.
                                if (appointmentTimeSlotCheck.equals("")) {
                                    Toast.makeText(context, getString(R.string.strTimeSlot), Toast.LENGTH_LONG).show();
                                } else {
                                    // Swaps the calendar for the slot list and shows the stored
                                    // date; the flag branch of the back button reverses this.
                                    LandingPage_Activity.calendarView.setVisibility(View.GONE);
                                    LandingPage_Activity.calender_scroller.setVisibility(View.GONE);
                                    LandingPage_Activity.listViewTimeSlot.setVisibility(View.VISIBLE);
                                    txt_selectdate.setText("Date : " + sharedPreference.readSelectedDate());

                                }

                            } else {

                                commonFunctions
                                        .showTypeErrorDialog(getString(R.string.strAlertMessage_Exception));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void refreshAppointmentSlotList() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and reloads doctorImagePath into imageDoctor, passing progressBar
        // and R.mipmap.image_profile as the default picture.
        commonFunctions.aquery_withDefaultImage(imageDoctor, progressBar, doctorImagePath, R.mipmap.image_profile);

    }

    /**
     * Compares a kk:mm time (hours counted 1 to 24) with the current clock time, both cut down to
     * hours and minutes on the same base day. It returns true when the given time is now or later
     * and false when it is earlier. With the clock at 14:30, "15:00" gives true and "09:15" gives
     * false. A string that fails to parse also gives false, because valid starts as false.
     */
    private boolean checktimings(String time) {
        boolean valid = false;
        //Specify the date pattern in which we will convert the input String in Date
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm");
        //get current date time with Calendar()
        Calendar cal = Calendar.getInstance();
        String time2 = sdf.format(cal.getTime());
        try {
            Date date1 = sdf.parse(time2);
            Date date2 = sdf.parse(time);
            if(date1.after(date2)){
                valid = false;
            }else{
                valid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;


    }
}
