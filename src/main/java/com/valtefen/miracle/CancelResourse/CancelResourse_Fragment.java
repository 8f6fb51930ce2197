/*
 * Shows the user's resource appointments so they can be cancelled. When the view is created, it
 * sets up the landing activity's shared header and bottom menu for this screen. If the network is
 * up, it then requests the list for the mobile number stored in shared preferences. The reply
 * fills the ListView through a new CancelResourseListAdapter. An empty list, a failure status or
 * an unparsable body instead shows a message and switches to Categroies_Fragment. webApiRequest is
 * public, and the adapter calls it on a new instance to reload after a cancel.
 */
package com.valtefen.miracle.CancelResourse;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.valtefen.miracle.Categories.Categroies_Fragment;
import com.valtefen.miracle.LandingPage_Activity;
import com.valtefen.miracle.R;
import com.valtefen.miracle.api.ApiCall;
import com.valtefen.miracle.api.ApiDelegates;
import com.valtefen.miracle.api.Retrofit2Connector;
import com.valtefen.miracle.model.CommonRequest;
import com.valtefen.miracle.pojo.CancelAppointmentListPojo;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CancelResourse_Fragment extends Fragment {
    private Context context;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private ArrayList<CancelAppointmentListPojo> myCancelAppointmentList;
    private CancelResourseListAdapter adapter;
    private ListView ResourseAppaintList;
    private FragmentManager fragmentManager;
    public CancelResourse_Fragment() {
        // Required empty public constructor
    }

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cancel_resourse_fragment, container, false);
        // context and the fragment manager both come from the host activity, so the fragment must
        // be attached when this runs.
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        ResourseAppaintList = view.findViewById(R.id.list_cancel_Resourse);
        myCancelAppointmentList = new ArrayList<>();
        // These header and menu views are static members of LandingPage_Activity, so they must
        // already be set before this screen is created.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("View Resourse Appointment");
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_apt_white);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        // Only the cancel item gets its coloured icon and blue text, and the other three are reset
        // to white, so exactly one menu item looks selected.
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_cancel_appointment);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));

        // Replaces whatever listener the shared back button had, so while this screen is shown,
        // back leads to the categories screen.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        // With no network only a toast is shown and no request is made, so the list stays empty.
        if (commonFunctions.isNetworkAvailable()) {
            webApiRequest(sharedPreference.readMobileNo());
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

        return view;

    }

    /**
     * Wraps the mobile number in a CommonRequest and passes its JSON to the list call.
     */
    public void webApiRequest(String mobileNo) {
        CommonRequest request = new CommonRequest();
        request.setMobileNo(mobileNo);
        String req = new Gson().toJson(request);
        Log.e("request", req);
        webApiGetAppointmentListData(req);
    }

    public void webApiGetAppointmentListData(String request) {
        // Uses the same "new" Retrofit setup as the cancel call, with the JSON string as the
        // request body.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetResourceAppList(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String result, String resultMsg) {
                try {
                    Log.e("req_url", request + "/GetResourceAppList");
                    ResourseListResponse resourseListResponse = new Gson().fromJson(result, ResourseListResponse.class);
                    Log.e("Response", result);
                    // A null parse result, from a null or empty body, falls through without any
                    // message or screen change.
                    if (resourseListResponse != null) {
                        // The status is compared in lower case, so "Success" and "SUCCESS" both
                        // count as success; a missing status throws and is handled below.
                        if (resourseListResponse.getStatus().toLowerCase().equals("success")) {
                            if (resourseListResponse.getResourceAppointmentList().size() > 0) {
                                // A fresh adapter is built from the reply's own list on every
                                // load, and the row removals it makes after a cancel apply to that
                                // list.
                                adapter = new CancelResourseListAdapter(getActivity(), resourseListResponse.getResourceAppointmentList(), fragmentManager);
                                ResourseAppaintList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "Do not found Any Appaintment",Toast.LENGTH_SHORT).show();
                                // when no any appointment
                                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                            }
                        } else {
                            // On a non-success status the server's msg is shown, and the user
                            // leaves this screen.
                            Toast.makeText(context, ""+ resourseListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                        }
                    }

                } catch (Exception e) {
                    // A missing status or list, or a body that does not parse, is shown as a
                    // failure and leaves the screen like a failure status.
                    e.printStackTrace();
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_Exception), Toast.LENGTH_SHORT).show();
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                }
            }
        }).apiHit(call, context);
    }

}
